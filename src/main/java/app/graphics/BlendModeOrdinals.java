/*
 * Returns the zero-based declaration positions of five android.graphics.BlendMode constants as
 * plain ints, each from a stateless static method, so the values follow the platform enum's order.
 */
package app.graphics;

/* Ordinals of android.graphics.BlendMode values. */
public abstract class BlendModeOrdinals {
    public static int modulateOrdinal() {
        return android.graphics.BlendMode.MODULATE.ordinal();
    }

    public static int clearOrdinal() {
        return android.graphics.BlendMode.CLEAR.ordinal();
    }

    public static int screenOrdinal() {
        return android.graphics.BlendMode.SCREEN.ordinal();
    }

    public static int overlayOrdinal() {
        return android.graphics.BlendMode.OVERLAY.ordinal();
    }

    public static int darkenOrdinal() {
        return android.graphics.BlendMode.DARKEN.ordinal();
    }
}
