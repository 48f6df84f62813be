/*
 * Wires CoinsDetailsViewModel into Hilt. BindsModule adds the view model to a ViewModel map under
 * its fully qualified class name, and KeyModule contributes the identical name to a set of
 * strings.
 */
package com.fm.toxo.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CoinsDetailsViewModel_HiltModules {
  private CoinsDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key here and the string in KeyModule.provide must stay identical.
     */
    @Binds
    @IntoMap
    @StringKey("com.fm.toxo.viewmodel.CoinsDetailsViewModel")
    public abstract ViewModel binds(CoinsDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fm.toxo.viewmodel.CoinsDetailsViewModel";
    }
  }
}
