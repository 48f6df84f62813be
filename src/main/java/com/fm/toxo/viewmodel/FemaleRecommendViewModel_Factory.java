/*
 * Dagger factory that returns a new FemaleRecommendViewModel on each get() call. create() hands
 * out one shared factory kept in a nested holder class that loads lazily on first use.
 */
package com.fm.toxo.viewmodel;

import dagger.internal.Factory;

public final class FemaleRecommendViewModel_Factory implements Factory<FemaleRecommendViewModel> {
  @Override
  public FemaleRecommendViewModel get() {
    return newInstance();
  }

  public static FemaleRecommendViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FemaleRecommendViewModel newInstance() {
    return new FemaleRecommendViewModel();
  }

  private static final class InstanceHolder {
    private static final FemaleRecommendViewModel_Factory INSTANCE = new FemaleRecommendViewModel_Factory();
  }
}
