/*
 * Declares the member-injection entry point that fills DemoListFragment's injected fields.
 */
package com.fm.toxo.demo;

public interface DemoListFragment_GeneratedInjector {
  void injectDemoListFragment(DemoListFragment demoListFragment);
}
