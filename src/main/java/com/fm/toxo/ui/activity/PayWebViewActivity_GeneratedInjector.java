/*
 * Declares the injection method for PayWebViewActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface PayWebViewActivity_GeneratedInjector {
  void injectPayWebViewActivity(PayWebViewActivity payWebViewActivity);
}
