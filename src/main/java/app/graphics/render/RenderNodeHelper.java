/*
 * Static wrappers, each forwarding one property to a RenderNode. Each setter's boolean result is
 * discarded, so callers cannot tell whether the value changed.
 */
package app.graphics.render;

import android.graphics.RenderNode;

public abstract class RenderNodeHelper {
    public static void applyRotationY(RenderNode rn, float degrees) {
        rn.setRotationY(degrees);
    }

    public static void applySpotShadowColor(RenderNode rn, int color) {
        rn.setSpotShadowColor(color);
    }

    /**
     * Arguments run left, top, right, bottom, the order RenderNode.setPosition takes.
     */
    public static void applyPosition(RenderNode rn, int left, int top, int right, int bottom) {
        rn.setPosition(left, top, right, bottom);
    }

    public static void applyRotationZ(RenderNode rn, float degrees) {
        rn.setRotationZ(degrees);
    }

    public static void applyTranslationY(RenderNode rn, float translation) {
        rn.setTranslationY(translation);
    }
}
