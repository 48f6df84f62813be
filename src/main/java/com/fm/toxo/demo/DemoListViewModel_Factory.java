/*
 * Dagger factory that builds DemoListViewModel with no dependencies; get returns a new instance on
 * every call, while create always returns one shared factory.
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
public final class DemoListViewModel_Factory implements Factory<DemoListViewModel> {
  @Override
  public DemoListViewModel get() {
    return newInstance();
  }

  public static DemoListViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DemoListViewModel newInstance() {
    return new DemoListViewModel();
  }

  // Holder idiom: the shared factory is built on the first create call.
  private static final class InstanceHolder {
    private static final DemoListViewModel_Factory INSTANCE = new DemoListViewModel_Factory();
  }
}
