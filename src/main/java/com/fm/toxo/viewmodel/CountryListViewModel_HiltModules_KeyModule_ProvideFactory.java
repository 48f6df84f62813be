/*
 * Dagger factory returning CountryListViewModel's key string from KeyModule. Every access passes
 * through checkNotNullFromProvides, which throws if the module ever gives null.
 */
package com.fm.toxo.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CountryListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CountryListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CountryListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The singleton is created only once create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final CountryListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CountryListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
