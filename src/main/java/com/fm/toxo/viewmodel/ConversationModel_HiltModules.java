/*
 * Binds ConversationModel into Hilt's ViewModel map under its class name through BindsModule.
 * KeyModule places the same name in a string set.
 */
package com.fm.toxo.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConversationModel_HiltModules {
  private ConversationModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key equal to the value returned by KeyModule.provide.
     */
    @Binds
    @IntoMap
    @StringKey("com.fm.toxo.viewmodel.ConversationModel")
    public abstract ViewModel binds(ConversationModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fm.toxo.viewmodel.ConversationModel";
    }
  }
}
