/*
 * Binds the conversation screen. inflate builds R.layout.activity_conversation, and bind resolves
 * a FrameLayout container, a toolbar include, background, like, online-status and report images, a
 * right-side title LinearLayout, an SVGAImageView, and name and online-status text views. Every
 * one of these ids is required and checked in that order, and the first one not found stops
 * binding with a NullPointerException naming it. On success the RelativeLayout root and every
 * child are stored as final fields for the screen's code to read.
 */
package com.fm.toxo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fm.toxo.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityConversationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivChatLike;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final LinearLayout llRightTitle;

  /**
   * svga keeps its SVGAImageView type from the SVGA player library, so that view's own methods are
   * reachable without a cast.
   */
  @NonNull
  public final SVGAImageView svga;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnlineStatus;

  private ActivityConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull LayoutToolbarBinding includeToolbar,
      @NonNull ImageView ivBg, @NonNull ImageView ivChatLike, @NonNull ImageView ivOnlineStatus,
      @NonNull ImageView ivReport, @NonNull LinearLayout llRightTitle,
      @NonNull SVGAImageView svga, @NonNull TextView tvName, @NonNull TextView tvOnlineStatus) {
    this.rootView = rootView;
    this.container = container;
    this.includeToolbar = includeToolbar;
    this.ivBg = ivBg;
    this.ivChatLike = ivChatLike;
    this.ivOnlineStatus = ivOnlineStatus;
    this.ivReport = ivReport;
    this.llRightTitle = llRightTitle;
    this.svga = svga;
    this.tvName = tvName;
    this.tvOnlineStatus = tvOnlineStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so on any break it holds the failing id. If iv_report
    // were missing, the first five lookups would succeed and the message would name
    // R.id.iv_report.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar include is bound into a nested LayoutToolbarBinding right after it is found,
      // before the remaining image and text lookups.
      LayoutToolbarBinding binding_includeToolbar = LayoutToolbarBinding.bind(includeToolbar);

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_chat_like;
      ImageView ivChatLike = ViewBindings.findChildViewById(rootView, id);
      if (ivChatLike == null) {
        break missingId;
      }

      id = R.id.iv_online_status;
      ImageView ivOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineStatus == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ll_right_title;
      LinearLayout llRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (llRightTitle == null) {
        break missingId;
      }

      id = R.id.svga;
      SVGAImageView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. Casting the root to RelativeLayout throws
      // ClassCastException if the layout root is another type.
      return new ActivityConversationBinding((RelativeLayout) rootView, container,
          binding_includeToolbar, ivBg, ivChatLike, ivOnlineStatus, ivReport, llRightTitle, svga,
          tvName, tvOnlineStatus);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
