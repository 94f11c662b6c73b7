package com.evrolio.lite.service.common.base;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum Environment {
    Dev,
    Beta,
    Prod;

    /**
     * Built once from values(), so getEntries() returns the same list each call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Environment> getEntries() {
        return $ENTRIES;
    }
}
