/*
 * Inflates or wraps the layout_loading layout, whose ConstraintLayout root is exposed both through
 * getRoot() and as the public clLoading field. bind() does no ID lookups at all; it only casts the
 * root. It therefore never throws NullPointerException, only ClassCastException when the root is
 * another class.
 */
package com.fm.toxo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fm.toxo.R;

/**
 * Typed references to the views of R.layout.layout_loading. bind() finds every view first,
 * so every public field is non-null.
 */
public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLoading;

  /**
   * When built by bind(), both arguments are the same object, so changes made through clLoading
   * are changes to the root.
   */
  private LayoutLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoading) {
    this.rootView = rootView;
    this.clLoading = clLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No ID is checked after inflating, so any layout whose root is a ConstraintLayout binds
    // successfully.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // clLoading is the root view itself.
    ConstraintLayout clLoading = (ConstraintLayout) rootView;

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new LayoutLoadingBinding((ConstraintLayout) rootView, clLoading);
  }
}
