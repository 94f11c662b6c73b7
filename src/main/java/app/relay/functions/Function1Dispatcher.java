/*
 * Packs thirty one-argument callbacks behind a single Function1 type, so one class can stand in
 * wherever a single-parameter lambda is expected. The selector fixed at construction picks the
 * branch on each invoke. The branch combines the target captured at construction with the argument
 * supplied at call time, casts both to the types it expects and returns the static method's result
 * as Object. The dispatcher holds no other state, so one instance can be invoked many times with
 * different arguments.
 */
package app.relay.functions;

import android.app.Activity;
import android.location.Location;

import androidx.compose.foundation.BorderModifierNode;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuModifierKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.input.internal.RecordingInputConnection;
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MovableContentState;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.runtime.SnapshotMutableLongStateImpl;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.font.FontVariation;
import androidx.compose.ui.text.font.PlatformFontVariationSettings_androidKt;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.unit.Density;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.FragmentNavigator;

import com.elbevel.buffer.FragmentedReadBuffer;
import com.elbevel.buffer.PlatformBuffer;
import com.elbevel.buffer.ReadBuffer;
import com.evrolio.lite.AppApplication;
import com.evrolio.lite.MainActivity;
import com.evrolio.lite.modules.map.widget.KeepScreenOnKt;
import com.evrolio.lite.ntrip.NtripRepositoryImpl;
import com.evrolio.lite.ntrip.mode.ConnectStatusModel;
import com.evrolio.lite.rtk.RtkProcessorRepositoryImpl;
import com.evrolio.lite.rtk.location.PhoneLocationRepositoryImpl;

import io.ktor.http.CodecsKt;
import io.ktor.http.cio.CIOHeaders;
import io.ktor.http.cio.MultipartEvent;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;
import kotlinx.serialization.internal.TripleSerializer;
import kotlinx.serialization.modules.SerializersModuleCollector;

import okhttp3.internal.cache.DiskLruCache;

import org.koin.core.KoinApplication;

/** Selector-keyed Function1 that forwards to one of several one-argument callbacks. */
public final class Function1Dispatcher implements Function1 {
  /**
   * Values 0 to 28 select explicit branches, and every other value, including negatives, runs the
   * long-state branch.
   */
  public final int selector;
  /**
   * Holds the captured context for the branch, such as an Activity, a repository or a serializer,
   * and its type must match the selector.
   */
  public final Object target;

  public Function1Dispatcher(Object target, int selector) {
    this.selector = selector;
    this.target = target;
  }

  /**
   * The argument is cast per branch, so a value of the wrong type throws ClassCastException from
   * this method. This includes the wrong boxed numeric type.
   */
  @Override
  public final Object invoke(Object value) {
    switch (selector) {
      case 0 -> { return TextContextMenuModifierKt.b(
          (TextContextMenuBuilderScope) target, (Function1) value); }
      case 1 -> { return KeepScreenOnKt.keepScreenOnDisposable((Activity) target, (DisposableEffectScope) value); }
      case 2 -> { return FragmentNavigator.i((FragmentNavigator) target, (NavBackStackEntry) value); }
      case 3 -> { return BasicTextContextMenuProviderKt.c(
          (BasicTextContextMenuProvider) target, (DisposableEffectScope) value); }
      case 4 -> { return NtripRepositoryImpl.onConnectStatusChanged((NtripRepositoryImpl) target, (ConnectStatusModel) value); }
      // Boxed types must match exactly here: selector 5 needs a Byte, and an Integer holding the
      // same number would fail the cast.
      case 5 -> { return CodecsKt.d((StringBuilder) target, (Byte) value); }
      case 6 -> { return ObjectSerializer.a((ObjectSerializer) target, (ClassSerialDescriptorBuilder) value); }
      // Pairs a descriptor target with an Integer argument.
      case 7 -> { return PluginGeneratedSerialDescriptorKt.a((SerialDescriptor) target, (Integer) value); }
      case 8 -> { return TripleSerializer.a((TripleSerializer) target, (ClassSerialDescriptorBuilder) value); }
      case 9 -> { return AppApplication.configureKoin((AppApplication) target, (KoinApplication) value); }
      // The String argument is handed on together with the activity captured as the target.
      case 10 -> { return MainActivity.setCodeVerifier((MainActivity) target, (String) value); }
      case 11 -> { return CIOHeaders.a((CIOHeaders) target, (Integer) value); }
      case 12 -> { return MultipartEvent.MultipartPart.a((MultipartEvent.MultipartPart) target, (Throwable) value); }
      // The called method sits on FragmentedReadBuffer, but the target is a PlatformBuffer and the
      // argument a ReadBuffer.
      case 13 -> { return FragmentedReadBuffer.f((PlatformBuffer) target, (ReadBuffer) value); }
      case 14 -> { return RecordingInputConnection.a((RecordingInputConnection) target, (EditCommand) value); }
      case 15 -> { return TextFieldCoreModifierNode.c((TextFieldCoreModifierNode) target, (LayoutCoordinates) value); }
      case 16 -> { return RtkProcessorRepositoryImpl.onMessageReceived((RtkProcessorRepositoryImpl) target, (String) value); }
      // The cast to a raw List does not check element types, so a list with any contents passes
      // here.
      case 17 -> { return SerializersModuleCollector.a((KSerializer) target, (List) value); }
      case 18 -> { return PhoneLocationRepositoryImpl.onLocationFetched(
          (PhoneLocationRepositoryImpl) target, (Location) value); }
      case 19 -> { return DiskLruCache.a((DiskLruCache) target, (IOException) value); }
      case 20 -> { return TextKt.e((TextLinkStyles) target, (AnnotatedString.Range) value); }
      case 21 -> { return PlatformFontVariationSettings_androidKt.a(
          (Density) target, (FontVariation.Setting) value); }
      case 22 -> { return BorderModifierNode.c((BorderModifierNode) target, (CacheDrawScope) value); }
      // The scroll value must arrive boxed as a Float, and a Double would fail the cast.
      case 23 -> { return ScrollState.a((ScrollState) target, (Float) value); }
      case 24 -> { return MovableContentState.a(
          (MovableContentState) target, (MovableContentStateReference) value); }
      // This is the only branch that passes the argument uncast, so an object of any type reaches
      // the callee as is.
      case 25 -> { return Recomposer.a((ControlledComposition) target, value); }
      case 26 -> { return Recomposer.g((Recomposer) target, (Throwable) value); }
      // Cases 27, 28 and the default pair each state type with its boxed argument: Float with the
      // float state, Integer with the int state and Long with the long state.
      case 27 -> { return SnapshotMutableFloatStateImpl.c((SnapshotMutableFloatStateImpl) target, (Float) value); }
      case 28 -> { return SnapshotMutableIntStateImpl.c((SnapshotMutableIntStateImpl) target, (Integer) value); }
      default -> { return SnapshotMutableLongStateImpl.c((SnapshotMutableLongStateImpl) target, (Long) value); }
    }
  }
}
