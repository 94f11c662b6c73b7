/*
 * Adapts seven three-argument targets to Function3, each bound to one receiver captured at
 * construction and passed ahead of the three call arguments. The kind value selects the target and
 * fixes the type that the receiver and each argument are cast to on every call. A receiver that
 * does not match kind therefore fails with ClassCastException only when invoke runs, not at
 * construction.
 */
package androidx.navigation.serialization;

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavType;

import com.evrolio.lite.modules.main.MainScreenKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;
import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;

public final class SwitchedReceiverFunction3 implements Function3 {
    public final int kind;
    /**
     * The cast type depends on kind: RouteBuilder for 0, a modifier node for 1 and 2,
     * BufferedChannel for 3, SnackbarHostState for 4, MutexImpl for 5, and SemaphoreAndMutexImpl
     * otherwise.
     */
    public final Object receiver;

    public SwitchedReceiverFunction3(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return RouteSerializerKt.d((RouteBuilder) this.receiver, (Integer) obj, (String) obj2, (NavType) obj3);
            case 1:
                return CoreTextFieldSemanticsModifierNode.i((CoreTextFieldSemanticsModifierNode) this.receiver, (Integer) obj, (Integer) obj2, (Boolean) obj3);
            case 2:
                return TextFieldDecoratorModifierNode.q((TextFieldDecoratorModifierNode) this.receiver, (Integer) obj, (Integer) obj2, (Boolean) obj3);
            case 3:
                BufferedChannel bufferedChannel = (BufferedChannel) this.receiver;
                // Kinds 3 and 5 take a SelectInstance followed by two untyped values, which are
                // forwarded without a cast.
                return BufferedChannel.b(bufferedChannel, (SelectInstance) obj, obj2, obj3);
            case 4:
                return MainScreenKt.snackbarContent((SnackbarHostState) this.receiver, (SnackbarData) obj, (Composer) obj2, (Integer) obj3);
            case 5:
                return MutexImpl.c((MutexImpl) this.receiver, (SelectInstance) obj, obj2, obj3);
            default:
                // Every kind above 5 or below 0 reaches this branch, which casts obj2 to Unit, so
                // only null or the Unit instance passes there.
                return SemaphoreAndMutexImpl.a((SemaphoreAndMutexImpl) this.receiver, (Throwable) obj, (Unit) obj2, (CoroutineContext) obj3);
        }
    }
}
