/*
 * Binds R.layout.dialog_bind_mobile: a LinearLayout root with a single ImageView, ivBindMobile.
 * inflate inflates detached, optionally attaches, then binds; bind makes one lookup and either
 * returns the binding or throws naming iv_bind_mobile.
 */
package com.fm.toxo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fm.toxo.R;

/**
 * Typed references to the views of R.layout.dialog_bind_mobile. bind() finds every view first,
 * so every public field is non-null.
 */
public final class DialogBindMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBindMobile;

  /**
   * Private; instances come only from bind.
   */
  private DialogBindMobileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBindMobile) {
    this.rootView = rootView;
    this.ivBindMobile = ivBindMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only contributes layout params; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_bind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindMobileBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.iv_bind_mobile;
      // Only the views below rootView are searched; if rootView is not a ViewGroup, the lookup
      // returns null and bind throws.
      ImageView ivBindMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivBindMobile == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogBindMobileBinding((LinearLayout) rootView, ivBindMobile);
    }
    // With one lookup, id can only be R.id.iv_bind_mobile here, so the message always names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
