/*
 * Declares the injection method for CoinsDetailsActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface CoinsDetailsActivity_GeneratedInjector {
  void injectCoinsDetailsActivity(CoinsDetailsActivity coinsDetailsActivity);
}
