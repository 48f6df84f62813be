/*
 * Inflates or wraps the fragment_message layout: a FrameLayout root holding a FrameLayout
 * container, an ImageView and a RecyclerView. inflate() hands the new tree to bind(), which checks
 * the three IDs in a fixed order and stops at the first absent one. That ID's resource name goes
 * into the NullPointerException, so a layout missing both iv_message_bg and rv_recommend reports
 * only iv_message_bg.
 */
package com.fm.toxo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fm.toxo.R;

/**
 * Typed references to the views of R.layout.fragment_message. bind() finds every view first,
 * so every public field is non-null.
 */
public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout conversationListContainer;

  @NonNull
  public final ImageView ivMessageBg;

  @NonNull
  public final RecyclerView rvRecommend;

  private FragmentMessageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout conversationListContainer, @NonNull ImageView ivMessageBg,
      @NonNull RecyclerView rvRecommend) {
    this.rootView = rootView;
    this.conversationListContainer = conversationListContainer;
    this.ivMessageBg = ivMessageBg;
    this.rvRecommend = rvRecommend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; the view is added below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.conversation_list_container;
      // findChildViewById is generic, so the FrameLayout type is checked at this assignment: a
      // view with this ID but of another class throws ClassCastException here rather than giving
      // null.
      FrameLayout conversationListContainer = ViewBindings.findChildViewById(rootView, id);
      if (conversationListContainer == null) {
        break missingId;
      }

      id = R.id.iv_message_bg;
      ImageView ivMessageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageBg == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentMessageBinding((FrameLayout) rootView, conversationListContainer,
          ivMessageBg, rvRecommend);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
