/*
 * Binds the views of the activity_register_info layout to typed fields, so callers reach each
 * child without doing their own id lookups. Callers get an instance from one of the inflate
 * methods, which build the view tree and pass it to bind. They can also call bind directly on a
 * tree they already hold. bind resolves every child id in a fixed order and constructs the binding
 * only when all of them are found; otherwise it throws, so no instance ever exists with a missing
 * view. The fields are final and are assigned once in the private constructor.
 */
package com.fm.toxo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fm.toxo.R;

public final class ActivityRegisterInfoBinding implements ViewBinding {
  /**
   * Top-level view of the layout; getRoot returns this same object, which is the view inflate
   * attaches to the parent when asked to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNextInfo;

  @NonNull
  public final EditText etInvitationCode;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llBirthdayChoose;

  @NonNull
  public final LinearLayout llCountriesChoose;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvBirthRequired;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCountriesRequired;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitleCountries;

  @NonNull
  public final TextView tvTitleInfo;

  @NonNull
  public final TextView tvTitleInvitationCode;

  @NonNull
  public final TextView tvUseWarning;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor just stores the references it is given.
   */
  private ActivityRegisterInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnNextInfo, @NonNull EditText etInvitationCode,
      @NonNull EditText etNickname, @NonNull ImageView ivAvatar, @NonNull ImageView ivBg,
      @NonNull LinearLayout llBirthdayChoose, @NonNull LinearLayout llCountriesChoose,
      @NonNull RelativeLayout rlAvatar, @NonNull RelativeLayout rlContent, @NonNull TextView tvBirth,
      @NonNull TextView tvBirthRequired, @NonNull TextView tvBirthday,
      @NonNull TextView tvCountriesRequired, @NonNull TextView tvCountry,
      @NonNull TextView tvNickname, @NonNull TextView tvSkip,
      @NonNull TextView tvTitleCountries, @NonNull TextView tvTitleInfo,
      @NonNull TextView tvTitleInvitationCode, @NonNull TextView tvUseWarning) {
    this.rootView = rootView;
    this.btnNextInfo = btnNextInfo;
    this.etInvitationCode = etInvitationCode;
    this.etNickname = etNickname;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.llBirthdayChoose = llBirthdayChoose;
    this.llCountriesChoose = llCountriesChoose;
    this.rlAvatar = rlAvatar;
    this.rlContent = rlContent;
    this.tvBirth = tvBirth;
    this.tvBirthRequired = tvBirthRequired;
    this.tvBirthday = tvBirthday;
    this.tvCountriesRequired = tvCountriesRequired;
    this.tvCountry = tvCountry;
    this.tvNickname = tvNickname;
    this.tvSkip = tvSkip;
    this.tvTitleCountries = tvTitleCountries;
    this.tvTitleInfo = tvTitleInfo;
    this.tvTitleInvitationCode = tvTitleInvitationCode;
    this.tvUseWarning = tvUseWarning;
  }

  /**
   * Returns the root typed as RelativeLayout, which satisfies the ViewBinding contract with a
   * narrower return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must add it to a hierarchy.
   */
  @NonNull
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // for the root and returns the root itself rather than the parent; attaching is done
    // explicitly in the next step.
    View root = inflater.inflate(R.layout.activity_register_info, parent, false);
    // The view is attached before binding, so it is already in the parent when bind runs; if bind
    // then throws, the root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate; the root must be a RelativeLayout and must
   * contain every id below, or the call fails.
   */
  @NonNull
  public static ActivityRegisterInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in this order, and id always holds the one being looked up, so when
      // several views are absent only the first in this sequence is reported; for example, if both
      // et_nickname and tv_skip are missing, the block is left at et_nickname and tv_skip is never
      // searched.
      id = R.id.btn_next_info;
      // ViewBindings.findChildViewById searches below rootView and returns null, rather than
      // throwing, when no view carries the id.
      TextView btnNextInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnNextInfo == null) {
        break missingId;
      }

      id = R.id.et_invitation_code;
      EditText etInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (etInvitationCode == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_birthday_choose;
      LinearLayout llBirthdayChoose = ViewBindings.findChildViewById(rootView, id);
      if (llBirthdayChoose == null) {
        break missingId;
      }

      id = R.id.ll_countries_choose;
      LinearLayout llCountriesChoose = ViewBindings.findChildViewById(rootView, id);
      if (llCountriesChoose == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_birth_required;
      TextView tvBirthRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthRequired == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_countries_required;
      TextView tvCountriesRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvCountriesRequired == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title_countries;
      TextView tvTitleCountries = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCountries == null) {
        break missingId;
      }

      id = R.id.tv_title_info;
      TextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      id = R.id.tv_title_invitation_code;
      TextView tvTitleInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInvitationCode == null) {
        break missingId;
      }

      id = R.id.tv_use_warning;
      TextView tvUseWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvUseWarning == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout; that check happens
      // only after all twenty child lookups have succeeded.
      return new ActivityRegisterInfoBinding((RelativeLayout) rootView, btnNextInfo,
          etInvitationCode, etNickname, ivAvatar, ivBg, llBirthdayChoose, llCountriesChoose,
          rlAvatar, rlContent, tvBirth, tvBirthRequired, tvBirthday, tvCountriesRequired,
          tvCountry, tvNickname, tvSkip, tvTitleCountries, tvTitleInfo, tvTitleInvitationCode,
          tvUseWarning);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // "package:type/entry" form, so the message names the missing view instead of printing a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view in this class produces this same exception type, and its message carries
    // the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
