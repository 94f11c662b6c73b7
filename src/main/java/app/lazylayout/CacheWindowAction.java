/*
 * Binds a CacheWindowLogic and a CacheWindowScope into a callback over two ints. invoke unboxes
 * both arguments and forwards them, with the bound pair, to CacheWindowLogic.a for kind 0 or
 * CacheWindowLogic.b for any other kind.
 */
package app.lazylayout;

import androidx.compose.foundation.lazy.layout.CacheWindowLogic;
import androidx.compose.foundation.lazy.layout.CacheWindowScope;

import kotlin.jvm.functions.Function2;

public final class CacheWindowAction implements Function2 {

    public final int kind;
    public final CacheWindowScope scope;
    public final CacheWindowLogic logic;

    public CacheWindowAction(CacheWindowLogic logic, CacheWindowScope scope, int i) {
        this.kind = i;
        this.logic = logic;
        this.scope = scope;
    }



    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Both values are unboxed before the switch, so a null Integer throws NullPointerException
        // whatever the kind.
        int i2 = (Integer) obj;
        int i3 = (Integer) obj2;
        CacheWindowLogic cacheWindowLogic = this.logic;
        CacheWindowScope cacheWindowScope = this.scope;
        switch (i){
            case 0:
                return CacheWindowLogic.a(cacheWindowLogic, cacheWindowScope, i2, i3);
            default:
                return CacheWindowLogic.b(cacheWindowLogic, cacheWindowScope, i2, i3);
        }
    }
}
