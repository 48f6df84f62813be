/*
 * Binds R.layout.activity_video_chat to twenty typed view fields plus its ConstraintLayout root.
 * Both inflate overloads inflate the layout without attaching it, optionally add it to the parent,
 * then hand the root to bind. bind looks up each child ID in a fixed order and either returns a
 * fully populated binding or throws, naming the first ID it could not find. Nothing in an instance
 * changes after construction, so one binding can be kept for the life of its views.
 */
package com.fm.toxo.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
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

import com.fm.toxo.view.barrage.BulletView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Typed references to the views of R.layout.activity_video_chat. bind() finds every view first,
 * so every public field is non-null.
 */
public final class ActivityVideoChatBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BulletView bulletView;

  @NonNull
  public final ConstraintLayout clCall;

  @NonNull
  public final ConstraintLayout clVideoChat;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarBg;

  @NonNull
  public final ImageView ivCallAccept;

  @NonNull
  public final ImageView ivCallReject;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivInvert;

  @NonNull
  public final ImageView ivLessen;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final LinearLayout llCallAccept;

  /**
   * playView and previewView are both TextureViews and are told apart only by their IDs, play_view
   * and preview_view.
   */
  @NonNull
  public final TextureView playView;

  @NonNull
  public final TextureView previewView;

  @NonNull
  public final SVGAImageView svga;

  @NonNull
  public final TextView tvCallContent;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private, so bind is the only way to build an instance; it stores the references as given
   * without checking them.
   */
  private ActivityVideoChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull BulletView bulletView, @NonNull ConstraintLayout clCall,
      @NonNull ConstraintLayout clVideoChat, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivAvatarBg, @NonNull ImageView ivCallAccept,
      @NonNull ImageView ivCallReject, @NonNull ImageView ivFollow, @NonNull ImageView ivGift,
      @NonNull ImageView ivInvert, @NonNull ImageView ivLessen, @NonNull ImageView ivMessage,
      @NonNull ImageView ivReport, @NonNull ImageView ivStop, @NonNull LinearLayout llCallAccept,
      @NonNull TextureView playView, @NonNull TextureView previewView,
      @NonNull SVGAImageView svga, @NonNull TextView tvCallContent, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.bulletView = bulletView;
    this.clCall = clCall;
    this.clVideoChat = clVideoChat;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBg = ivAvatarBg;
    this.ivCallAccept = ivCallAccept;
    this.ivCallReject = ivCallReject;
    this.ivFollow = ivFollow;
    this.ivGift = ivGift;
    this.ivInvert = ivInvert;
    this.ivLessen = ivLessen;
    this.ivMessage = ivMessage;
    this.ivReport = ivReport;
    this.ivStop = ivStop;
    this.llCallAccept = llCallAccept;
    this.playView = playView;
    this.previewView = previewView;
    this.svga = svga;
    this.tvCallContent = tvCallContent;
    this.tvNickname = tvNickname;
  }

  /**
   * Returns the same root that inflate produced or that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the root gets no parent-derived
   * layout params and stays detached.
   */
  @NonNull
  public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the inflater only uses parent to build the root's layout params;
    // attaching, if asked for, happens next.
    View root = inflater.inflate(R.layout.activity_video_chat, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the detached or the just-added root works the same, since bind only searches below
    // rootView.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as its tree holds all twenty IDs with the
   * expected view types.
   */
  @NonNull
  public static ActivityVideoChatBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the missing view.
    int id;
    // Each lookup breaks out of this labelled block on the first null, so the views after it are
    // never searched; reaching the end means all twenty were found.
    missingId: {
      id = R.id.bullet_view;
      // findChildViewById searches rootView's children, not rootView itself, and returns null if
      // rootView is not a ViewGroup; a view found under this ID but of another type throws
      // ClassCastException at this assignment.
      BulletView bulletView = ViewBindings.findChildViewById(rootView, id);
      if (bulletView == null) {
        break missingId;
      }

      id = R.id.cl_call;
      ConstraintLayout clCall = ViewBindings.findChildViewById(rootView, id);
      if (clCall == null) {
        break missingId;
      }

      id = R.id.cl_video_chat;
      ConstraintLayout clVideoChat = ViewBindings.findChildViewById(rootView, id);
      if (clVideoChat == null) {
        break missingId;
      }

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

      id = R.id.iv_call_accept;
      ImageView ivCallAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivCallAccept == null) {
        break missingId;
      }

      id = R.id.iv_call_reject;
      ImageView ivCallReject = ViewBindings.findChildViewById(rootView, id);
      if (ivCallReject == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_invert;
      ImageView ivInvert = ViewBindings.findChildViewById(rootView, id);
      if (ivInvert == null) {
        break missingId;
      }

      id = R.id.iv_lessen;
      ImageView ivLessen = ViewBindings.findChildViewById(rootView, id);
      if (ivLessen == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.ll_call_accept;
      LinearLayout llCallAccept = ViewBindings.findChildViewById(rootView, id);
      if (llCallAccept == null) {
        break missingId;
      }

      id = R.id.play_view;
      TextureView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.preview_view;
      TextureView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.svga;
      SVGAImageView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = R.id.tv_call_content;
      TextView tvCallContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCallContent == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityVideoChatBinding((ConstraintLayout) rootView, bulletView, clCall,
          clVideoChat, ivAvatar, ivAvatarBg, ivCallAccept, ivCallReject, ivFollow, ivGift,
          ivInvert, ivLessen, ivMessage, ivReport, ivStop, llCallAccept, playView, previewView,
          svga, tvCallContent, tvNickname);
    }
    // Only reached through a break; getResourceName turns the numeric ID into a name such as
    // package:id/svga, for example when R.id.svga is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads "Missing required view with ID: " followed by that name, for example
    // ending in id/svga.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
