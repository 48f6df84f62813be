/*
 * Registers FeedbackModel with Hilt. BindsModule maps it by class name into a ViewModel map, and
 * KeyModule adds the same name to a string set.
 */
package com.fm.toxo.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FeedbackModel_HiltModules {
  private FeedbackModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must stay identical to KeyModule.provide's string.
     */
    @Binds
    @IntoMap
    @StringKey("com.fm.toxo.viewmodel.FeedbackModel")
    public abstract ViewModel binds(FeedbackModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fm.toxo.viewmodel.FeedbackModel";
    }
  }
}
