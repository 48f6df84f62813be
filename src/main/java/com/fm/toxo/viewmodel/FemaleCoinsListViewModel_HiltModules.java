/*
 * Hooks FemaleCoinsListViewModel into Hilt. BindsModule places the view model into a ViewModel map
 * keyed by its fully qualified class name, and KeyModule adds the identical name to a string set.
 */
package com.fm.toxo.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FemaleCoinsListViewModel_HiltModules {
  private FemaleCoinsListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and KeyModule.provide's return value must match exactly.
     */
    @Binds
    @IntoMap
    @StringKey("com.fm.toxo.viewmodel.FemaleCoinsListViewModel")
    public abstract ViewModel binds(FemaleCoinsListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fm.toxo.viewmodel.FemaleCoinsListViewModel";
    }
  }
}
