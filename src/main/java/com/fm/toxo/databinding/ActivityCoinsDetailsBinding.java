/*
 * Binds the coins details screen. inflate builds R.layout.activity_coins_details, and bind pulls
 * out a loading include, a toolbar include, a RecyclerView and a SmartRefreshLayout by id. Both
 * includes are wrapped in their own binding objects. Every lookup is mandatory, and the first
 * missing id, in the order above, ends binding with an exception. On success the root LinearLayout
 * and all four views are stored as final fields.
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

public final class ActivityCoinsDetailsBinding implements ViewBinding {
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

  private ActivityCoinsDetailsBinding(@NonNull LinearLayout rootView,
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
  public static ActivityCoinsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root gets no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the layout itself, so root is the layout's own root view.
    // attachToParent adds it afterward and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_coins_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinsDetailsBinding bind(@NonNull View rootView) {
    int id;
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

      // Reached only when all four lookups succeed. The cast to LinearLayout throws if the layout
      // root is another type.
      return new ActivityCoinsDetailsBinding((LinearLayout) rootView, binding_includeLoading,
          binding_includeToolbar, recyclerView, refreshLayout);
    }
    // The missing id is turned into its resource name. For example, a layout without recycler_view
    // yields a message ending in that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
