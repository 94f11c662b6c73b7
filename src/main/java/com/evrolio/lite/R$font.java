package com.evrolio.lite;

/**
 * Single font resource ID. The field is not final, so it is read at run time.
 */
public abstract class R$font {
    public static int alibaba_sans_black = 2131230720;
}
