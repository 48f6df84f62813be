/*
 * Binds activity_settings: a LinearLayout root holding several LinearLayout rows, a TextView, and
 * an included toolbar that gets its own nested LayoutToolbarBinding. inflate creates the tree and
 * delegates to bind. bind resolves each id in order and builds the nested toolbar binding as soon
 * as the include is found. If any lookup fails, it throws with the resource name of the first
 * missing id.
 */
package com.fm.toxo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fm.toxo.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding object rather than a view; the included toolbar's own children are reached through
   * it.
   */
  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout llBlacklist;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvPhone;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutToolbarBinding includeToolbar, @NonNull LinearLayout llBlacklist,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llLanguage,
      @NonNull LinearLayout llLogout, @NonNull LinearLayout llPhone, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.llBlacklist = llBlacklist;
    this.llFeedback = llFeedback;
    this.llLanguage = llLanguage;
    this.llLogout = llLogout;
    this.llPhone = llPhone;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this call always returns the layout root; attaching, when
    // requested, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      // Fetched as a plain View because only its presence is checked here; its children are
      // handled by the nested binding.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The nested binding is built from the include's root as soon as it is found, so its
      // construction comes before the ll_blacklist lookup and every row after it.
      LayoutToolbarBinding binding_includeToolbar = LayoutToolbarBinding.bind(includeToolbar);

      id = R.id.ll_blacklist;
      LinearLayout llBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (llBlacklist == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root has another type, and it
      // runs only after every lookup above has succeeded.
      return new ActivitySettingsBinding((LinearLayout) rootView, binding_includeToolbar,
          llBlacklist, llFeedback, llLanguage, llLogout, llPhone, tvPhone);
    }
    // Gives the exception a readable name, in "package:type/entry" form, for the id the block
    // broke on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
