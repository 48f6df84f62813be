/*
 * Gives typed access to the activity_login layout: a CheckBox, two ImageViews, three LinearLayouts
 * and two TextViews under a RelativeLayout root. Callers inflate through either overload, which
 * both end in bind, or call bind on an existing tree. bind resolves all eight children by ID in
 * field order and throws on the first missing one, so a built instance has no null field.
 */
package com.fm.toxo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fm.toxo.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its RelativeLayout type comes from the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMoreLogin;

  @NonNull
  public final LinearLayout llFacebookLogin;

  @NonNull
  public final LinearLayout llGoogleLogin;

  @NonNull
  public final LinearLayout llPhoneLogin;

  @NonNull
  public final TextView tvXieyiPrivacy;

  @NonNull
  public final TextView tvXieyiUser;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull ImageView ivLogo, @NonNull ImageView ivMoreLogin,
      @NonNull LinearLayout llFacebookLogin, @NonNull LinearLayout llGoogleLogin,
      @NonNull LinearLayout llPhoneLogin, @NonNull TextView tvXieyiPrivacy,
      @NonNull TextView tvXieyiUser) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.ivLogo = ivLogo;
    this.ivMoreLogin = ivMoreLogin;
    this.llFacebookLogin = llFacebookLogin;
    this.llGoogleLogin = llGoogleLogin;
    this.llPhoneLogin = llPhoneLogin;
    this.tvXieyiPrivacy = tvXieyiPrivacy;
    this.tvXieyiUser = tvXieyiUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so the view is inflated without
    // parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the inflater returns the layout's own root rather than
    // parent, and bind needs that root. Attaching is left to addView, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first absent ID wins. For example, with cb_agree, iv_logo and iv_more_login found but
    // ll_facebook_login missing, id is R.id.ll_facebook_login and the four later lookups are
    // skipped.
    missingId: {
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, R.id.cb_agree);
      if (cbAgree == null) {
        id = R.id.cb_agree;
        break missingId;
      }

      ImageView ivLogo = ViewBindings.findChildViewById(rootView, R.id.iv_logo);
      if (ivLogo == null) {
        id = R.id.iv_logo;
        break missingId;
      }

      ImageView ivMoreLogin = ViewBindings.findChildViewById(rootView, R.id.iv_more_login);
      if (ivMoreLogin == null) {
        id = R.id.iv_more_login;
        break missingId;
      }

      LinearLayout llFacebookLogin = ViewBindings.findChildViewById(rootView, R.id.ll_facebook_login);
      if (llFacebookLogin == null) {
        id = R.id.ll_facebook_login;
        break missingId;
      }

      LinearLayout llGoogleLogin = ViewBindings.findChildViewById(rootView, R.id.ll_google_login);
      if (llGoogleLogin == null) {
        id = R.id.ll_google_login;
        break missingId;
      }

      LinearLayout llPhoneLogin = ViewBindings.findChildViewById(rootView, R.id.ll_phone_login);
      if (llPhoneLogin == null) {
        id = R.id.ll_phone_login;
        break missingId;
      }

      TextView tvXieyiPrivacy = ViewBindings.findChildViewById(rootView, R.id.tv_xieyi_privacy);
      if (tvXieyiPrivacy == null) {
        id = R.id.tv_xieyi_privacy;
        break missingId;
      }

      TextView tvXieyiUser = ViewBindings.findChildViewById(rootView, R.id.tv_xieyi_user);
      if (tvXieyiUser == null) {
        id = R.id.tv_xieyi_user;
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast assumes the root is a
      // RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, cbAgree, ivLogo, ivMoreLogin,
          llFacebookLogin, llGoogleLogin, llPhoneLogin, tvXieyiPrivacy, tvXieyiUser);
    }
    // getResourceName gives the package:type/entry form of the ID for the message. The
    // NullPointerException is raised before any instance exists, so a caller never holds a partly
    // filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
