/*
 * Dagger factory for FeedbackModel's key string. Calls go through checkNotNullFromProvides, which
 * rejects a null result from the module.
 */
package com.fm.toxo.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FeedbackModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FeedbackModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder delays building the shared factory until create() is first called.
   */
  private static final class InstanceHolder {
    private static final FeedbackModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedbackModel_HiltModules_KeyModule_ProvideFactory();
  }
}
