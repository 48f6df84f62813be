/*
 * Registers GooglePlayViewModel with Hilt. BindsModule puts the view model into a ViewModel map
 * keyed by its class name, and KeyModule contributes that same name to a string set.
 */
package com.fm.toxo.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GooglePlayViewModel_HiltModules {
  private GooglePlayViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match the value of KeyModule.provide.
     */
    @Binds
    @IntoMap
    @StringKey("com.fm.toxo.viewmodel.GooglePlayViewModel")
    public abstract ViewModel binds(GooglePlayViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fm.toxo.viewmodel.GooglePlayViewModel";
    }
  }
}
