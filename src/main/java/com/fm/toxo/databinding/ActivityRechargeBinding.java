/*
 * Binds the activity_recharge layout, a ConstraintLayout root holding an image, a content
 * container, two RecyclerViews, a balance text view and an included toolbar. inflate creates the
 * views and passes the root to bind. bind resolves each id in a fixed order, wraps the toolbar
 * include, and returns a fully populated binding. If any required id is absent, it throws a
 * NullPointerException naming the first such id instead.
 */
package com.fm.toxo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fm.toxo.R;

/** A view binding class for the layout activity_recharge.xml. */
public final class ActivityRechargeBinding implements ViewBinding {
  /** The root view of this binding. Views with IDs are found relative to this view as well. */
  @NonNull
  private final ConstraintLayout rootView;

  /** The R.id.imageView view of this binding. */
  @NonNull
  public final ImageView imageView;

  /** The R.id.include_toolbar view of this binding. */
  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  /** The R.id.ll_content view of this binding. */
  @NonNull
  public final LinearLayout llContent;

  /** The R.id.rv_coins view of this binding. */
  @NonNull
  public final RecyclerView rvCoins;

  /** The R.id.rv_vip view of this binding. */
  @NonNull
  public final RecyclerView rvVip;

  /** The R.id.tv_balance view of this binding. */
  @NonNull
  public final TextView tvBalance;

  /**
   * Called only from bind with non-null values. rvCoins and rvVip share a type, so their argument
   * positions must line up with the call in bind or the two lists would be swapped without a
   * compile error.
   */
  private ActivityRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull LayoutToolbarBinding includeToolbar,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvCoins, @NonNull RecyclerView rvVip,
      @NonNull TextView tvBalance) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.includeToolbar = includeToolbar;
    this.llContent = llContent;
    this.rvCoins = rvCoins;
    this.rvVip = rvVip;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself here. parent only provides layout parameters, and the
    // addView below attaches on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress, so a null result breaks out with that id.
    // For example, if rv_coins is found but rv_vip is not, the break leaves id equal to
    // R.id.rv_vip, tv_balance is never looked up, and the message names rv_vip.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The stored field is this wrapped binding, not the raw include view.
      LayoutToolbarBinding binding_includeToolbar = LayoutToolbarBinding.bind(includeToolbar);

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_coins;
      RecyclerView rvCoins = ViewBindings.findChildViewById(rootView, id);
      if (rvCoins == null) {
        break missingId;
      }

      id = R.id.rv_vip;
      RecyclerView rvVip = ViewBindings.findChildViewById(rootView, id);
      if (rvVip == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type would raise
      // ClassCastException.
      return new ActivityRechargeBinding((ConstraintLayout) rootView, imageView,
          binding_includeToolbar, llContent, rvCoins, rvVip, tvBalance);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
