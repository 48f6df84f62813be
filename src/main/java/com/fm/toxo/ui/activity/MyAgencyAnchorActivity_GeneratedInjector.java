/*
 * Declares the injection method for MyAgencyAnchorActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface MyAgencyAnchorActivity_GeneratedInjector {
  void injectMyAgencyAnchorActivity(MyAgencyAnchorActivity myAgencyAnchorActivity);
}
