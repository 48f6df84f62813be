/*
 * Dagger factory for ConversationModel's key string. Both get() and provide() route it through
 * checkNotNullFromProvides, which throws when the module yields null.
 */
package com.fm.toxo.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConversationModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConversationModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loading this holder on the first create() call builds the single factory.
   */
  private static final class InstanceHolder {
    private static final ConversationModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationModel_HiltModules_KeyModule_ProvideFactory();
  }
}
