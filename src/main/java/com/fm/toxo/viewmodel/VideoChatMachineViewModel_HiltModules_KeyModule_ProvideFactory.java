/*
 * Serves the VideoChatMachineViewModel key string to the container as a Factory<String>, reusing
 * the one factory object from create() and reading the value from KeyModule.provide().
 */
package com.fm.toxo.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoChatMachineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VideoChatMachineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check enforces the @Provides contract; with a constant return value it never trips.
    return Preconditions.checkNotNullFromProvides(VideoChatMachineViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VideoChatMachineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoChatMachineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
