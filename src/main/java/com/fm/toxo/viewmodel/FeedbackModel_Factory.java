/*
 * Dagger factory that builds a new FeedbackModel each time get() runs, and shares one factory
 * instance through a lazily loaded holder.
 */
package com.fm.toxo.viewmodel;

import dagger.internal.Factory;

public final class FeedbackModel_Factory implements Factory<FeedbackModel> {
  @Override
  public FeedbackModel get() {
    return newInstance();
  }

  public static FeedbackModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeedbackModel newInstance() {
    return new FeedbackModel();
  }

  private static final class InstanceHolder {
    private static final FeedbackModel_Factory INSTANCE = new FeedbackModel_Factory();
  }
}
