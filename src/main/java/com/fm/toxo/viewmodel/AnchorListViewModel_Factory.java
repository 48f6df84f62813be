/*
 * Dagger factory whose get() builds a new AnchorListViewModel on every call, while create()
 * returns one shared factory held in a lazily loaded nested class.
 */
package com.fm.toxo.viewmodel;

import dagger.internal.Factory;

public final class AnchorListViewModel_Factory implements Factory<AnchorListViewModel> {
  @Override
  public AnchorListViewModel get() {
    return newInstance();
  }

  public static AnchorListViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnchorListViewModel newInstance() {
    return new AnchorListViewModel();
  }

  private static final class InstanceHolder {
    private static final AnchorListViewModel_Factory INSTANCE = new AnchorListViewModel_Factory();
  }
}
