/*
 * Holds direct references to the identified views of the activity_my_agency layout so callers read
 * fields instead of searching the view tree each time. Either inflate overload builds the tree
 * from the layout resource and passes its root to bind. bind looks up each required id under that
 * root in a fixed order and wraps the included toolbar in its own LayoutToolbarBinding. It then
 * hands every result to the private constructor. If any id is not found, the lookup stops and a
 * NullPointerException naming that id is thrown instead of a partly filled binding being returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fm.toxo.R;

/** A view binding class for the layout activity_my_agency.xml. */
public final class ActivityMyAgencyBinding implements ViewBinding {
  /** The root view of this binding. Views with IDs are found relative to this view as well. */
  @NonNull
  private final ConstraintLayout rootView;

  /** The R.id.cl_anchor_count view of this binding. */
  @NonNull
  public final ConstraintLayout clAnchorCount;

  /** The R.id.include_toolbar view of this binding. */
  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  /** The R.id.ll_content view of this binding. */
  @NonNull
  public final LinearLayout llContent;

  /** The R.id.ll_information view of this binding. */
  @NonNull
  public final LinearLayout llInformation;

  /** The R.id.ll_member_income view of this binding. */
  @NonNull
  public final LinearLayout llMemberIncome;

  /** The R.id.tv_anchor_count view of this binding. */
  @NonNull
  public final TextView tvAnchorCount;

  /** The R.id.tv_anchor_count_t view of this binding. */
  @NonNull
  public final TextView tvAnchorCountT;

  /** The R.id.tv_month_income view of this binding. */
  @NonNull
  public final TextView tvMonthIncome;

  /** The R.id.tv_month_income_s view of this binding. */
  @NonNull
  public final TextView tvMonthIncomeS;

  /** The R.id.tv_org_invite_code view of this binding. */
  @NonNull
  public final TextView tvOrgInviteCode;

  /** The R.id.tv_org_name view of this binding. */
  @NonNull
  public final TextView tvOrgName;

  /** The R.id.tv_wallet_balance view of this binding. */
  @NonNull
  public final TextView tvWalletBalance;

  /** The R.id.tv_weekly_income view of this binding. */
  @NonNull
  public final TextView tvWeeklyIncome;

  /** The R.id.tv_weekly_income_t view of this binding. */
  @NonNull
  public final TextView tvWeeklyIncomeT;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each final field
   * is set exactly once and callers can read them without null checks. The includeToolbar argument
   * is already a wrapped binding, not the raw included view.
   */
  private ActivityMyAgencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnchorCount, @NonNull LayoutToolbarBinding includeToolbar,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llInformation,
      @NonNull LinearLayout llMemberIncome, @NonNull TextView tvAnchorCount,
      @NonNull TextView tvAnchorCountT, @NonNull TextView tvMonthIncome,
      @NonNull TextView tvMonthIncomeS, @NonNull TextView tvOrgInviteCode,
      @NonNull TextView tvOrgName, @NonNull TextView tvWalletBalance,
      @NonNull TextView tvWeeklyIncome, @NonNull TextView tvWeeklyIncomeT) {
    this.rootView = rootView;
    this.clAnchorCount = clAnchorCount;
    this.includeToolbar = includeToolbar;
    this.llContent = llContent;
    this.llInformation = llInformation;
    this.llMemberIncome = llMemberIncome;
    this.tvAnchorCount = tvAnchorCount;
    this.tvAnchorCountT = tvAnchorCountT;
    this.tvMonthIncome = tvMonthIncome;
    this.tvMonthIncomeS = tvMonthIncomeS;
    this.tvOrgInviteCode = tvOrgInviteCode;
    this.tvOrgName = tvOrgName;
    this.tvWalletBalance = tvWalletBalance;
    this.tvWeeklyIncome = tvWeeklyIncome;
    this.tvWeeklyIncomeT = tvWeeklyIncomeT;
  }

  /**
   * Returns the same ConstraintLayout that bind received; every other field is a view found
   * beneath this root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout parameters from a container
   * and stays detached until the caller places it.
   */
  @NonNull
  public static ActivityMyAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters for the
    // root. Attaching, when asked for, happens on the next line through addView, and that call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_agency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so the returned object refers to the same views that now
    // sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMyAgencyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned just before each lookup, so when a lookup returns null and the break leaves
    // this block, id still holds the id that failed. For example, if cl_anchor_count and
    // include_toolbar are found but ll_content is not, the break happens with id equal to
    // R.id.ll_content, and the message names ll_content. Because the lookups run in the order
    // written, only the first missing id is reported even when several are absent.
    missingId: {
      id = R.id.cl_anchor_count;
      ConstraintLayout clAnchorCount = ViewBindings.findChildViewById(rootView, id);
      if (clAnchorCount == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // The included toolbar is fetched as a plain View and checked for null before it is wrapped,
      // so a missing include is reported like any other missing view.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The constructor stores this wrapped binding, not the raw view, in includeToolbar.
      LayoutToolbarBinding binding_includeToolbar = LayoutToolbarBinding.bind(includeToolbar);

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_information;
      LinearLayout llInformation = ViewBindings.findChildViewById(rootView, id);
      if (llInformation == null) {
        break missingId;
      }

      id = R.id.ll_member_income;
      LinearLayout llMemberIncome = ViewBindings.findChildViewById(rootView, id);
      if (llMemberIncome == null) {
        break missingId;
      }

      id = R.id.tv_anchor_count;
      TextView tvAnchorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorCount == null) {
        break missingId;
      }

      id = R.id.tv_anchor_count_t;
      TextView tvAnchorCountT = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorCountT == null) {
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

      id = R.id.tv_org_invite_code;
      TextView tvOrgInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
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

      // Reached only when every lookup succeeded. The cast requires the layout's root to be a
      // ConstraintLayout; a root of any other type would raise ClassCastException here.
      return new ActivityMyAgencyBinding((ConstraintLayout) rootView, clAnchorCount,
          binding_includeToolbar, llContent, llInformation, llMemberIncome, tvAnchorCount,
          tvAnchorCountT, tvMonthIncome, tvMonthIncomeS, tvOrgInviteCode, tvOrgName,
          tvWalletBalance, tvWeeklyIncome, tvWeeklyIncomeT);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into its
    // readable resource name, so the message says which view the layout lacks rather than showing
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
