/*
 * Declares the injection method for AnchorIncomeListActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface AnchorIncomeListActivity_GeneratedInjector {
  void injectAnchorIncomeListActivity(AnchorIncomeListActivity anchorIncomeListActivity);
}
