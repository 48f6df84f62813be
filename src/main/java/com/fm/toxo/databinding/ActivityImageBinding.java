/*
 * Gives typed access to the activity_image layout, a FrameLayout root holding the single ImageView
 * iv_image_album. Inflating ends in bind, which throws if that view is absent.
 */
package com.fm.toxo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fm.toxo.R;

public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImageAlbum;

  private ActivityImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImageAlbum) {
    this.rootView = rootView;
    this.ivImageAlbum = ivImageAlbum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching. Only a true attachToParent adds the view, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ImageView ivImageAlbum = ViewBindings.findChildViewById(rootView, R.id.iv_image_album);
      // With one required view, the only ID the exception can name is iv_image_album.
      if (ivImageAlbum == null) {
        id = R.id.iv_image_album;
        break missingId;
      }

      // The cast assumes the root is a FrameLayout, matching the type getRoot returns.
      return new ActivityImageBinding((FrameLayout) rootView, ivImageAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
