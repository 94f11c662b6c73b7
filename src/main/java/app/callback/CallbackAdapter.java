/*
 * Adapts one stored target object to thirteen single-method callback interfaces from Android,
 * Material, navigation, Play services tasks, OkHttp, Coil, Gson, AppAuth and others, so one class
 * can stand in for many small callbacks. Each interface method casts the target to the type its
 * handler needs, then passes it and the callback's own arguments to a static helper, returning
 * that helper's result unchanged. The integer kind chooses between two helpers only in toPixels,
 * test and construct; every other method ignores it. A caller must pair each target with the
 * interface the instance is registered as, because a mismatched target fails with a
 * ClassCastException at the first callback.
 */
package app.callback;

import android.graphics.Canvas;
import android.os.Bundle;
import android.text.StaticLayout;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.ui.unit.Density;
import androidx.constraintlayout.compose.MotionMeasurer;
import androidx.constraintlayout.compose.State;
import androidx.constraintlayout.core.state.CorePixelDp;
import androidx.core.util.Predicate;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import coil3.ImageLoader;
import coil3.request.ImageRequest;

import com.evrolio.lite.modules.account.auth.AuthViewModel;
import com.evrolio.lite.modules.account.widgets.AuthDiscordKt;
import com.evrolio.lite.rtk.location.PhoneLocationRepositoryImpl;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.internal.StaticLayoutBuilderConfigurer;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.solana.mobilewalletadapter.clientlib.ActivityResultSender;

import java.lang.reflect.Constructor;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.TokenResponse;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal._UtilJvmKt;

import app.relay.functions.Function1Dispatcher;

public final class CallbackAdapter implements MaterialShapeDrawable.OnCornerSizeChangeListener, NavigationBarView.OnItemSelectedListener, OnSuccessListener, CanvasCompat.CanvasOperation, EventListener.Factory, StaticLayoutBuilderConfigurer, ObjectConstructor, ActivityResultCallback, coil3.EventListener.Factory, CorePixelDp, AuthorizationService.TokenResponseCallback, Predicate, InputConnectionCompat.OnCommitContentListener {
    /**
     * Read only by toPixels (10), test (13) and construct (6); any other value takes the default
     * branch of those methods.
     */
    public final int kind;
    /**
     * Fixed at construction; its runtime type must match the cast in whichever interface method
     * the instance is actually called through.
     */
    public final Object target;

    public CallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public float toPixels(float f) {
        // Kind 10 treats the target as a Compose Density; every other kind treats it as a
        // constraint-layout State, so a Density paired with any other kind fails the cast.
        switch (this.kind) {
            case 10:
                return MotionMeasurer.a((Density) this.target, f);
            default:
                return State.a((State) this.target, f);
        }
    }

    @Override
    public void onCornerSizeChange(float f) {
        MaterialButton.b((MaterialButton) this.target, f);
    }

    @Override
    public void onSuccess(Object obj) {
        // The task result arrives untyped and is handed on as is, next to the target cast to
        // Function1Dispatcher.
        PhoneLocationRepositoryImpl.handleSuccess((Function1Dispatcher) this.target, obj);
    }

    @Override
    public void configure(StaticLayout.Builder builder) {
        TextInputLayout.b((TextInputLayout) this.target, builder);
    }

    @Override
    public void run(Canvas canvas) {
        NavigationView.a((NavigationView) this.target, canvas);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return NavigationUI.e((NavController) this.target, menuItem);
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, i, bundle);
    }

    /**
     * Two create overloads share one name: Coil calls this one with an ImageRequest and OkHttp
     * calls the Call overload below, each expecting the target to be a listener from its own
     * library.
     */
    @Override
    public coil3.EventListener create(ImageRequest imageRequest) {
        return ImageLoader.Builder.e((coil3.EventListener) this.target, imageRequest);
    }

    @Override
    public void onTokenRequestCompleted(TokenResponse tokenResponse, AuthorizationException ex) {
        // AppAuth reports either a response or an exception, and both are passed on so the view
        // model's handler decides which case applies.
        AuthDiscordKt.handleTokenResponse((AuthViewModel) this.target, tokenResponse, ex);
    }

    @Override
    public EventListener create(Call call) {
        return _UtilJvmKt.b((EventListener) this.target, call);
    }

    @Override
    public boolean test(Object obj) {
        // Kind 13 passes the target uncast, so any object works there; all other kinds require the
        // target itself to be a Predicate.
        switch (this.kind) {
            case 13:
                return Predicate.d(this.target, obj);
            default:
                return Predicate.a((Predicate) this.target, obj);
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        // The result is cast to ActivityResult, so this only works when registered for a contract
        // whose output has that type.
        ActivityResultSender.a((ActivityResultSender) this.target, (ActivityResult) obj);
    }

    @Override
    public Object construct() {
        // With kind 6 the target must be a java.lang.reflect.Constructor, otherwise a Class; the
        // wrong reflection type fails the cast when Gson asks for an instance.
        switch (this.kind) {
            case 6:
                return ConstructorConstructor.q((Constructor) this.target);
            default:
                return ConstructorConstructor.e((Class) this.target);
        }
    }
}
