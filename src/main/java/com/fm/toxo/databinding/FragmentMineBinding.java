/*
 * Inflates or wraps the fragment_mine layout and exposes twenty-seven views under its LinearLayout
 * root: one ConstraintLayout, three ImageViews, twelve LinearLayouts and eleven TextViews. Both
 * inflate overloads end in bind(), which resolves each ID in declaration order and keeps the
 * current one in id. It either builds the binding from all of them or throws a
 * NullPointerException naming the first ID it could not find. Every view is required, so a layout
 * that drops any one of them fails binding as a whole.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fm.toxo.R;

/**
 * Typed references to the views of R.layout.fragment_mine. bind() finds every view first,
 * so every public field is non-null.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot(), typed as LinearLayout so callers get the root
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ConstraintLayout, so the layout's cl_me_info must be that class or a subclass, or
   * bind() throws ClassCastException when it assigns the lookup.
   */
  @NonNull
  public final ConstraintLayout clMeInfo;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llChatPrice;

  @NonNull
  public final LinearLayout llFemale;

  @NonNull
  public final LinearLayout llMale;

  @NonNull
  public final LinearLayout llMyAgency;

  @NonNull
  public final LinearLayout llMyCoupons;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final LinearLayout llVipTime;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final LinearLayout llWeeklyPayment;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceFemale;

  @NonNull
  public final TextView tvChatPrice;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCouponCount;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvVipDay;

  @NonNull
  public final TextView tvVipHour;

  @NonNull
  public final TextView tvWeeklyPayment;

  /**
   * Takes every view in the same order as the fields. It is private, so its only caller is bind(),
   * which passes arguments by position and must keep this order when a view is added or removed.
   * Views of the same class sit next to each other, so swapping two LinearLayout or TextView
   * arguments still compiles and silently mixes up the fields.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clMeInfo,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCountry, @NonNull ImageView ivVip,
      @NonNull LinearLayout llAbout, @NonNull LinearLayout llChatPrice,
      @NonNull LinearLayout llFemale, @NonNull LinearLayout llMale,
      @NonNull LinearLayout llMyAgency, @NonNull LinearLayout llMyCoupons,
      @NonNull LinearLayout llRecharge, @NonNull LinearLayout llSettings,
      @NonNull LinearLayout llVip, @NonNull LinearLayout llVipTime,
      @NonNull LinearLayout llWallet, @NonNull LinearLayout llWeeklyPayment,
      @NonNull TextView tvBalance, @NonNull TextView tvBalanceFemale,
      @NonNull TextView tvChatPrice, @NonNull TextView tvCode, @NonNull TextView tvCouponCount,
      @NonNull TextView tvFansCount, @NonNull TextView tvFollowCount,
      @NonNull TextView tvNickname, @NonNull TextView tvVipDay, @NonNull TextView tvVipHour,
      @NonNull TextView tvWeeklyPayment) {
    // Plain stores with no checks; non-null comes from bind() having checked every view before it
    // calls here, not from the constructor.
    this.rootView = rootView;
    this.clMeInfo = clMeInfo;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.ivVip = ivVip;
    this.llAbout = llAbout;
    this.llChatPrice = llChatPrice;
    this.llFemale = llFemale;
    this.llMale = llMale;
    this.llMyAgency = llMyAgency;
    this.llMyCoupons = llMyCoupons;
    this.llRecharge = llRecharge;
    this.llSettings = llSettings;
    this.llVip = llVip;
    this.llVipTime = llVipTime;
    this.llWallet = llWallet;
    this.llWeeklyPayment = llWeeklyPayment;
    this.tvBalance = tvBalance;
    this.tvBalanceFemale = tvBalanceFemale;
    this.tvChatPrice = tvChatPrice;
    this.tvCode = tvCode;
    this.tvCouponCount = tvCouponCount;
    this.tvFansCount = tvFansCount;
    this.tvFollowCount = tvFollowCount;
    this.tvNickname = tvNickname;
    this.tvVipDay = tvVipDay;
    this.tvVipHour = tvVipHour;
    this.tvWeeklyPayment = tvWeeklyPayment;
  }

  /**
   * Returns the top of the inflated tree, which contains every view held in the fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root's layout params from the XML are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view joins it below only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the missing view.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with one break,
    // instead of nesting twenty-seven checks.
    missingId: {
      id = R.id.cl_me_info;
      // findChildViewById is generic, so each typed assignment in this block also checks the
      // class: a view with the right ID but the wrong class throws ClassCastException here instead
      // of reaching the null check.
      ConstraintLayout clMeInfo = ViewBindings.findChildViewById(rootView, id);
      if (clMeInfo == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_chat_price;
      LinearLayout llChatPrice = ViewBindings.findChildViewById(rootView, id);
      if (llChatPrice == null) {
        break missingId;
      }

      // ll_female and ll_male are both looked up unconditionally, so the layout must define both.
      // A view hidden with GONE is still found by ID and passes the check.
      id = R.id.ll_female;
      LinearLayout llFemale = ViewBindings.findChildViewById(rootView, id);
      if (llFemale == null) {
        break missingId;
      }

      id = R.id.ll_male;
      LinearLayout llMale = ViewBindings.findChildViewById(rootView, id);
      if (llMale == null) {
        break missingId;
      }

      id = R.id.ll_my_agency;
      LinearLayout llMyAgency = ViewBindings.findChildViewById(rootView, id);
      if (llMyAgency == null) {
        break missingId;
      }

      id = R.id.ll_my_coupons;
      LinearLayout llMyCoupons = ViewBindings.findChildViewById(rootView, id);
      if (llMyCoupons == null) {
        break missingId;
      }

      id = R.id.ll_recharge;
      LinearLayout llRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.ll_vip_time;
      LinearLayout llVipTime = ViewBindings.findChildViewById(rootView, id);
      if (llVipTime == null) {
        break missingId;
      }

      id = R.id.ll_wallet;
      LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.ll_weekly_payment;
      LinearLayout llWeeklyPayment = ViewBindings.findChildViewById(rootView, id);
      if (llWeeklyPayment == null) {
        break missingId;
      }

      // From here on the lookups are TextViews, and the first missing view among all twenty-seven
      // decides the message: if tv_code and tv_nickname are both absent, the exception names
      // tv_code.
      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_female;
      TextView tvBalanceFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceFemale == null) {
        break missingId;
      }

      id = R.id.tv_chat_price;
      TextView tvChatPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvChatPrice == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_coupon_count;
      TextView tvCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCount == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_follow_count;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_vip_day;
      TextView tvVipDay = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDay == null) {
        break missingId;
      }

      id = R.id.tv_vip_hour;
      TextView tvVipHour = ViewBindings.findChildViewById(rootView, id);
      if (tvVipHour == null) {
        break missingId;
      }

      // This is the last lookup; control reaches the constructor only after it succeeds, so no
      // partly built binding ever exists.
      id = R.id.tv_weekly_payment;
      TextView tvWeeklyPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyPayment == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentMineBinding((LinearLayout) rootView, clMeInfo, ivAvatar, ivCountry,
          ivVip, llAbout, llChatPrice, llFemale, llMale, llMyAgency, llMyCoupons, llRecharge,
          llSettings, llVip, llVipTime, llWallet, llWeeklyPayment, tvBalance, tvBalanceFemale,
          tvChatPrice, tvCode, tvCouponCount, tvFansCount, tvFollowCount, tvNickname, tvVipDay,
          tvVipHour, tvWeeklyPayment);
    }
    // Only reached by a break, so id always holds an assigned lookup here; a missing ll_wallet,
    // for example, is reported by its full resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate() and bind() need no catch, and a layout
    // without one of these views fails at its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
