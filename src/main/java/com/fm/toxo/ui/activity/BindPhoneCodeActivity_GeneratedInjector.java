/*
 * Declares the injection method for BindPhoneCodeActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface BindPhoneCodeActivity_GeneratedInjector {
  void injectBindPhoneCodeActivity(BindPhoneCodeActivity bindPhoneCodeActivity);
}
