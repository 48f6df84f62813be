/*
 * Declares the injection method for WelcomeActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface WelcomeActivity_GeneratedInjector {
  void injectWelcomeActivity(WelcomeActivity welcomeActivity);
}
