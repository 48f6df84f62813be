/*
 * Adds IMViewModel to a map of ViewModel keyed by its class name, and adds that name to a set of
 * strings. The key and the set entry are the same literal and must change together.
 */
package com.fm.toxo.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IMViewModel_HiltModules {
  private IMViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fm.toxo.viewmodel.IMViewModel")
    public abstract ViewModel binds(IMViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fm.toxo.viewmodel.IMViewModel";
    }
  }
}
