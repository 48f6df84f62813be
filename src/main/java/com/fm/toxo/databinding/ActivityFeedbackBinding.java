/*
 * Gives typed access to the activity_feedback layout: two EditTexts, the included toolbar wrapped
 * in its own binding, a LinearLayout, a RecyclerView and three TextViews, all under a LinearLayout
 * root. Both inflate overloads hand the new tree to bind. bind resolves the eight children by ID
 * in the same order as the fields and fails on the first absent one. It builds the instance only
 * after that, so every public field is non-null.
 */
package com.fm.toxo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fm.toxo.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFeedbackContent;

  /**
   * Holds the toolbar include as a LayoutToolbarBinding, so its inner views are read from this
   * object instead of being looked up again.
   */
  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout llFeedbackType;

  @NonNull
  public final RecyclerView rvFeedbackImage;

  /**
   * Typed EditText despite its tv prefix, so it takes text input like etFeedbackContent.
   */
  @NonNull
  public final EditText tvEmail;

  @NonNull
  public final TextView tvFeedbackSave;

  @NonNull
  public final TextView tvFeedbackType;

  @NonNull
  public final TextView tvUserId;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFeedbackContent, @NonNull LayoutToolbarBinding includeToolbar,
      @NonNull LinearLayout llFeedbackType, @NonNull RecyclerView rvFeedbackImage,
      @NonNull EditText tvEmail, @NonNull TextView tvFeedbackSave, @NonNull TextView tvFeedbackType,
      @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.etFeedbackContent = etFeedbackContent;
    this.includeToolbar = includeToolbar;
    this.llFeedbackType = llFeedbackType;
    this.rvFeedbackImage = rvFeedbackImage;
    this.tvEmail = tvEmail;
    this.tvFeedbackSave = tvFeedbackSave;
    this.tvFeedbackType = tvFeedbackType;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false sizes the root for parent without attaching it. The addView
    // step attaches only on request, and parent must be non-null then.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view sets id and breaks out, skipping the rest. For instance, with
    // et_feedback_content and include_toolbar found but ll_feedback_type absent, the exception
    // names ll_feedback_type and the later IDs are never checked.
    missingId: {
      EditText etFeedbackContent = ViewBindings.findChildViewById(rootView, R.id.et_feedback_content);
      if (etFeedbackContent == null) {
        id = R.id.et_feedback_content;
        break missingId;
      }

      View includeToolbar = ViewBindings.findChildViewById(rootView, R.id.include_toolbar);
      if (includeToolbar == null) {
        id = R.id.include_toolbar;
        break missingId;
      }
      // The include is bound only after its null check, so LayoutToolbarBinding.bind never
      // receives null from here.
      LayoutToolbarBinding binding_includeToolbar = LayoutToolbarBinding.bind(includeToolbar);

      LinearLayout llFeedbackType = ViewBindings.findChildViewById(rootView, R.id.ll_feedback_type);
      if (llFeedbackType == null) {
        id = R.id.ll_feedback_type;
        break missingId;
      }

      RecyclerView rvFeedbackImage = ViewBindings.findChildViewById(rootView, R.id.rv_feedback_image);
      if (rvFeedbackImage == null) {
        id = R.id.rv_feedback_image;
        break missingId;
      }

      EditText tvEmail = ViewBindings.findChildViewById(rootView, R.id.tv_email);
      if (tvEmail == null) {
        id = R.id.tv_email;
        break missingId;
      }

      TextView tvFeedbackSave = ViewBindings.findChildViewById(rootView, R.id.tv_feedback_save);
      if (tvFeedbackSave == null) {
        id = R.id.tv_feedback_save;
        break missingId;
      }

      TextView tvFeedbackType = ViewBindings.findChildViewById(rootView, R.id.tv_feedback_type);
      if (tvFeedbackType == null) {
        id = R.id.tv_feedback_type;
        break missingId;
      }

      TextView tvUserId = ViewBindings.findChildViewById(rootView, R.id.tv_user_id);
      if (tvUserId == null) {
        id = R.id.tv_user_id;
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, etFeedbackContent,
          binding_includeToolbar, llFeedbackType, rvFeedbackImage, tvEmail, tvFeedbackSave,
          tvFeedbackType, tvUserId);
    }
    // This line is reached only through a break, since the block otherwise returns. The ID is
    // turned into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
