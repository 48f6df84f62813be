/*
 * Declares the injection method for TestActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface TestActivity_GeneratedInjector {
  void injectTestActivity(TestActivity testActivity);
}
