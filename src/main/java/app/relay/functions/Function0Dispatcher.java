/*
 * Packs thirty zero-argument callbacks from UI, navigation, networking, serialization and app
 * modules behind one Function0 type, so a single class serves wherever a no-argument lambda is
 * expected. The selector fixed at construction picks the callback each time invoke runs. The
 * branch casts the one stored target to the type it needs, calls a static method and returns that
 * method's result as Object. Nothing is cached between calls, so each invoke reruns the callback.
 */
package app.relay.functions;

import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic;
import androidx.compose.foundation.gestures.ScrollableNode;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode;
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl;
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest;
import androidx.compose.foundation.text.input.internal.TextLayoutState;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.material.ripple.AndroidRippleIndicationInstance;
import androidx.compose.material.ripple.AndroidRippleNode;
import androidx.compose.runtime.Recomposer;
import androidx.compose.ui.text.platform.style.ShaderBrushSpan;
import androidx.lifecycle.SavedStateHandlesProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.internal.NavDestinationImpl;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

import com.evrolio.lite.base.ui.navigation.top.NavigationBarButton;
import com.evrolio.lite.base.ui.navigation.top.NavigationBarKt;
import com.evrolio.lite.modules.account.AccountScreenKt;
import com.evrolio.lite.modules.account.AccountViewModel;
import com.evrolio.lite.modules.map.widget.PromotionCampaignKt;
import com.evrolio.lite.rtk.RtkProcessorRepositoryImpl;

import io.ktor.http.cio.CIOHeaders;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.Channel;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;

import okhttp3.Handshake;
import okhttp3.internal.connection.ConnectPlan;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.ws.RealWebSocket;
import okhttp3.internal.ws.WebSocketWriter;

/** Selector-keyed Function0 that forwards to one of several zero-argument callbacks. */
public final class Function0Dispatcher implements Function0 {
  /**
   * Values 0 to 28 name explicit branches, and any other value, negative or larger, runs the
   * scrollable-node branch.
   */
  public final int selector;
  /**
   * Its expected type differs per branch, for example an ArrayList for selector 1 or a String for
   * selector 6. A wrong pairing fails with ClassCastException only when invoke runs.
   */
  public final Object target;

  public Function0Dispatcher(Object target, int selector) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (selector) {
      case 0 -> { return TextContextMenuToolbarHandlerNode.a((TextContextMenuToolbarHandlerNode) target); }
      case 1 -> { return PromotionCampaignKt.provideCampaigns((ArrayList) target); }
      case 2 -> { return SerialDescriptorImpl.a((SerialDescriptorImpl) target); }
      case 3 -> { return SavedStateHandlesProvider.a((ViewModelStoreOwner) target); }
      case 4 -> { return NavBackStackEntry.a((NavBackStackEntry) target); }
      case 5 -> { return NavHostFragment.d((NavHostFragment) target); }
      // Here the target is a plain String rather than an owning object.
      case 6 -> { return NavDestinationImpl.b((String) target); }
      case 7 -> { return CIOHeaders.c((CIOHeaders) target); }
      case 8 -> { return InputMethodManagerImpl.a((InputMethodManagerImpl) target); }
      case 9 -> { return LegacyTextInputMethodRequest.a((LegacyTextInputMethodRequest) target); }
      case 10 -> { return TextLayoutState.a((TextLayoutState) target); }
      case 11 -> { return RtkProcessorRepositoryImpl.onProcessorCallback((RtkProcessorRepositoryImpl) target); }
      case 12 -> { return TextAnnotatedStringNode.d((TextAnnotatedStringNode) target); }
      case 13 -> { return TextStringSimpleNode.a((TextStringSimpleNode) target); }
      // Cases 14 to 16 serve three navigation-bar button kinds. Each casts the target to its own
      // button subtype, so a selector only works with its own kind.
      case 14 -> { return NavigationBarKt.invokeIconOnClick((NavigationBarButton.Icon) target); }
      case 15 -> { return NavigationBarKt.invokePainterOnClick((NavigationBarButton.IconPainter) target); }
      case 16 -> { return NavigationBarKt.invokeTextOnClickIfEnabled((NavigationBarButton.Text) target); }
      // The target here is a Handshake, even though the called method sits on ConnectPlan.
      case 17 -> { return ConnectPlan.b((Handshake) target); }
      case 18 -> { return SeekableTransitionState.b((SeekableTransitionState) target); }
      case 19 -> { return AndroidRippleIndicationInstance.b((AndroidRippleIndicationInstance) target); }
      case 20 -> { return AndroidRippleNode.a((AndroidRippleNode) target); }
      case 21 -> { return Http2Connection.e((Http2Connection) target); }
      case 22 -> { return Recomposer.d((Recomposer) target); }
      case 23 -> { SavedStateRegistryOwner owner = (SavedStateRegistryOwner) target;
        return ((SavedStateRegistryController.Companion) null).a(owner); }
      case 24 -> { return ShaderBrushSpan.a((ShaderBrushSpan) target); }
      // Selectors 25 and 26 both call RealWebSocket statics but take different targets: the socket
      // itself for 25 and its writer for 26.
      case 25 -> { return RealWebSocket.a((RealWebSocket) target); }
      case 26 -> { return RealWebSocket.b((WebSocketWriter) target); }
      case 27 -> { return AccountScreenKt.onAccountAction((AccountViewModel) target); }
      case 28 -> { return MouseWheelScrollingLogic.a((Channel) target); }
      default -> { return ScrollableNode.c((ScrollableNode) target); }
    }
  }
}
