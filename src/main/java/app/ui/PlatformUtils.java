/*
 * Static one-line wrappers around Android framework calls, each supplying fixed extra arguments
 * that the caller does not pass: style defaults, a MIME filter, a node name, an origin position or
 * a session-ticket flag. The framework methods used here were added in API level 29, so callers
 * must run on such a device.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.RenderNode;
import android.net.Uri;
import android.net.ssl.SSLSockets;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.io.FileNotFoundException;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLSocket;

public abstract class PlatformUtils {
    /**
     * Passes the caller's defStyleAttr with defStyleRes fixed at 0, which mirrors the wrapper
     * below that fixes the attribute instead.
     */
    public static void saveStyleableAttributes(CoordinatorLayout coordinatorLayout, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr) {
        coordinatorLayout.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, 0);
    }

    public static AssetFileDescriptor openImageAsset(ContentResolver resolver, Uri uri, Bundle bundle) throws FileNotFoundException {
        // Only image MIME types are requested, and the null CancellationSignal means the open
        // cannot be cancelled. A failure to open surfaces as FileNotFoundException.
        return resolver.openTypedAssetFile(uri, "image/*", bundle, null);
    }

    public static RenderNode createEdgeEffectNode() {
        // The string is only the node's debug name, and each call creates a new node.
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void setNodeSize(RenderNode node, int width, int height) {
        // Anchors the node at the origin, so right equals width and bottom equals height. For
        // example, 100 by 40 gives the rectangle 0, 0, 100, 40.
        node.setPosition(0, 0, width, height);
    }

    public static void saveStyleableAttributesAtOffset(CoordinatorLayout coordinatorLayout, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleRes) {
        // Passes the caller's defStyleRes with defStyleAttr fixed at 0.
        coordinatorLayout.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, 0, defStyleRes);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        // Always enables tickets and never disables them, so callers that need them off must call
        // the framework directly.
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static boolean bindServiceWithExecutor(Context context, Intent intent, ServiceConnection connection, int flags, Executor executor) {
        // The framework overload takes flags before the executor and the connection last, so the
        // arguments are reordered here. The returned boolean comes straight from bindService.
        return context.bindService(intent, flags, executor, connection);
    }
}
