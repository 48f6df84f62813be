/*
 * Binds the activity_my_agency_anchor layout to fields for its content container, refresh layout,
 * list, and income and balance labels. It also holds two included layouts, for loading and
 * toolbar, as nested bindings. inflate inflates the layout and passes its root to bind, which
 * resolves each id in a fixed order and throws on the first one absent, naming it. Only a full set
 * of lookups reaches the private constructor, so an instance never holds a partial set of views.
 */
package com.fm.toxo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fm.toxo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyAgencyAnchorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutLoadingBinding includeLoading;

  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Required like every other field, so a layout without refresh_layout cannot be bound at all.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvMonthIncome;

  @NonNull
  public final TextView tvMonthIncomeS;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWalletBalance;

  @NonNull
  public final TextView tvWeeklyIncome;

  @NonNull
  public final TextView tvWeeklyIncomeT;

  private ActivityMyAgencyAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLoadingBinding includeLoading, @NonNull LayoutToolbarBinding includeToolbar,
      @NonNull LinearLayout llContent, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvMonthIncome,
      @NonNull TextView tvMonthIncomeS, @NonNull TextView tvOrgName, @NonNull TextView tvTime,
      @NonNull TextView tvWalletBalance, @NonNull TextView tvWeeklyIncome,
      @NonNull TextView tvWeeklyIncomeT) {
    this.rootView = rootView;
    this.includeLoading = includeLoading;
    this.includeToolbar = includeToolbar;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvMonthIncome = tvMonthIncome;
    this.tvMonthIncomeS = tvMonthIncomeS;
    this.tvOrgName = tvOrgName;
    this.tvTime = tvTime;
    this.tvWalletBalance = tvWalletBalance;
    this.tvWeeklyIncome = tvWeeklyIncome;
    this.tvWeeklyIncomeT = tvWeeklyIncomeT;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAgencyAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless, detached inflation; the returned root is not in any view hierarchy until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAgencyAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView attaches the root just as letting the inflater
    // attach would. It also keeps the inflated root, rather than the parent, as the view handed to
    // bind.
    View root = inflater.inflate(R.layout.activity_my_agency_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAgencyAnchorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Both includes are looked up first and bound immediately, and each step sets id before
    // searching, so a break leaves id on the entry that failed. For example, a layout without
    // tv_time passes the first eight lookups and is reported as missing tv_time.
    missingId: {
      id = R.id.include_loading;
      View includeLoading = ViewBindings.findChildViewById(rootView, id);
      if (includeLoading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_includeLoading = LayoutLoadingBinding.bind(includeLoading);

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_includeToolbar = LayoutToolbarBinding.bind(includeToolbar);

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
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

      id = R.id.tv_month_income;
      TextView tvMonthIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthIncome == null) {
        break missingId;
      }

      id = R.id.tv_month_income_s;
      TextView tvMonthIncomeS = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthIncomeS == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      id = R.id.tv_weekly_income;
      TextView tvWeeklyIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyIncome == null) {
        break missingId;
      }

      id = R.id.tv_weekly_income_t;
      TextView tvWeeklyIncomeT = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyIncomeT == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs here, after all twelve lookups; a root of another
      // type throws ClassCastException even though every id was found.
      return new ActivityMyAgencyAnchorBinding((ConstraintLayout) rootView, binding_includeLoading,
          binding_includeToolbar, llContent, recyclerView, refreshLayout, tvMonthIncome,
          tvMonthIncomeS, tvOrgName, tvTime, tvWalletBalance, tvWeeklyIncome, tvWeeklyIncomeT);
    }
    // Reached only by break; the exception is a NullPointerException carrying the missing view's
    // resource name, so callers catching by type must expect that class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
