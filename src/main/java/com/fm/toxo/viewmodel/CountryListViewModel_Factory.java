/*
 * Dagger factory that makes a new CountryListViewModel per get() call. create() returns a single
 * factory stored in a nested holder that is initialized on first use.
 */
package com.fm.toxo.viewmodel;

import dagger.internal.Factory;

public final class CountryListViewModel_Factory implements Factory<CountryListViewModel> {
  @Override
  public CountryListViewModel get() {
    return newInstance();
  }

  public static CountryListViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CountryListViewModel newInstance() {
    return new CountryListViewModel();
  }

  private static final class InstanceHolder {
    private static final CountryListViewModel_Factory INSTANCE = new CountryListViewModel_Factory();
  }
}
