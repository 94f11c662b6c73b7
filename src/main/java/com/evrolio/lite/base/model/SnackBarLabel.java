package com.evrolio.lite.base.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SnackBarLabel {
    ERROR,
    SUCCESS;

    /**
     * Built once from values(), so the order is the declaration order.
     */
    public static EnumEntries<SnackBarLabel> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
