/*
 * Hilt wiring for FemaleRecommendViewModel. BindsModule adds the view model to a ViewModel map
 * under its fully qualified class name, and KeyModule contributes the same name to a set of
 * strings.
 */
package com.fm.toxo.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FemaleRecommendViewModel_HiltModules {
  private FemaleRecommendViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key identical to the string returned by KeyModule.provide.
     */
    @Binds
    @IntoMap
    @StringKey("com.fm.toxo.viewmodel.FemaleRecommendViewModel")
    public abstract ViewModel binds(FemaleRecommendViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fm.toxo.viewmodel.FemaleRecommendViewModel";
    }
  }
}
