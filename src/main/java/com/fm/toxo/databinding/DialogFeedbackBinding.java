/*
 * Binds R.layout.dialog_feedback to its LinearLayout root and five TextViews numbered 1 to 5.
 * inflate inflates without attaching, adds to the parent if asked, and calls bind, which looks up
 * tv_feedback_1 through tv_feedback_5 in order and stops at the first one missing. A returned
 * binding always holds all five views.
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

/**
 * Typed references to the views of R.layout.dialog_feedback. bind() finds every view first,
 * so every public field is non-null.
 */
public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five fields map one to one onto tv_feedback_1 through tv_feedback_5; their numbers match
   * the ID suffixes.
   */
  @NonNull
  public final TextView tvFeedback1;

  @NonNull
  public final TextView tvFeedback2;

  @NonNull
  public final TextView tvFeedback3;

  @NonNull
  public final TextView tvFeedback4;

  @NonNull
  public final TextView tvFeedback5;

  /**
   * Private and unchecked; bind passes the five views in field order.
   */
  private DialogFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFeedback1,
      @NonNull TextView tvFeedback2, @NonNull TextView tvFeedback3, @NonNull TextView tvFeedback4,
      @NonNull TextView tvFeedback5) {
    this.rootView = rootView;
    this.tvFeedback1 = tvFeedback1;
    this.tvFeedback2 = tvFeedback2;
    this.tvFeedback3 = tvFeedback3;
    this.tvFeedback4 = tvFeedback4;
    this.tvFeedback5 = tvFeedback5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent supplies only layout params; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the missing view.
    int id;
    // A break leaves id at the failing lookup: with only tv_feedback_4 missing, feedback 1 to 3
    // are found, 5 is never searched, and the error names tv_feedback_4.
    missingId: {
      id = R.id.tv_feedback_1;
      // Searches rootView's descendants, excluding rootView itself; a non-TextView under this ID
      // throws ClassCastException at this line.
      TextView tvFeedback1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback1 == null) {
        break missingId;
      }

      id = R.id.tv_feedback_2;
      TextView tvFeedback2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback2 == null) {
        break missingId;
      }

      id = R.id.tv_feedback_3;
      TextView tvFeedback3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback3 == null) {
        break missingId;
      }

      id = R.id.tv_feedback_4;
      TextView tvFeedback4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback4 == null) {
        break missingId;
      }

      id = R.id.tv_feedback_5;
      TextView tvFeedback5 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback5 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogFeedbackBinding((LinearLayout) rootView, tvFeedback1, tvFeedback2,
          tvFeedback3, tvFeedback4, tvFeedback5);
    }
    // getResourceName turns the int ID back into a name like package:id/tv_feedback_4 for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
