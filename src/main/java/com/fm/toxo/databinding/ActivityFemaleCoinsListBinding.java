/*
 * Gives typed access to the activity_female_coins_list layout: a loading include and a toolbar
 * include, each held as its own binding, plus a RecyclerView and a SmartRefreshLayout, all under a
 * LinearLayout root. bind resolves the four children by ID in field order and throws on the first
 * one missing. Both inflate overloads end in bind, so a built instance has no null field.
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

public final class ActivityFemaleCoinsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutLoadingBinding includeLoading;

  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The refresh container and recyclerView are each found from the root on their own. bind does
   * not check how they are nested, only that each ID exists below the root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityFemaleCoinsListBinding(@NonNull LinearLayout rootView,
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
  public static ActivityFemaleCoinsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFemaleCoinsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but does not attach. When attachToParent is true, parent must be
    // non-null for addView; the single-argument overload passes null and false.
    View root = inflater.inflate(R.layout.activity_female_coins_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFemaleCoinsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first absent ID. For example, if include_loading is missing, id is
    // R.id.include_loading and none of the other three views are looked up.
    missingId: {
      View includeLoading = ViewBindings.findChildViewById(rootView, R.id.include_loading);
      if (includeLoading == null) {
        id = R.id.include_loading;
        break missingId;
      }
      // The include is wrapped only after its null check passes, so LayoutLoadingBinding.bind gets
      // a view that was found.
      LayoutLoadingBinding binding_includeLoading = LayoutLoadingBinding.bind(includeLoading);

      View includeToolbar = ViewBindings.findChildViewById(rootView, R.id.include_toolbar);
      if (includeToolbar == null) {
        id = R.id.include_toolbar;
        break missingId;
      }
      LayoutToolbarBinding binding_includeToolbar = LayoutToolbarBinding.bind(includeToolbar);

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
      if (refreshLayout == null) {
        id = R.id.refresh_layout;
        break missingId;
      }

      // The root cast assumes a LinearLayout, matching the getRoot return type.
      return new ActivityFemaleCoinsListBinding((LinearLayout) rootView, binding_includeLoading,
          binding_includeToolbar, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
