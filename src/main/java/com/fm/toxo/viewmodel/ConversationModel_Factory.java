/*
 * Dagger factory that creates a fresh ConversationModel on every get(), while create() always
 * returns the same factory from a lazily loaded holder class.
 */
package com.fm.toxo.viewmodel;

import dagger.internal.Factory;

public final class ConversationModel_Factory implements Factory<ConversationModel> {
  @Override
  public ConversationModel get() {
    return newInstance();
  }

  public static ConversationModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConversationModel newInstance() {
    return new ConversationModel();
  }

  private static final class InstanceHolder {
    private static final ConversationModel_Factory INSTANCE = new ConversationModel_Factory();
  }
}
