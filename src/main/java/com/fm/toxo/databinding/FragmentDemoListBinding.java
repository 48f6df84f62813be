/*
 * Binds R.layout.fragment_demo_list, holding its LinearLayout root, a RecyclerView and the
 * TextView tv_username. inflate() builds the tree, and bind() checks recycler_view then
 * tv_username before the private constructor stores them.
 */
package com.fm.toxo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fm.toxo.R;

/**
 * Typed references to the views of R.layout.fragment_demo_list. bind() finds every view first,
 * so every public field is non-null.
 */
public final class FragmentDemoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvUsername;

  private FragmentDemoListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDemoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is not attached and LayoutInflater builds no layout
    // params for it, so any parent it is later added to without params supplies its default ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDemoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_demo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDemoListBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // R.id.recycler_view is one constant also used for fragment_gift and fragment_male_online;
      // only the root searched decides which RecyclerView is found.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentDemoListBinding((LinearLayout) rootView, recyclerView, tvUsername);
    }
    // For example, with tv_username absent, recycler_view is found first, id ends as
    // R.id.tv_username, and the message ends with a name like package:id/tv_username.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
