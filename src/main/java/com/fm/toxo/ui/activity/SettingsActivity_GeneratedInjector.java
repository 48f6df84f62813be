/*
 * Declares the injection method for SettingsActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
