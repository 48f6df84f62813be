/*
 * Binds R.layout.dialog_gift_play, whose only required child is an SVGAImageView; inflate() builds
 * the tree and bind() checks for that one view before wrapping the FrameLayout root.
 */
package com.fm.toxo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fm.toxo.R;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * Typed references to the views of R.layout.dialog_gift_play. bind() finds every view first,
 * so every public field is non-null.
 */
public final class DialogGiftPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGAImageView svga;

  private DialogGiftPlayBinding(@NonNull FrameLayout rootView, @NonNull SVGAImageView svga) {
    this.rootView = rootView;
    this.svga = svga;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root comes back unattached, and with no parent
    // LayoutInflater builds no layout params for it from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gift_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftPlayBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.svga;
      // findChildViewById is generic, so this assignment casts; a view with ID svga but another
      // class throws ClassCastException, not the missing-view NullPointerException.
      SVGAImageView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new DialogGiftPlayBinding((FrameLayout) rootView, svga);
    }
    // Only one ID is looked up here, so a thrown message always names svga.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
