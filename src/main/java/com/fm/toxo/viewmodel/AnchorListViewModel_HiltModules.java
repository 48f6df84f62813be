/*
 * Registers AnchorListViewModel with Hilt through two Dagger modules. BindsModule puts the
 * instance into a ViewModel map keyed by its class name, and KeyModule adds that same name to a
 * string set.
 */
package com.fm.toxo.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AnchorListViewModel_HiltModules {
  private AnchorListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match the string returned by KeyModule.provide.
     */
    @Binds
    @IntoMap
    @StringKey("com.fm.toxo.viewmodel.AnchorListViewModel")
    public abstract ViewModel binds(AnchorListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fm.toxo.viewmodel.AnchorListViewModel";
    }
  }
}
