/*
 * Hilt entry point installed in the fragment component; its single method injects bindings into a
 * GiftDialogFragment.
 */
package com.fm.toxo.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GiftDialogFragment_GeneratedInjector {
  void injectGiftDialogFragment(GiftDialogFragment giftDialogFragment);
}
