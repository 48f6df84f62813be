/*
 * Turns an R.layout.dialog_gift tree into one object with a typed field for each required child.
 * inflate() builds the tree and passes its root to bind(), which looks up six children in a fixed
 * order and hands them to the private constructor for storing. Since the constructor is private,
 * every instance comes from bind(), so a caller gets either all six views or an exception. The
 * included loading layout is wrapped in its own LayoutLoadingBinding, built from a child of the
 * same tree.
 */
package com.fm.toxo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fm.toxo.R;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Typed references to the views of R.layout.dialog_gift. bind() finds every view first,
 * so every public field is non-null.
 */
public final class DialogGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by LayoutLoadingBinding.bind from the view with ID include_loading, not looked up view
   * by view here.
   */
  @NonNull
  public final LayoutLoadingBinding includeLoading;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final ViewPager2 viewPager;

  private DialogGiftBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutLoadingBinding includeLoading, @NonNull CircleIndicator3 indicator,
      @NonNull TextView tvBalance, @NonNull TextView tvRecharge, @NonNull TextView tvSend,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.includeLoading = includeLoading;
    this.indicator = indicator;
    this.tvBalance = tvBalance;
    this.tvRecharge = tvRecharge;
    this.tvSend = tvSend;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate() returns the layout's own root rather than the
    // parent, and that root is the view bind() must receive; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.dialog_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.include_loading;
      View includeLoading = ViewBindings.findChildViewById(rootView, id);
      if (includeLoading == null) {
        break missingId;
      }
      // Made before the later lookups, so if this call throws, id still holds R.id.include_loading
      // and the other five IDs are never looked up.
      LayoutLoadingBinding binding_includeLoading = LayoutLoadingBinding.bind(includeLoading);

      id = R.id.indicator;
      CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogGiftBinding((LinearLayout) rootView, binding_includeLoading, indicator,
          tvBalance, tvRecharge, tvSend, viewPager);
    }
    // Reached only through a break. For example, with tv_recharge absent, id is R.id.tv_recharge
    // and the message ends with a name like package:id/tv_recharge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
