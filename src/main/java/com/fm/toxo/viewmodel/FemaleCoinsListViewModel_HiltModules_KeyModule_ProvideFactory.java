/*
 * Dagger factory that provides FemaleCoinsListViewModel's key string from KeyModule. Both get()
 * and provide() wrap it in checkNotNullFromProvides, so a null from the module throws immediately.
 */
package com.fm.toxo.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FemaleCoinsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FemaleCoinsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FemaleCoinsListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this shared instance only on the first create() call.
   */
  private static final class InstanceHolder {
    private static final FemaleCoinsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FemaleCoinsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
