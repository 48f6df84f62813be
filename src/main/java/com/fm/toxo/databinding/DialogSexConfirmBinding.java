/*
 * Binds R.layout.dialog_sex_confirm, holding its LinearLayout root and three required TextViews:
 * tv_cancel, tv_determine and tv_sex. bind() looks them up in that order and passes them to the
 * private constructor only when all three are found.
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
 * Typed references to the views of R.layout.dialog_sex_confirm. bind() finds every view first,
 * so every public field is non-null.
 */
public final class DialogSexConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDetermine;

  @NonNull
  public final TextView tvSex;

  private DialogSexConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDetermine, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDetermine = tvDetermine;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSexConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSexConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever attachToParent says, so the returned root is the layout's
    // own LinearLayout, which bind() casts.
    View root = inflater.inflate(R.layout.dialog_sex_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSexConfirmBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      // Lookups run in a fixed order, so when several IDs are missing only the first, here
      // tv_cancel, is reported.
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_determine;
      // Shares the constant R.id.tv_determine with dialog_prepared; each binding searches only its
      // own root.
      TextView tvDetermine = ViewBindings.findChildViewById(rootView, id);
      if (tvDetermine == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogSexConfirmBinding((LinearLayout) rootView, tvCancel, tvDetermine, tvSex);
    }
    // For example, with tv_sex absent, the first two lookups succeed, id ends as R.id.tv_sex, and
    // the NullPointerException message ends with a name like package:id/tv_sex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
