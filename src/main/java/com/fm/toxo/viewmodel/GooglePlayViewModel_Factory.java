/*
 * Dagger factory whose get() returns a fresh GooglePlayViewModel on every call. create() always
 * returns one factory instance held in a nested class that is loaded lazily.
 */
package com.fm.toxo.viewmodel;

import dagger.internal.Factory;

public final class GooglePlayViewModel_Factory implements Factory<GooglePlayViewModel> {
  @Override
  public GooglePlayViewModel get() {
    return newInstance();
  }

  public static GooglePlayViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GooglePlayViewModel newInstance() {
    return new GooglePlayViewModel();
  }

  private static final class InstanceHolder {
    private static final GooglePlayViewModel_Factory INSTANCE = new GooglePlayViewModel_Factory();
  }
}
