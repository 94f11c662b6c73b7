/*
 * Combines two stored one-argument functions with the single value passed to invoke, using one of
 * seven static combinators chosen by the selector fixed at construction. First and second are
 * passed positionally in the order given at construction, so swapping them swaps the roles they
 * get in the chosen combinator.
 */
package app.relay.functions;

import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuModifierKt;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.node.TraversableNode;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.HttpClientEngineConfig;
import io.ktor.client.engine.HttpClientEngineKt$config$1;
import io.ktor.client.engine.okhttp.OkHttpConfig;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

/** Selector-keyed Java bridge over ordered pairs of one-argument lambdas. */
public final class FunctionPairDispatcher implements Function1 {
  public final int selector;
  public final Function1 first;
  public final Function1 second;

  public FunctionPairDispatcher(Function1 first, Function1 second, int selector) {
    this.selector = selector;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke(Object value) {
    // Branches 1, 3 and 4 forward the value uncast. The others first cast it to a traversable
    // node, an engine config or an OkHttp builder, so the argument type must fit the selector.
    switch (selector) {
      case 0 -> { return TextContextMenuModifierKt.a(first, second, (TraversableNode) value); }
      case 1 -> { return HttpClientConfig.c(first, second, value); }
      case 2 -> { return HttpClientConfig.e(first, second, (HttpClientEngineConfig) value); }
      case 3 -> { return SnapshotKt.c(first, second, value); }
      case 4 -> { return SnapshotKt.a(first, second, value); }
      case 5 -> { return HttpClientEngineKt$config$1.b(first, second, (HttpClientEngineConfig) value); }
      // Any selector outside 0 to 5 lands here and expects an OkHttpClient.Builder value.
      default -> { return OkHttpConfig.d(first, second, (OkHttpClient.Builder) value); }
    }
  }
}
