/*
 * Declares the injection method for MeInfoActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface MeInfoActivity_GeneratedInjector {
  void injectMeInfoActivity(MeInfoActivity meInfoActivity);
}
