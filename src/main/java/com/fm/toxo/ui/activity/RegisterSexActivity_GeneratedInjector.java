/*
 * Declares the injection method for RegisterSexActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface RegisterSexActivity_GeneratedInjector {
  void injectRegisterSexActivity(RegisterSexActivity registerSexActivity);
}
