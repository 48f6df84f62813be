/*
 * Binds the activity_me_info layout to fields covering its text inputs, avatar images, birthday
 * and country rows, scroll and list containers, labels and an included toolbar. Views come either
 * from inflate, which inflates the layout and forwards its root to bind, or from bind on an
 * existing root. bind checks the ids in field order and stops at the first one not found, throwing
 * a NullPointerException that carries its resource name. Only when all fourteen are found does it
 * call the private constructor.
 */
package com.fm.toxo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fm.toxo.R;

public final class ActivityMeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarBg;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvUseWarning;

  private ActivityMeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInviteCode, @NonNull EditText etNickname,
      @NonNull LayoutToolbarBinding includeToolbar, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivAvatarBg, @NonNull LinearLayout llBirthday,
      @NonNull LinearLayout llCountry, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBirthday,
      @NonNull TextView tvCountry, @NonNull TextView tvSave, @NonNull TextView tvSex,
      @NonNull TextView tvUseWarning) {
    this.rootView = rootView;
    this.etInviteCode = etInviteCode;
    this.etNickname = etNickname;
    this.includeToolbar = includeToolbar;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBg = ivAvatarBg;
    this.llBirthday = llBirthday;
    this.llCountry = llCountry;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.tvBirthday = tvBirthday;
    this.tvCountry = tvCountry;
    this.tvSave = tvSave;
    this.tvSex = tvSex;
    this.tvUseWarning = tvUseWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params written on the root in XML are not applied; use
    // the three-argument form to supply a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater derive the root's layout params from
    // parent while the add is done separately; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_me_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks here with id left on the failing entry, so the order below decides
    // which missing view is reported when several are absent. For example, a layout lacking both
    // et_nickname and tv_save reports et_nickname.
    missingId: {
      id = R.id.et_invite_code;
      EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The include is located as a plain View and then wrapped in its own binding before the
      // later lookups run.
      LayoutToolbarBinding binding_includeToolbar = LayoutToolbarBinding.bind(includeToolbar);

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg;
      ImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_country;
      LinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_use_warning;
      TextView tvUseWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvUseWarning == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root is cast to ConstraintLayout here,
      // after the lookups.
      return new ActivityMeInfoBinding((ConstraintLayout) rootView, etInviteCode, etNickname,
          binding_includeToolbar, ivAvatar, ivAvatarBg, llBirthday, llCountry, nestedScrollView,
          recyclerView, tvBirthday, tvCountry, tvSave, tvSex, tvUseWarning);
    }
    // getResourceName converts the value held in id to a readable name for the message, so the
    // error identifies the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
