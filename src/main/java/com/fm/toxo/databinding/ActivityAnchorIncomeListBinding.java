/*
 * Binds the anchor income list screen. inflate builds R.layout.activity_anchor_income_list, and
 * bind looks up a loading include, a toolbar include, a radio group with day and week buttons, a
 * RecyclerView, a SmartRefreshLayout and a time label. bind checks them in that order and stops at
 * the first absent id, throwing with that id's resource name. When all are found, the root
 * LinearLayout and every view are stored in final fields for the screen to use.
 */
package com.fm.toxo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fm.toxo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAnchorIncomeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutLoadingBinding includeLoading;

  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  /**
   * rbDay and rbWeek are found by their own ids, separately from the group, so each must exist in
   * the layout. This binding does not check that they sit inside radioGroup.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbDay;

  @NonNull
  public final RadioButton rbWeek;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTime;

  private ActivityAnchorIncomeListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutLoadingBinding includeLoading, @NonNull LayoutToolbarBinding includeToolbar,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbDay, @NonNull RadioButton rbWeek,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.includeLoading = includeLoading;
    this.includeToolbar = includeToolbar;
    this.radioGroup = radioGroup;
    this.rbDay = rbDay;
    this.rbWeek = rbWeek;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnchorIncomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnchorIncomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root and not parent. Parent
    // still provides layout params, and addView below attaches the root only when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_anchor_income_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnchorIncomeListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out to the throw below, and full success returns
    // from inside it. The code after the block therefore runs only when a view is missing.
    missingId: {
      id = R.id.include_loading;
      View includeLoading = ViewBindings.findChildViewById(rootView, id);
      if (includeLoading == null) {
        break missingId;
      }
      // The view found for the loading include is wrapped in a LayoutLoadingBinding before the
      // next lookup starts.
      LayoutLoadingBinding binding_includeLoading = LayoutLoadingBinding.bind(includeLoading);

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_includeToolbar = LayoutToolbarBinding.bind(includeToolbar);

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_day;
      RadioButton rbDay = ViewBindings.findChildViewById(rootView, id);
      if (rbDay == null) {
        break missingId;
      }

      id = R.id.rb_week;
      RadioButton rbWeek = ViewBindings.findChildViewById(rootView, id);
      if (rbWeek == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout's root is some other view
      // type.
      return new ActivityAnchorIncomeListBinding((LinearLayout) rootView, binding_includeLoading,
          binding_includeToolbar, radioGroup, rbDay, rbWeek, recyclerView, refreshLayout, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
