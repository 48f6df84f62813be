/*
 * Declares the injection method for RegisterAlbumsActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface RegisterAlbumsActivity_GeneratedInjector {
  void injectRegisterAlbumsActivity(RegisterAlbumsActivity registerAlbumsActivity);
}
