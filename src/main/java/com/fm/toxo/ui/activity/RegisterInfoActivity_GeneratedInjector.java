/*
 * Declares the injection method for RegisterInfoActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface RegisterInfoActivity_GeneratedInjector {
  void injectRegisterInfoActivity(RegisterInfoActivity registerInfoActivity);
}
