/*
 * Defers one of four calls that each take the stored KoinApplication, chosen by kind when invoked
 * with no arguments through Function0. Kinds 0 to 2 each have their own call, and every other
 * value uses the default.
 */
package app.koin;

import kotlin.jvm.functions.Function0;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.KoinApplication;

public final class KoinAppThunk implements Function0 {

  public final KoinApplication application;
  public final int kind;

  public KoinAppThunk(KoinApplication application, int kind) {
    this.kind = kind;
    this.application = application;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: return KoinApplicationKt.q(application);
      case 1: return KoinApplicationKt.g(application);
      case 2: return KoinApplicationKt.j(application);
      default: return KoinApplicationKt.c(application);
    }
  }
}
