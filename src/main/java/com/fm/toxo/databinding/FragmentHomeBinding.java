/*
 * Binds R.layout.fragment_home, whose root is a FrameLayout holding seven required children: an
 * ImageView, a LinearLayout, a SwitchCompat, a TabLayout, two TextViews and a ViewPager2.
 * inflate() builds the tree and passes the root to bind(), which looks the children up in a fixed
 * order and stops at the first missing one. Only when all seven are found does the private
 * constructor store them, so every field of a built instance refers into the same tree.
 */
package com.fm.toxo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fm.toxo.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Typed references to the views of R.layout.fragment_home. bind() finds every view first,
 * so every public field is non-null.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot() typed as FrameLayout, so the layout's root must be one; bind() casts to
   * that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHomeBg;

  /**
   * A LinearLayout found by ID inside the tree, separate from the root; it is only a child and is
   * never what getRoot() returns.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SwitchCompat switchOpen;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvQuickMatch;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHomeBg,
      @NonNull LinearLayout llContent, @NonNull SwitchCompat switchOpen,
      @NonNull TabLayout tabLayout, @NonNull TextView tvBalance, @NonNull TextView tvQuickMatch,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivHomeBg = ivHomeBg;
    this.llContent = llContent;
    this.switchOpen = switchOpen;
    this.tabLayout = tabLayout;
    this.tvBalance = tvBalance;
    this.tvQuickMatch = tvQuickMatch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind() receives the FrameLayout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the missing view.
    int id;
    missingId: {
      // With several IDs missing, only the first in this order is reported, and iv_home_bg is
      // checked before all the others.
      id = R.id.iv_home_bg;
      ImageView ivHomeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBg == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.switch_open;
      SwitchCompat switchOpen = ViewBindings.findChildViewById(rootView, id);
      if (switchOpen == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      // R.id.tv_balance is shared with dialog_gift and dialog_recharge; the lookup is limited to
      // this rootView.
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_quick_match;
      TextView tvQuickMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickMatch == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentHomeBinding((FrameLayout) rootView, ivHomeBg, llContent, switchOpen,
          tabLayout, tvBalance, tvQuickMatch, viewPager);
    }
    // For example, with tab_layout absent, the first three lookups succeed, id is R.id.tab_layout,
    // and the message ends with a name like package:id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
