/*
 * Declares the injection method for MainActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
