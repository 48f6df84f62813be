/*
 * Declares the injection method for MyAgencyActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface MyAgencyActivity_GeneratedInjector {
  void injectMyAgencyActivity(MyAgencyActivity myAgencyActivity);
}
