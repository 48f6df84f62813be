/*
 * Binds R.layout.dialog_base_tips to its LinearLayout root and two TextViews, tvOk and tvTips.
 * inflate inflates without attaching, adds to the parent only on request, and passes the root to
 * bind, which finds tv_ok, then tv_tips, and throws naming the first one absent.
 */
package com.fm.toxo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fm.toxo.R;

/**
 * Typed references to the views of R.layout.dialog_base_tips. bind() finds every view first,
 * so every public field is non-null.
 */
public final class DialogBaseTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTips;

  private DialogBaseTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOk,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent set the root's layout params without adding it; addView
    // below then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_base_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseTipsBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the missing view.
    int id;
    // A break leaves id at the failed lookup: if tv_ok is present but tv_tips is not, the error
    // names tv_tips.
    missingId: {
      id = R.id.tv_ok;
      // Children of rootView are searched, not rootView itself; a tv_ok that is not a TextView
      // throws ClassCastException here.
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogBaseTipsBinding((LinearLayout) rootView, tvOk, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
