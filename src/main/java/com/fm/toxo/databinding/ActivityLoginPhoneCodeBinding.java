/*
 * Binds the views of the activity_login_phone_code layout to typed final fields, so callers reach
 * them without repeated lookups. Callers either call inflate, which inflates the layout and hands
 * the resulting root to bind, or call bind on a root they already hold. bind looks up each
 * required id in turn and throws on the first one not found, naming that id's resource. Otherwise
 * it builds the instance through the private constructor, so every field is set once and is
 * non-null afterwards. The toolbar entry is held as a nested LayoutToolbarBinding rather than as a
 * bare view.
 */
package com.fm.toxo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fm.toxo.R;
import com.jyn.vcview.VerificationCodeView;

public final class ActivityLoginPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCodeDescribe;

  @NonNull
  public final TextView tvCodeTitleMid;

  @NonNull
  public final TextView tvCodeTitleTop;

  @NonNull
  public final TextView tvLogCodeBack;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvTryAgain;

  @NonNull
  public final VerificationCodeView verificationCodeView;

  @NonNull
  public final WebView webView;

  private ActivityLoginPhoneCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutToolbarBinding includeToolbar, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llContent, @NonNull TextView tvCodeDescribe,
      @NonNull TextView tvCodeTitleMid, @NonNull TextView tvCodeTitleTop,
      @NonNull TextView tvLogCodeBack, @NonNull TextView tvSendCode, @NonNull TextView tvTryAgain,
      @NonNull VerificationCodeView verificationCodeView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.ivLogo = ivLogo;
    this.llContent = llContent;
    this.tvCodeDescribe = tvCodeDescribe;
    this.tvCodeTitleMid = tvCodeTitleMid;
    this.tvCodeTitleTop = tvCodeTitleTop;
    this.tvLogCodeBack = tvLogCodeBack;
    this.tvSendCode = tvSendCode;
    this.tvTryAgain = tvTryAgain;
    this.verificationCodeView = verificationCodeView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the root by hand below; the parent is
    // still passed so the inflater can build layout params for the root from it. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhoneCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so when a lookup returns null and breaks out of
    // this block, id still names the view that was missing. For example, if tv_send_code is
    // absent, the views found before it are dropped and the message below names tv_send_code.
    missingId: {
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_includeToolbar = LayoutToolbarBinding.bind(includeToolbar);

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_code_describe;
      TextView tvCodeDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeDescribe == null) {
        break missingId;
      }

      id = R.id.tv_code_title_mid;
      TextView tvCodeTitleMid = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTitleMid == null) {
        break missingId;
      }

      id = R.id.tv_code_title_top;
      TextView tvCodeTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTitleTop == null) {
        break missingId;
      }

      id = R.id.tv_log_code_back;
      TextView tvLogCodeBack = ViewBindings.findChildViewById(rootView, id);
      if (tvLogCodeBack == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_try_again;
      TextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      id = R.id.verification_code_view;
      VerificationCodeView verificationCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityLoginPhoneCodeBinding((RelativeLayout) rootView, binding_includeToolbar,
          ivLogo, llContent, tvCodeDescribe, tvCodeTitleMid, tvCodeTitleTop, tvLogCodeBack,
          tvSendCode, tvTryAgain, verificationCodeView, webView);
    }
    // Reached only by a break from the block above; getResourceName turns the integer id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
