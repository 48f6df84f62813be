/*
 * Dagger factory that exposes KeyModule's class-name string for AnchorListViewModel. Both get()
 * and provide() go through checkNotNullFromProvides, which throws if the module returns null.
 */
package com.fm.toxo.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnchorListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AnchorListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AnchorListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The shared factory is only created when create() first loads this holder.
   */
  private static final class InstanceHolder {
    private static final AnchorListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnchorListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
