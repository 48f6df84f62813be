/*
 * Collects the views of the activity_personal_details layout into final fields: buttons, images, a
 * RecyclerView, text views and an included toolbar. Code that fills the screen can then read them
 * directly. Control flows from either inflate overload into bind, which looks up every required id
 * under the root in declaration order and stops at the first one that is absent. bind calls the
 * private constructor only after all lookups succeed, so a returned instance never holds a null
 * view. The included toolbar is held as a LayoutToolbarBinding rather than as a bare View.
 */
package com.fm.toxo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fm.toxo.R;

/** A view binding class for the layout activity_personal_details.xml. */
public final class ActivityPersonalDetailsBinding implements ViewBinding {
  /** The root view of this binding. Views with IDs are found relative to this view as well. */
  @NonNull
  private final RelativeLayout rootView;

  /** The R.id.ib_chat view of this binding. */
  @NonNull
  public final ImageButton ibChat;

  /** The R.id.ib_video view of this binding. */
  @NonNull
  public final ImageButton ibVideo;

  /** The R.id.include_toolbar view of this binding. */
  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  /** The R.id.iv_bg_album view of this binding. */
  @NonNull
  public final ImageView ivBgAlbum;

  /** The R.id.iv_chat_like view of this binding. */
  @NonNull
  public final ImageView ivChatLike;

  /** The R.id.iv_country view of this binding. */
  @NonNull
  public final ImageView ivCountry;

  /** The R.id.iv_report view of this binding. */
  @NonNull
  public final ImageView ivReport;

  /** The R.id.iv_user_photo view of this binding. */
  @NonNull
  public final ImageView ivUserPhoto;

  /** The R.id.iv_vip view of this binding. */
  @NonNull
  public final ImageView ivVip;

  /** The R.id.ll_country_id view of this binding. */
  @NonNull
  public final LinearLayout llCountryId;

  /** The R.id.ll_follow view of this binding. */
  @NonNull
  public final LinearLayout llFollow;

  /** The R.id.rv_album view of this binding. */
  @NonNull
  public final RecyclerView rvAlbum;

  /** The R.id.tv_album_title view of this binding. */
  @NonNull
  public final TextView tvAlbumTitle;

  /** The R.id.tv_fans_count view of this binding. */
  @NonNull
  public final TextView tvFansCount;

  /** The R.id.tv_follow_count view of this binding. */
  @NonNull
  public final TextView tvFollowCount;

  /** The R.id.tv_not_album view of this binding. */
  @NonNull
  public final TextView tvNotAlbum;

  /** The R.id.tv_user_id view of this binding. */
  @NonNull
  public final TextView tvUserId;

  /** The R.id.tv_user_name view of this binding. */
  @NonNull
  public final TextView tvUserName;

  /**
   * Each parameter is copied into the field of the same name. The argument order must match the
   * call at the end of bind, because neighbouring parameters share types: two ImageButtons, six
   * ImageViews, two LinearLayouts and six TextViews. Swapping two of the same type would still
   * compile but would bind the wrong views.
   */
  private ActivityPersonalDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibChat, @NonNull ImageButton ibVideo,
      @NonNull LayoutToolbarBinding includeToolbar, @NonNull ImageView ivBgAlbum,
      @NonNull ImageView ivChatLike, @NonNull ImageView ivCountry, @NonNull ImageView ivReport,
      @NonNull ImageView ivUserPhoto, @NonNull ImageView ivVip, @NonNull LinearLayout llCountryId,
      @NonNull LinearLayout llFollow, @NonNull RecyclerView rvAlbum, @NonNull TextView tvAlbumTitle,
      @NonNull TextView tvFansCount, @NonNull TextView tvFollowCount, @NonNull TextView tvNotAlbum,
      @NonNull TextView tvUserId, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ibChat = ibChat;
    this.ibVideo = ibVideo;
    this.includeToolbar = includeToolbar;
    this.ivBgAlbum = ivBgAlbum;
    this.ivChatLike = ivChatLike;
    this.ivCountry = ivCountry;
    this.ivReport = ivReport;
    this.ivUserPhoto = ivUserPhoto;
    this.ivVip = ivVip;
    this.llCountryId = llCountryId;
    this.llFollow = llFollow;
    this.rvAlbum = rvAlbum;
    this.tvAlbumTitle = tvAlbumTitle;
    this.tvFansCount = tvFansCount;
    this.tvFollowCount = tvFollowCount;
    this.tvNotAlbum = tvNotAlbum;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the RelativeLayout root that bind received; every field is a view found beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given a container's layout
   * parameters.
   */
  @NonNull
  public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. parent is used only to build layout parameters, and the
    // conditional addView below does the attaching, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_personal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so the binding refers to the views now inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Before each lookup, id is set to the id about to be searched, so a break carries the failing
    // id out of the block. For example, if ib_chat and ib_video exist but include_toolbar does
    // not, the break leaves id equal to R.id.include_toolbar. The toolbar is never wrapped, and
    // the message names include_toolbar. Ids later in the sequence are not checked once one fails.
    missingId: {
      id = R.id.ib_chat;
      ImageButton ibChat = ViewBindings.findChildViewById(rootView, id);
      if (ibChat == null) {
        break missingId;
      }

      id = R.id.ib_video;
      ImageButton ibVideo = ViewBindings.findChildViewById(rootView, id);
      if (ibVideo == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // The include is fetched as a plain View and null-checked first; it is wrapped only after it
      // is known to exist.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_includeToolbar = LayoutToolbarBinding.bind(includeToolbar);

      id = R.id.iv_bg_album;
      ImageView ivBgAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivBgAlbum == null) {
        break missingId;
      }

      id = R.id.iv_chat_like;
      ImageView ivChatLike = ViewBindings.findChildViewById(rootView, id);
      if (ivChatLike == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_country_id;
      LinearLayout llCountryId = ViewBindings.findChildViewById(rootView, id);
      if (llCountryId == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.rv_album;
      // Only the RecyclerView reference is captured here; no adapter or layout manager is set on
      // it in this class.
      RecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_album_title;
      TextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle == null) {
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

      id = R.id.tv_not_album;
      TextView tvNotAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAlbum == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast assumes the layout root is a
      // RelativeLayout and would raise ClassCastException for any other root type.
      return new ActivityPersonalDetailsBinding((RelativeLayout) rootView, ibChat, ibVideo,
          binding_includeToolbar, ivBgAlbum, ivChatLike, ivCountry, ivReport, ivUserPhoto, ivVip,
          llCountryId, llFollow, rvAlbum, tvAlbumTitle, tvFansCount, tvFollowCount, tvNotAlbum,
          tvUserId, tvUserName);
    }
    // Reached only through a break. The numeric id left in id is turned into its resource name, so
    // the exception message identifies which required view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
