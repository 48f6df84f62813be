/*
 * Dagger factory that builds a new GiftViewModel on every get() and shares a single factory
 * through a lazily loaded holder class.
 */
package com.fm.toxo.viewmodel;

import dagger.internal.Factory;

public final class GiftViewModel_Factory implements Factory<GiftViewModel> {
  @Override
  public GiftViewModel get() {
    return newInstance();
  }

  public static GiftViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GiftViewModel newInstance() {
    return new GiftViewModel();
  }

  private static final class InstanceHolder {
    private static final GiftViewModel_Factory INSTANCE = new GiftViewModel_Factory();
  }
}
