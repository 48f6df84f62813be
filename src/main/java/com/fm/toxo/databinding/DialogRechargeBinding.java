/*
 * Binds R.layout.dialog_recharge: inflate() builds the tree, bind() looks up the included loading
 * layout, two RecyclerViews and three TextViews in a fixed order, and the private constructor
 * stores them. The include is wrapped in its own LayoutLoadingBinding, built from a view inside
 * this tree, so both bindings refer to parts of one hierarchy. Each lookup must succeed before the
 * next runs, so a single call reports at most one missing view.
 */
package com.fm.toxo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fm.toxo.R;

/**
 * Typed references to the views of R.layout.dialog_recharge. bind() finds every view first,
 * so every public field is non-null.
 */
public final class DialogRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Made by LayoutLoadingBinding.bind from the include_loading view, so its views are reached
   * through that binding, not through fields here.
   */
  @NonNull
  public final LayoutLoadingBinding includeLoading;

  @NonNull
  public final RecyclerView rvCoins;

  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvOptions;

  @NonNull
  public final TextView tvRecharge;

  private DialogRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutLoadingBinding includeLoading, @NonNull RecyclerView rvCoins,
      @NonNull RecyclerView rvVip, @NonNull TextView tvBalance, @NonNull TextView tvOptions,
      @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.includeLoading = includeLoading;
    this.rvCoins = rvCoins;
    this.rvVip = rvVip;
    this.tvBalance = tvBalance;
    this.tvOptions = tvOptions;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.include_loading;
      View includeLoading = ViewBindings.findChildViewById(rootView, id);
      if (includeLoading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_includeLoading = LayoutLoadingBinding.bind(includeLoading);

      id = R.id.rv_coins;
      // rvCoins and rvVip have the same class, RecyclerView, so only their IDs tell them apart;
      // swapping the IDs in the layout would swap the fields without any error.
      RecyclerView rvCoins = ViewBindings.findChildViewById(rootView, id);
      if (rvCoins == null) {
        break missingId;
      }

      id = R.id.rv_vip;
      RecyclerView rvVip = ViewBindings.findChildViewById(rootView, id);
      if (rvVip == null) {
        break missingId;
      }

      // R.id.tv_balance is the same constant used for dialog_gift and fragment_home, which hold
      // their own views with that ID; the lookup is scoped only by this rootView.
      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_options;
      TextView tvOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOptions == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogRechargeBinding((LinearLayout) rootView, binding_includeLoading, rvCoins,
          rvVip, tvBalance, tvOptions, tvRecharge);
    }
    // For example, if rv_vip is absent, the lookups stop after rv_coins succeeds, id is
    // R.id.rv_vip, and the message ends with a name like package:id/rv_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
