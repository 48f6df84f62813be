/*
 * Declares the injection method for GuideActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface GuideActivity_GeneratedInjector {
  void injectGuideActivity(GuideActivity guideActivity);
}
