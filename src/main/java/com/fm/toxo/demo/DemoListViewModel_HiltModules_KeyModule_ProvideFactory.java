/*
 * Dagger factory for the KeyModule string: get and provide both return the DemoListViewModel
 * class-name key, and create returns one shared factory instance.
 */
package com.fm.toxo.demo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DemoListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DemoListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provider returns null; the constant returned here is
    // never null.
    return Preconditions.checkNotNullFromProvides(DemoListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DemoListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DemoListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
