/*
 * Dagger factory exposing FemaleRecommendViewModel's key string from KeyModule. Each call runs it
 * through checkNotNullFromProvides, which throws if the module returns null.
 */
package com.fm.toxo.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FemaleRecommendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FemaleRecommendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FemaleRecommendViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This singleton is built only when create() first loads the holder.
   */
  private static final class InstanceHolder {
    private static final FemaleRecommendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FemaleRecommendViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
