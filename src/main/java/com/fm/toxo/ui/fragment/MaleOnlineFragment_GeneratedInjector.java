/*
 * Hilt entry point installed in the fragment component whose method injects bindings into a
 * MaleOnlineFragment.
 */
package com.fm.toxo.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MaleOnlineFragment_GeneratedInjector {
  void injectMaleOnlineFragment(MaleOnlineFragment maleOnlineFragment);
}
