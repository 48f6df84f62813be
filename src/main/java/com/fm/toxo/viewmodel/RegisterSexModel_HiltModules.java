/*
 * Makes RegisterSexModel available to Hilt under its fully qualified class name, with BindsModule
 * mapping that key to the model and KeyModule adding the key to a String set.
 */
package com.fm.toxo.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegisterSexModel_HiltModules {
  /**
   * The private constructor keeps this holder of the two nested modules from being instantiated
   * outside itself.
   */
  private RegisterSexModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fm.toxo.viewmodel.RegisterSexModel")
    public abstract ViewModel binds(RegisterSexModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fm.toxo.viewmodel.RegisterSexModel";
    }
  }
}
