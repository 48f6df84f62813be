/*
 * Binds activity_test: a ConstraintLayout root with an included toolbar, a LinearLayout, a WebView
 * and two custom views, BulletView and LiveCardView, each found by id and typed by its declared
 * class. bind resolves the ids in order and creates the nested toolbar binding as soon as the
 * include appears. The first id that resolves to nothing ends the lookups and is reported in a
 * NullPointerException.
 */
package com.fm.toxo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fm.toxo.R;
import com.fm.toxo.view.barrage.BulletView;
import com.fm.toxo.view.barrage.LiveCardView;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Typed as the custom class; the generic lookup result is assigned to it without a check, so a
   * view with this id but of another class fails with ClassCastException inside bind.
   */
  @NonNull
  public final BulletView viewBullet;

  @NonNull
  public final LiveCardView viewCard;

  @NonNull
  public final WebView webView;

  private ActivityTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding includeToolbar, @NonNull LinearLayout llContent,
      @NonNull BulletView viewBullet, @NonNull LiveCardView viewCard, @NonNull WebView webView) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.llContent = llContent;
    this.viewBullet = viewBullet;
    this.viewCard = viewCard;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As with the other inflate overload here, a null parent is allowed only when attachToParent is
   * false.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Built immediately from the include's root, ahead of the ll_content, view_bullet, view_card
      // and web_view lookups.
      LayoutToolbarBinding binding_includeToolbar = LayoutToolbarBinding.bind(includeToolbar);

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.view_bullet;
      BulletView viewBullet = ViewBindings.findChildViewById(rootView, id);
      if (viewBullet == null) {
        break missingId;
      }

      id = R.id.view_card;
      LiveCardView viewCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCard == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups have succeeded; any other
      // root type throws ClassCastException here.
      return new ActivityTestBinding((ConstraintLayout) rootView, binding_includeToolbar, llContent,
          viewBullet, viewCard, webView);
    }
    // Converts the id left by the break into its resource name, so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
