/*
 * Declares the member-injection entry point that fills DemoActivity's injected fields.
 */
package com.fm.toxo.demo;

public interface DemoActivity_GeneratedInjector {
  void injectDemoActivity(DemoActivity demoActivity);
}
