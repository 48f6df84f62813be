/*
 * Dagger factory whose get() constructs a new FemaleCoinsListViewModel every time. create()
 * returns one factory instance that lives in a nested holder and is built on first access.
 */
package com.fm.toxo.viewmodel;

import dagger.internal.Factory;

public final class FemaleCoinsListViewModel_Factory implements Factory<FemaleCoinsListViewModel> {
  @Override
  public FemaleCoinsListViewModel get() {
    return newInstance();
  }

  public static FemaleCoinsListViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FemaleCoinsListViewModel newInstance() {
    return new FemaleCoinsListViewModel();
  }

  private static final class InstanceHolder {
    private static final FemaleCoinsListViewModel_Factory INSTANCE = new FemaleCoinsListViewModel_Factory();
  }
}
