/*
 * Inflates or binds the view_guide_3 layout and keeps typed references to its RelativeLayout root,
 * the iv_three image and the tv_enter text. Both inflate overloads end in bind, which builds the
 * holder only if every child id is found.
 */
package com.fm.toxo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fm.toxo.R;

public final class ViewGuide3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final TextView tvEnter;

  private ViewGuide3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivThree,
      @NonNull TextView tvEnter) {
    this.rootView = rootView;
    this.ivThree = ivThree;
    this.tvEnter = tvEnter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root rather than the parent; any attaching
    // is done by hand just below.
    View root = inflater.inflate(R.layout.view_guide_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuide3Binding bind(@NonNull View rootView) {
    // Tracks the id of the first missing child view for the error message.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view; for example, iv_three present but tv_enter absent puts tv_enter in the exception
    // message.
    missingId: {
      id = R.id.iv_three;
      ImageView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new ViewGuide3Binding((RelativeLayout) rootView, ivThree, tvEnter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
