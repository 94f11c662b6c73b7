/*
 * Defers one of two static calls that take a captured long until invoke runs. Index 0 selects the
 * context-menu position-provider helper and any other index the memory-cache builder helper, and
 * both receive the same stored size.
 */
package app.menu;

import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProvider;

import coil3.memory.MemoryCache;

import kotlin.jvm.functions.Function0;

public final class MemoryCacheSupplier implements Function0 {
    public final int index;
    public final long size;

    public MemoryCacheSupplier(long j, int i) {
        this.index = i;
        this.size = j;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ContextMenuPopupPositionProvider.a(this.size);
            default:
                return MemoryCache.Builder.b(this.size);
        }
    }
}
