/*
 * Declares the injection method for CountryListActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface CountryListActivity_GeneratedInjector {
  void injectCountryListActivity(CountryListActivity countryListActivity);
}
