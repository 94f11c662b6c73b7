/*
 * Binds a secure flag into a one-argument function; invoke casts its argument to a kotlin Pair and
 * passes it, after the flag, to a Ktor cookie helper.
 */
package app.lambdas;

import io.ktor.http.CookieKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class CookiePairPredicate implements Function1 {
    public final boolean $secure;

    public CookiePairPredicate(boolean secure) {
        this.$secure = secure;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object pair) {
        return CookieKt.c(this.$secure, (Pair) pair);
    }
}
