/*
 * Declares the injection method for PersonalDetailsActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface PersonalDetailsActivity_GeneratedInjector {
  void injectPersonalDetailsActivity(PersonalDetailsActivity personalDetailsActivity);
}
