/*
 * Forwards a Compose content invocation to one of two Koin application functions. It passes the
 * stored function, content lambda and flags together with the composer and integer that the
 * runtime supplies. Kind 0 selects the first call, and any other value selects the second.
 */
package app.koin;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.koin.compose.KoinApplicationKt;

public final class KoinContentFunction implements Function2 {

  public final Function1 function;

  public final Function2 content;

  public final int flags;

  public final int kind;

  public KoinContentFunction(
      Function1 function, Function2 content, int flags, int kind) {
    this.kind = kind;
    this.function = function;
    this.content = content;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    int kind2 = kind;
    Composer $composer = (Composer) composerArg;
    // Must be a non-null Integer, since it is unboxed to int.
    int $changed = (Integer) changedArg;
    switch (kind2) {
      case 0: return KoinApplicationKt.k(function, content, flags, $composer, $changed);
      default: return KoinApplicationKt.n(function, content, flags, $composer, $changed);
    }
  }
}
