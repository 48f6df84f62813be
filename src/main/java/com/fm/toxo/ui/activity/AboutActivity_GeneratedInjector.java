/*
 * Declares the injection method for AboutActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface AboutActivity_GeneratedInjector {
  void injectAboutActivity(AboutActivity aboutActivity);
}
