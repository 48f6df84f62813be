/*
 * Declares the injection method for FemaleCoinsListActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface FemaleCoinsListActivity_GeneratedInjector {
  void injectFemaleCoinsListActivity(FemaleCoinsListActivity femaleCoinsListActivity);
}
