/*
 * Static helpers that each forward their arguments to exactly one Android framework or Material
 * call, for font variation axes and settings, canvas clipping, layout justification, broadcast
 * receiver registration and autofill importance; none of them keeps state, so they can be called
 * in any order.
 */
package text.compat;

import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.fonts.FontVariationAxis;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Обёртки над вызовами Android API для текста, графики и приёмников.
 */
public abstract class AndroidCompatUtils {

    /**
     * Builds an axis under the registered weight tag "wght" with the weight as given; no range is
     * checked here.
     */
    public static FontVariationAxis weightAxis(final float weight) {
        return new FontVariationAxis("wght", (float) weight);
    }

    public static FontVariationAxis fontVariationAxis(final String tag, final float value) {
        return new FontVariationAxis(tag, (float) value);
    }

    public static void noOp() {
        // никаких действий
    }

    public static void registerReceiverCompat(
        final Context context,
        final BroadcastReceiver receiver,
        final IntentFilter filter
    ) {
        // RECEIVER_EXPORTED lets the receiver accept broadcasts sent from other apps, not only
        // from this one.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void clipOutRect(final android.graphics.Canvas canvas, final android.graphics.RectF rect) {
        canvas.clipOutRect(rect);
    }

    public static void resetFontVariation(final android.graphics.Paint paint) {
        // Passing null clears any variation settings previously applied to the paint.
        paint.setFontVariationSettings(null);
    }

    public static void setFontVariation(final android.graphics.Paint paint, final String settings) {
        paint.setFontVariationSettings(settings);
    }

    public static void setJustificationMode(final StaticLayout.Builder builder, final int mode) {
        builder.setJustificationMode(mode);
    }

    public static void setTextPaintFontVariation(final android.text.TextPaint paint, final String settings) {
        paint.setFontVariationSettings(settings);
    }

    public static void enableAutofill(final TextInputLayout layout) {
        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES, marking the layout as relevant to autofill.
        layout.setImportantForAutofill(1);
    }

    // Only checks that the argument is a RemoteAction.
    public static void ignoreRemoteAction(final Object candidate) {
        // A null argument passes the cast; any other object that is not a RemoteAction throws
        // ClassCastException.
        RemoteAction action = (RemoteAction) candidate;
    }
}
