/*
 * Defers one of two seven-argument calls until invoke runs, as a Kotlin Function0. Kind 0 starts
 * an authorization flow using an auth view model, a context, an AppAuth configuration and service,
 * an activity result launcher and two Compose states; any other kind resolves a view model through
 * Koin. All arguments are stored untyped at construction and cast only on invoke, so a mismatched
 * kind and argument set fails at invoke time rather than at construction.
 */
package app.eldania;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.State;

import com.evrolio.lite.modules.account.auth.AuthViewModel;
import com.evrolio.lite.modules.account.widgets.AuthDiscordKt;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.GetViewModelKt;

public final class AuthOrViewModelThunk implements Function0 {
    /**
     * Only 0 selects the authorization call; every other value resolves a view model.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    public AuthOrViewModelThunk(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth,
            Object seventh, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return AuthDiscordKt.startDiscordAuthorization((AuthViewModel) first, (Context) second,
                        (AuthorizationServiceConfiguration) third, (AuthorizationService) fourth,
                        (ManagedActivityResultLauncher) fifth, (State) sixth, (State) seventh);
            default:
                // The slot meanings differ from the authorization branch. Here they are a class, a
                // function, a string, another function, a qualifier, a scope and a final function,
                // in that order.
                return GetViewModelKt.a((KClass) first, (Function0) second, (String) third, (Function0) fourth,
                        (Qualifier) fifth, (Scope) sixth, (Function0) seventh);
        }
    }
}
