/*
 * Declares the injection method for AgencyInfoActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface AgencyInfoActivity_GeneratedInjector {
  void injectAgencyInfoActivity(AgencyInfoActivity agencyInfoActivity);
}
