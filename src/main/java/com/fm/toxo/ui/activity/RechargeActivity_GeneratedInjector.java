/*
 * Declares the injection method for RechargeActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface RechargeActivity_GeneratedInjector {
  void injectRechargeActivity(RechargeActivity rechargeActivity);
}
