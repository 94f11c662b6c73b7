package com.evrolio.lite;

/**
 * Color resource IDs for Android lookups. The fields are not final, so callers read each value at
 * run time rather than compiling it in.
 */
public abstract class R$color {
    public static int color_005EB9 = 2131034163;
    public static int color_0588FF = 2131034164;
    public static int color_077200 = 2131034165;
    public static int color_6500A3 = 2131034166;
    public static int color_6606A800 = 2131034167;
    public static int color_661CA317 = 2131034168;
    public static int color_7C6000 = 2131034169;
    public static int color_920006 = 2131034170;
    public static int color_9E00FF = 2131034171;
    public static int color_C7212D = 2131034172;
    public static int color_E4B7FF = 2131034173;
    public static int color_FFC700 = 2131034174;
    public static int color_FFF6D7 = 2131034175;
    public static int galileo_inside = 2131034233;
    public static int gps_inside = 2131034234;
    public static int transparent = 2131035086;
    public static int white = 2131035089;
}
