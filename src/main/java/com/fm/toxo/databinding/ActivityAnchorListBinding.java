/*
 * Binds the anchor list screen. inflate builds R.layout.activity_anchor_list and hands the root to
 * bind, which requires a loading include, a toolbar include, a RecyclerView and a
 * SmartRefreshLayout. Lookups run in that order, and the first absent id ends binding with a
 * NullPointerException naming it. Otherwise all four views and the root LinearLayout become final
 * fields.
 */
package com.fm.toxo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fm.toxo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAnchorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutLoadingBinding includeLoading;

  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityAnchorListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutLoadingBinding includeLoading, @NonNull LayoutToolbarBinding includeToolbar,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.includeLoading = includeLoading;
    this.includeToolbar = includeToolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnchorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnchorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the layout root as the value
    // passed to bind, while still letting parent shape its layout params. attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_anchor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnchorListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the view that was not found. For
    // example, a layout lacking refresh_layout reports the resource name of R.id.refresh_layout.
    missingId: {
      id = R.id.include_loading;
      View includeLoading = ViewBindings.findChildViewById(rootView, id);
      if (includeLoading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_includeLoading = LayoutLoadingBinding.bind(includeLoading);

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_includeToolbar = LayoutToolbarBinding.bind(includeToolbar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityAnchorListBinding((LinearLayout) rootView, binding_includeLoading,
          binding_includeToolbar, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
