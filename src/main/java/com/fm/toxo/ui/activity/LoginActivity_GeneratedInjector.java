/*
 * Declares the injection method for LoginActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
