/*
 * Binds the activity_register_albums layout: a RelativeLayout root with two card views, two image
 * views, an album container, an inner content RelativeLayout, two text views and an included
 * toolbar. Either inflate overload builds the tree and hands the root to bind. bind checks each
 * required id in order and builds the binding only when every one is present. Otherwise it throws
 * a NullPointerException naming the first id it could not find, so callers never receive an
 * instance with null fields.
 */
package com.fm.toxo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fm.toxo.R;

/** A view binding class for the layout activity_register_albums.xml. */
public final class ActivityRegisterAlbumsBinding implements ViewBinding {
  /** The root view of this binding. Views with IDs are found relative to this view as well. */
  @NonNull
  private final RelativeLayout rootView;

  /** The R.id.cv_image_1 view of this binding. */
  @NonNull
  public final CardView cvImage1;

  /** The R.id.cv_image_2 view of this binding. */
  @NonNull
  public final CardView cvImage2;

  /** The R.id.include_toolbar view of this binding. */
  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  /** The R.id.iv_info_add1 view of this binding. */
  @NonNull
  public final ImageView ivInfoAdd1;

  /** The R.id.iv_info_add2 view of this binding. */
  @NonNull
  public final ImageView ivInfoAdd2;

  /** The R.id.ll_info_album view of this binding. */
  @NonNull
  public final LinearLayout llInfoAlbum;

  /** The R.id.rl_content view of this binding. */
  @NonNull
  public final RelativeLayout rlContent;

  /** The R.id.tv_album_tips view of this binding. */
  @NonNull
  public final TextView tvAlbumTips;

  /** The R.id.tv_submit_photo view of this binding. */
  @NonNull
  public final TextView tvSubmitPhoto;

  /**
   * Only bind calls this. The pairs cvImage1/cvImage2 and ivInfoAdd1/ivInfoAdd2 share types, so
   * their argument order must match the call in bind. A swap would compile but would attach each
   * field to the other view.
   */
  private ActivityRegisterAlbumsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvImage1, @NonNull CardView cvImage2,
      @NonNull LayoutToolbarBinding includeToolbar, @NonNull ImageView ivInfoAdd1,
      @NonNull ImageView ivInfoAdd2, @NonNull LinearLayout llInfoAlbum,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvAlbumTips,
      @NonNull TextView tvSubmitPhoto) {
    this.rootView = rootView;
    this.cvImage1 = cvImage1;
    this.cvImage2 = cvImage2;
    this.includeToolbar = includeToolbar;
    this.ivInfoAdd1 = ivInfoAdd1;
    this.ivInfoAdd2 = ivInfoAdd2;
    this.llInfoAlbum = llInfoAlbum;
    this.rlContent = rlContent;
    this.tvAlbumTips = tvAlbumTips;
    this.tvSubmitPhoto = tvSubmitPhoto;
  }

  /**
   * Returns the outer RelativeLayout that bind received, which is a different view from the
   * rlContent field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only for layout parameters. The addView below
    // performs any attaching, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register_albums, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterAlbumsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so a break carries the failing id out of the block.
    // For example, if both cards and the toolbar are found but iv_info_add1 is not, the break
    // leaves id equal to R.id.iv_info_add1, and the remaining ids are not searched. The message
    // then names iv_info_add1.
    missingId: {
      id = R.id.cv_image_1;
      CardView cvImage1 = ViewBindings.findChildViewById(rootView, id);
      if (cvImage1 == null) {
        break missingId;
      }

      id = R.id.cv_image_2;
      CardView cvImage2 = ViewBindings.findChildViewById(rootView, id);
      if (cvImage2 == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // The include is fetched as a plain View and null-checked before it is wrapped by
      // LayoutToolbarBinding.bind.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_includeToolbar = LayoutToolbarBinding.bind(includeToolbar);

      id = R.id.iv_info_add1;
      ImageView ivInfoAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoAdd1 == null) {
        break missingId;
      }

      id = R.id.iv_info_add2;
      ImageView ivInfoAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoAdd2 == null) {
        break missingId;
      }

      id = R.id.ll_info_album;
      LinearLayout llInfoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llInfoAlbum == null) {
        break missingId;
      }

      id = R.id.rl_content;
      // This is a RelativeLayout found under the root, not the root itself; it is held separately
      // from rootView.
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_album_tips;
      TextView tvAlbumTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTips == null) {
        break missingId;
      }

      id = R.id.tv_submit_photo;
      TextView tvSubmitPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitPhoto == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast requires the layout root to be a
      // RelativeLayout, or ClassCastException is raised here.
      return new ActivityRegisterAlbumsBinding((RelativeLayout) rootView, cvImage1, cvImage2,
          binding_includeToolbar, ivInfoAdd1, ivInfoAdd2, llInfoAlbum, rlContent, tvAlbumTips,
          tvSubmitPhoto);
    }
    // Reached only through a break. The resource name of the id that failed replaces the raw
    // integer in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
