/*
 * Gives typed access to the activity_login_phone layout: an EditText, the toolbar include as its
 * own binding, two ImageViews, a LinearLayout and four TextViews, all under a RelativeLayout root.
 * Both inflate overloads end in bind, which resolves the nine children by ID in field order and
 * throws on the first absent one. As a result, every public field of a built instance is non-null.
 */
package com.fm.toxo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fm.toxo.R;

public final class ActivityLoginPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPhone;

  /**
   * The toolbar include is kept as a LayoutToolbarBinding, so its inner views are reached through
   * it rather than looked up again.
   */
  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivLoginNext;

  /**
   * The iv_logo ID is also bound in activity_login. Lookups are scoped to the root passed to bind,
   * so the two layouts do not clash.
   */
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvTitleMid;

  @NonNull
  public final TextView tvTitleTop;

  private ActivityLoginPhoneBinding(@NonNull RelativeLayout rootView, @NonNull EditText etPhone,
      @NonNull LayoutToolbarBinding includeToolbar, @NonNull ImageView ivLoginNext,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llContent, @NonNull TextView tvCountry,
      @NonNull TextView tvDescribe, @NonNull TextView tvTitleMid, @NonNull TextView tvTitleTop) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.includeToolbar = includeToolbar;
    this.ivLoginNext = ivLoginNext;
    this.ivLogo = ivLogo;
    this.llContent = llContent;
    this.tvCountry = tvCountry;
    this.tvDescribe = tvDescribe;
    this.tvTitleMid = tvTitleMid;
    this.tvTitleTop = tvTitleTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than parent, which is what bind
    // needs. Attaching is done only by addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first absent ID. For example, if et_phone is found but include_toolbar
    // is not, id becomes R.id.include_toolbar and no later view is searched.
    missingId: {
      EditText etPhone = ViewBindings.findChildViewById(rootView, R.id.et_phone);
      if (etPhone == null) {
        id = R.id.et_phone;
        break missingId;
      }

      View includeToolbar = ViewBindings.findChildViewById(rootView, R.id.include_toolbar);
      if (includeToolbar == null) {
        id = R.id.include_toolbar;
        break missingId;
      }
      // Wrapping happens only after the null check, so LayoutToolbarBinding.bind is never handed
      // null from this method.
      LayoutToolbarBinding binding_includeToolbar = LayoutToolbarBinding.bind(includeToolbar);

      ImageView ivLoginNext = ViewBindings.findChildViewById(rootView, R.id.iv_login_next);
      if (ivLoginNext == null) {
        id = R.id.iv_login_next;
        break missingId;
      }

      ImageView ivLogo = ViewBindings.findChildViewById(rootView, R.id.iv_logo);
      if (ivLogo == null) {
        id = R.id.iv_logo;
        break missingId;
      }

      LinearLayout llContent = ViewBindings.findChildViewById(rootView, R.id.ll_content);
      if (llContent == null) {
        id = R.id.ll_content;
        break missingId;
      }

      TextView tvCountry = ViewBindings.findChildViewById(rootView, R.id.tv_country);
      if (tvCountry == null) {
        id = R.id.tv_country;
        break missingId;
      }

      TextView tvDescribe = ViewBindings.findChildViewById(rootView, R.id.tv_describe);
      if (tvDescribe == null) {
        id = R.id.tv_describe;
        break missingId;
      }

      TextView tvTitleMid = ViewBindings.findChildViewById(rootView, R.id.tv_title_mid);
      if (tvTitleMid == null) {
        id = R.id.tv_title_mid;
        break missingId;
      }

      TextView tvTitleTop = ViewBindings.findChildViewById(rootView, R.id.tv_title_top);
      if (tvTitleTop == null) {
        id = R.id.tv_title_top;
        break missingId;
      }

      // The cast assumes a RelativeLayout root, matching the type getRoot returns.
      return new ActivityLoginPhoneBinding((RelativeLayout) rootView, etPhone, binding_includeToolbar,
          ivLoginNext, ivLogo, llContent, tvCountry, tvDescribe, tvTitleMid, tvTitleTop);
    }
    // The ID becomes its package:type/entry resource name, so the thrown message names the view,
    // for example ending in id/tv_title_top when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
