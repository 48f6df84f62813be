/*
 * Inflates or wraps the layout_toolbar layout: its LinearLayout root, also exposed as llToolbar, a
 * Toolbar and a title TextView. bind() casts the root before any lookup, then finds toolbar and
 * tv_title in that order. It throws a NullPointerException naming the first of the two that is
 * absent.
 */
package com.fm.toxo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fm.toxo.R;

/**
 * Typed references to the views of R.layout.layout_toolbar. bind() finds every view first,
 * so every public field is non-null.
 */
public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llToolbar;

  /**
   * Typed as the AndroidX appcompat Toolbar, so a view of another Toolbar class under this ID
   * fails the assignment in bind() with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * When built by bind(), rootView and llToolbar are the same object, so getRoot() and llToolbar
   * return the same view.
   */
  private LayoutToolbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llToolbar,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llToolbar = llToolbar;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the missing view.
    int id;
    missingId: {
      // llToolbar is the root view itself.
      LinearLayout llToolbar = (LinearLayout) rootView;

      // A root that is not a LinearLayout has already failed at the cast above, so these lookups
      // only run on a root of the right type.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutToolbarBinding((LinearLayout) rootView, llToolbar, toolbar, tvTitle);
    }
    // id holds the toolbar or tv_title ID here, because the root cast sets no ID and either throws
    // or succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
