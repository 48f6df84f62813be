/*
 * Registers DemoListViewModel with Hilt under its class-name string: BindsModule puts it into a
 * String-to-ViewModel map and KeyModule adds that same key to a String set.
 */
package com.fm.toxo.demo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DemoListViewModel_HiltModules {
  private DemoListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fm.toxo.demo.DemoListViewModel")
    public abstract ViewModel binds(DemoListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fm.toxo.demo.DemoListViewModel";
    }
  }
}
