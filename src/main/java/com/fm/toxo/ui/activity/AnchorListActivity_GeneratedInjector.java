/*
 * Declares the injection method for AnchorListActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface AnchorListActivity_GeneratedInjector {
  void injectAnchorListActivity(AnchorListActivity anchorListActivity);
}
