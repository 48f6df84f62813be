/*
 * Declares the injection method for ImageActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface ImageActivity_GeneratedInjector {
  void injectImageActivity(ImageActivity imageActivity);
}
