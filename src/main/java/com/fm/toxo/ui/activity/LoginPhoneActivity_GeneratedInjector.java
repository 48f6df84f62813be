/*
 * Declares the injection method for LoginPhoneActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface LoginPhoneActivity_GeneratedInjector {
  void injectLoginPhoneActivity(LoginPhoneActivity loginPhoneActivity);
}
