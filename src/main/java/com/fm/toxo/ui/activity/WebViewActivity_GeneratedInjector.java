/*
 * Declares the injection method for WebViewActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
