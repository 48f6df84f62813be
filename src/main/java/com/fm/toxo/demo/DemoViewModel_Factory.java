/*
 * Dagger factory that builds DemoViewModel with no dependencies; get returns a fresh instance on
 * every call, and create always returns one shared factory.
 */
package com.fm.toxo.demo;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DemoViewModel_Factory implements Factory<DemoViewModel> {
  @Override
  public DemoViewModel get() {
    return newInstance();
  }

  public static DemoViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DemoViewModel newInstance() {
    return new DemoViewModel();
  }

  // Holder idiom: the shared factory is built on the first create call.
  private static final class InstanceHolder {
    private static final DemoViewModel_Factory INSTANCE = new DemoViewModel_Factory();
  }
}
