/*
 * Binds MessageModel into a ViewModel map under "com.fm.toxo.viewmodel.MessageModel" and provides
 * the same string into a set. A repeated name in the set is kept only once, but a repeated map key
 * is a Dagger error.
 */
package com.fm.toxo.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MessageModel_HiltModules {
  private MessageModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fm.toxo.viewmodel.MessageModel")
    public abstract ViewModel binds(MessageModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fm.toxo.viewmodel.MessageModel";
    }
  }
}
