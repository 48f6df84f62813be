/*
 * Registers GiftViewModel with Hilt. BindsModule maps it under its class name into a ViewModel
 * map, and KeyModule adds the same name to a string set.
 */
package com.fm.toxo.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GiftViewModel_HiltModules {
  private GiftViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must equal KeyModule.provide's returned string.
     */
    @Binds
    @IntoMap
    @StringKey("com.fm.toxo.viewmodel.GiftViewModel")
    public abstract ViewModel binds(GiftViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fm.toxo.viewmodel.GiftViewModel";
    }
  }
}
