/*
 * Hilt registration for CountryListViewModel. BindsModule maps the view model by its class name
 * into a ViewModel map, and KeyModule contributes that exact name to a set of strings.
 */
package com.fm.toxo.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CountryListViewModel_HiltModules {
  private CountryListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This string must equal the one KeyModule.provide returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.fm.toxo.viewmodel.CountryListViewModel")
    public abstract ViewModel binds(CountryListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fm.toxo.viewmodel.CountryListViewModel";
    }
  }
}
