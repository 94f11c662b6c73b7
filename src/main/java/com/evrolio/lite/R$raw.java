package com.evrolio.lite;

/**
 * Single raw resource ID. The field is not final, so it is read at run time.
 */
public abstract class R$raw {
    public static int into_account = 2131755008;
}
