/*
 * Provides static one-line wrappers that each set a single property on a RenderNode the caller
 * supplies, plus factories for a RenderNode and a BlendModeColorFilter. No state is kept here, and
 * each setter changes only the node passed in. The enable and disable variants fix the boolean
 * argument, so the call site names the setting instead of passing true or false.
 */
package app.graphics;

/* Thin wrappers around android.graphics.RenderNode setters and BlendModeColorFilter creation. */
public abstract class RenderNodeUtils {
    public static void setPivotY(android.graphics.RenderNode recordingRenderNode, float f) {
        recordingRenderNode.setPivotY(f);
    }

    public static void setCameraDistance(android.graphics.RenderNode recordingRenderNode, float f) {
        recordingRenderNode.setCameraDistance(f);
    }

    public static void setElevation(android.graphics.RenderNode recordingRenderNode, float f) {
        recordingRenderNode.setElevation(f);
    }

    public static void setTranslationX(android.graphics.RenderNode recordingRenderNode, float f) {
        recordingRenderNode.setTranslationX(f);
    }

    public static android.graphics.BlendModeColorFilter createBlendModeColorFilter(int color, android.graphics.BlendMode blendMode) {
        // color is a packed ARGB int, and the filter blends it with the drawn content under
        // blendMode.
        return new android.graphics.BlendModeColorFilter(color, blendMode);
    }

    public static android.graphics.RenderNode createRenderNode() {
        // Every node made here gets the same debug name, so nodes from this factory cannot be told
        // apart by name in rendering tools.
        return new android.graphics.RenderNode("graphicsLayer");
    }

    public static void noOp() { }

    public static void setAlpha(android.graphics.RenderNode recordingRenderNode, float f) {
        recordingRenderNode.setAlpha(f);
    }

    public static void setAmbientShadowColor(android.graphics.RenderNode recordingRenderNode, int i) {
        recordingRenderNode.setAmbientShadowColor(i);
    }

    public static void setOutline(android.graphics.RenderNode recordingRenderNode, android.graphics.Outline outline) {
        recordingRenderNode.setOutline(outline);
    }

    /**
     * Forces the node to draw into an offscreen layer that is then composited with paint. The
     * platform accepts a null paint, which means default compositing.
     */
    public static void enableCompositingLayer(android.graphics.RenderNode recordingRenderNode, android.graphics.Paint paint) {
        recordingRenderNode.setUseCompositingLayer(true, paint);
    }

    public static void setClipToBounds(android.graphics.RenderNode recordingRenderNode, boolean z) {
        recordingRenderNode.setClipToBounds(z);
    }

    /**
     * Tells the renderer that the content may overlap, so an alpha below 1 is applied to the node
     * as a whole group instead of to each draw.
     */
    public static void enableOverlappingRendering(android.graphics.RenderNode recordingRenderNode) {
        recordingRenderNode.setHasOverlappingRendering(true);
    }

    public static void setScaleX(android.graphics.RenderNode recordingRenderNode, float f) {
        recordingRenderNode.setScaleX(f);
    }

    /**
     * Passes false, so an offscreen layer is no longer forced; paint is still handed to the
     * platform with it.
     */
    public static void disableCompositingLayer(android.graphics.RenderNode recordingRenderNode, android.graphics.Paint paint) {
        recordingRenderNode.setUseCompositingLayer(false, paint);
    }

    public static void setClipToOutline(android.graphics.RenderNode recordingRenderNode, boolean z) {
        recordingRenderNode.setClipToOutline(z);
    }

    public static void disableOverlappingRendering(android.graphics.RenderNode recordingRenderNode) {
        recordingRenderNode.setHasOverlappingRendering(false);
    }

    public static void setScaleY(android.graphics.RenderNode recordingRenderNode, float f) {
        recordingRenderNode.setScaleY(f);
    }

    /**
     * Clears any pivot set through setPivotX or setPivotY, so rotation and scale use the node's
     * centre again.
     */
    public static void resetPivot(android.graphics.RenderNode recordingRenderNode) {
        recordingRenderNode.resetPivot();
    }

    public static void setRotationX(android.graphics.RenderNode recordingRenderNode, float f) {
        recordingRenderNode.setRotationX(f);
    }

    /**
     * Has the same effect as calling setClipToBounds(node, false).
     */
    public static void disableClipToBounds(android.graphics.RenderNode recordingRenderNode) {
        recordingRenderNode.setClipToBounds(false);
    }

    public static void setPivotX(android.graphics.RenderNode recordingRenderNode, float f) {
        recordingRenderNode.setPivotX(f);
    }
}
