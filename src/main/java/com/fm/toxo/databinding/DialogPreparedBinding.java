/*
 * Binds R.layout.dialog_prepared, holding its LinearLayout root and one required TextView,
 * tv_determine, which bind() finds before the private constructor stores both.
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
 * Typed references to the views of R.layout.dialog_prepared. bind() finds every view first,
 * so every public field is non-null.
 */
public final class DialogPreparedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDetermine;

  /**
   * Private, so bind() is the only way to build an instance, and no instance can hold a view that
   * was not checked.
   */
  private DialogPreparedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDetermine) {
    this.rootView = rootView;
    this.tvDetermine = tvDetermine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreparedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreparedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_prepared, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreparedBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.tv_determine;
      // R.id.tv_determine is one constant shared with every layout that uses that ID, such as
      // dialog_sex_confirm, so which view is found depends only on the root searched.
      TextView tvDetermine = ViewBindings.findChildViewById(rootView, id);
      if (tvDetermine == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogPreparedBinding((LinearLayout) rootView, tvDetermine);
    }
    // The message always names tv_determine, since it is the only ID checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
