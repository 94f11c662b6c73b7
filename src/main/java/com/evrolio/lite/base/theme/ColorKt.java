package com.evrolio.lite.base.theme;

public abstract class ColorKt {
    /**
     * Color(Long) reads the argument as an ARGB value packed into the low 32 bits. These literals
     * exceed Int range, so they must stay long.
     */
    private static final long Black = androidx.compose.ui.graphics.ColorKt.Color(4278190080L);
    private static final long ThemeRed = androidx.compose.ui.graphics.ColorKt.Color(4291240237L);
    private static final long Green = androidx.compose.ui.graphics.ColorKt.Color(4280066839L);
    private static final long Blue = androidx.compose.ui.graphics.ColorKt.Color(4278552831L);
    private static final long ColorFFC700 = androidx.compose.ui.graphics.ColorKt.Color(4294952704L);
    private static final long LightGrey = androidx.compose.ui.graphics.ColorKt.Color(4292467161L);
    private static final long PurpleFF = androidx.compose.ui.graphics.ColorKt.Color(4288545023L);
    private static final long Color99c3f1 = androidx.compose.ui.graphics.ColorKt.Color(4288267249L);
    private static final long Color273141 = androidx.compose.ui.graphics.ColorKt.Color(4280758593L);
    private static final long Color1C1D24 = androidx.compose.ui.graphics.ColorKt.Color(4280032548L);
    private static final long Color4D283F = androidx.compose.ui.graphics.ColorKt.Color(4283246655L);
    private static final long Color232D3E = androidx.compose.ui.graphics.ColorKt.Color(4280495422L);
    private static final long Color168212 = androidx.compose.ui.graphics.ColorKt.Color(4279665170L);
    private static final long Color11620E = androidx.compose.ui.graphics.ColorKt.Color(4279329294L);
    private static final long Color0E4E0B = androidx.compose.ui.graphics.ColorKt.Color(4279127563L);
    private static final long ColorF1CF7A = androidx.compose.ui.graphics.ColorKt.Color(4294037370L);
    private static final long ColorFDF5DD = androidx.compose.ui.graphics.ColorKt.Color(4294833629L);
    private static final long Color003A66 = androidx.compose.ui.graphics.ColorKt.Color(4278205030L);
    private static final long Color0E510B = androidx.compose.ui.graphics.ColorKt.Color(4279128331L);
    private static final long Color979797 = androidx.compose.ui.graphics.ColorKt.Color(4288124823L);
    private static final long Color372B3E = androidx.compose.ui.graphics.ColorKt.Color(4281805630L);
    private static final long Color453557 = androidx.compose.ui.graphics.ColorKt.Color(4282725719L);

    /**
     * Each getter returns Compose's packed Color representation, not the ARGB literal passed to
     * Color above. Compare results with other Color values, never with those literals, and wrap
     * them as Color before use.
     */
    public static final long getBlack() {
        return Black;
    }

    public static final long getThemeRed() {
        return ThemeRed;
    }

    public static final long getGreen() {
        return Green;
    }

    public static final long getBlue() {
        return Blue;
    }

    public static final long getColorFFC700() {
        return ColorFFC700;
    }
    public static final long getLightGrey() {
        return LightGrey;
    }

    public static final long getPurpleFF() {
        return PurpleFF;
    }

    public static final long getColor99c3f1() {
        return Color99c3f1;
    }

    public static final long getColor273141() {
        return Color273141;
    }

    public static final long getColor1C1D24() {
        return Color1C1D24;
    }

    public static final long getColor4D283F() {
        return Color4D283F;
    }

    public static final long getColor232D3E() {
        return Color232D3E;
    }

    public static final long getColor168212() {
        return Color168212;
    }

    public static final long getColor11620E() {
        return Color11620E;
    }

    public static final long getColor0E4E0B() {
        return Color0E4E0B;
    }

    public static final long getColorF1CF7A() {
        return ColorF1CF7A;
    }

    public static final long getColorFDF5DD() {
        return ColorFDF5DD;
    }

    public static final long getColor003A66() {
        return Color003A66;
    }

    public static final long getColor0E510B() {
        return Color0E510B;
    }

    public static final long getColor979797() {
        return Color979797;
    }

    public static final long getColor372B3E() {
        return Color372B3E;
    }

    public static final long getColor453557() {
        return Color453557;
    }
}
