/*
 * Gives typed access to the activity_pay_web_view layout. Its LinearLayout root holds a WebView
 * and two included layouts, for loading and for the toolbar, each wrapped in its own binding.
 * inflate builds the tree and calls bind. bind checks each required id in turn and then either
 * builds the object or throws a NullPointerException naming the first id it could not find.
 */
package com.fm.toxo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fm.toxo.R;

/** A view binding class for the layout activity_pay_web_view.xml. */
public final class ActivityPayWebViewBinding implements ViewBinding {
  /** The root view of this binding. Views with IDs are found relative to this view as well. */
  @NonNull
  private final LinearLayout rootView;

  /** The R.id.include_loading view of this binding. */
  @NonNull
  public final LayoutLoadingBinding includeLoading;

  /** The R.id.include_toolbar view of this binding. */
  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  /** The R.id.web_view view of this binding. */
  @NonNull
  public final WebView webView;

  /**
   * Receives only non-null values from bind. The two include arguments arrive already wrapped as
   * LayoutLoadingBinding and LayoutToolbarBinding.
   */
  private ActivityPayWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutLoadingBinding includeLoading, @NonNull LayoutToolbarBinding includeToolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.includeLoading = includeLoading;
    this.includeToolbar = includeToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout parameters.
    // attachToParent then decides whether addView runs, and when it does, parent must not be null.
    View root = inflater.inflate(R.layout.activity_pay_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayWebViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks run in the order loading, toolbar, web view. If include_loading is missing, the
    // exception names it even when the web view is missing too, because id was set to
    // R.id.include_loading before the break.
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

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; the web view is stored exactly as
      // the lookup found it.
      return new ActivityPayWebViewBinding((LinearLayout) rootView, binding_includeLoading,
          binding_includeToolbar, webView);
    }
    // Converts the id that caused the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
