/*
 * Dagger factory that supplies the CoinsDetailsViewModel key string from KeyModule. Each get()
 * call passes it through checkNotNullFromProvides, which fails fast on a null result.
 */
package com.fm.toxo.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoinsDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CoinsDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CoinsDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM builds this singleton only on the first call to create().
   */
  private static final class InstanceHolder {
    private static final CoinsDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoinsDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
