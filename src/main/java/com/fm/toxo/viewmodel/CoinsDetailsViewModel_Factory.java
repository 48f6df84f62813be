/*
 * Dagger factory whose get() returns a new CoinsDetailsViewModel on each call. create() hands back
 * a single factory instance, kept in a nested holder class so it is built on first use.
 */
package com.fm.toxo.viewmodel;

import dagger.internal.Factory;

public final class CoinsDetailsViewModel_Factory implements Factory<CoinsDetailsViewModel> {
  @Override
  public CoinsDetailsViewModel get() {
    return newInstance();
  }

  public static CoinsDetailsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoinsDetailsViewModel newInstance() {
    return new CoinsDetailsViewModel();
  }

  private static final class InstanceHolder {
    private static final CoinsDetailsViewModel_Factory INSTANCE = new CoinsDetailsViewModel_Factory();
  }
}
