/*
 * Declares the injection method for BindPhoneActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface BindPhoneActivity_GeneratedInjector {
  void injectBindPhoneActivity(BindPhoneActivity bindPhoneActivity);
}
