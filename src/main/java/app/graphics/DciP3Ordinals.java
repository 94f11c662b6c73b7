package app.graphics;

/** The DCI-P3 named color-space ordinal. */
public abstract class DciP3Ordinals {
    /**
     * The ordinal follows ColorSpace.Named declaration order and pairs with the other ordinal
     * helpers.
     */
    public static int dciP3Ordinal() {
        return android.graphics.ColorSpace.Named.DCI_P3.ordinal();
    }
}
