/*
 * Dagger factory for the KeyModule string: get and provide both return the DemoViewModel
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
public final class DemoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DemoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provider returns null; the constant here is never
    // null.
    return Preconditions.checkNotNullFromProvides(DemoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DemoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DemoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
