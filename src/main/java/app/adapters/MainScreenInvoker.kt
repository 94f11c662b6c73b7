/*
 * Packs two unrelated two-argument callbacks into one Function2, picked by which constructor ran.
 * invoke casts its untyped arguments to what the chosen branch expects and forwards them with the
 * stored target and flag.
 */
package app.adapters

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import com.evrolio.lite.modules.main.bottomBarContent
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineContextKt

class MainScreenInvoker : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    // 0: coroutine context fold step, 1: main screen composable
    val kind: Int
    val target: Any
    val flag: Boolean

    constructor(target: Ref.ObjectRef<*>, flag: Boolean) {
        this.kind = 0
        this.target = target
        this.flag = flag
    }

    constructor(flag: Boolean, target: NavHostController) {
        this.kind = 1
        this.flag = flag
        this.target = target
    }

    /**
     * Any kind other than 0 takes the second branch. Arguments of the wrong type throw
     * ClassCastException at the casts.
     */
    override fun invoke(selector: Any?, selected: Any?): Any? {
        if (kind == 0) {
            return CoroutineContextKt.a(target as Ref.ObjectRef<*>, flag, selector as CoroutineContext, selected as CoroutineContext.Element)
        }
        return bottomBarContent(flag, target as NavHostController, selector as Composer, selected as Int)
    }
}
