/*
 * Dagger factory that exposes GooglePlayViewModel's key string from KeyModule. get() and provide()
 * both pass it through checkNotNullFromProvides, which throws if null comes back.
 */
package com.fm.toxo.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GooglePlayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GooglePlayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GooglePlayViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loading this holder on the first create() call builds the single factory.
   */
  private static final class InstanceHolder {
    private static final GooglePlayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GooglePlayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
