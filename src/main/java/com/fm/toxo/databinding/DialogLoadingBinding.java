/*
 * Wraps R.layout.dialog_loading, which exposes no child views: inflate() builds the tree and
 * bind() only casts its root to LinearLayout.
 */
package com.fm.toxo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fm.toxo.R;

/**
 * Typed references to the views of R.layout.dialog_loading. bind() finds every view first,
 * so every public field is non-null.
 */
public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No ID lookups happen here, so unlike the other bindings this bind() never throws the
   * missing-view NullPointerException; any view that is a LinearLayout or a subclass of it is
   * accepted.
   */
  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new DialogLoadingBinding((LinearLayout) rootView);
  }
}
