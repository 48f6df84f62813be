/*
 * Declares the single entry point through which a BaseApplication instance receives its injected
 * members.
 */
package com.fm.toxo.base;

public interface BaseApplication_GeneratedInjector {
  void injectBaseApplication(BaseApplication baseApplication);
}
