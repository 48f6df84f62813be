/*
 * Declares the injection method for LoginPhoneCodeActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface LoginPhoneCodeActivity_GeneratedInjector {
  void injectLoginPhoneCodeActivity(LoginPhoneCodeActivity loginPhoneCodeActivity);
}
