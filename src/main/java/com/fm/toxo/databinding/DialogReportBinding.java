/*
 * Binds R.layout.dialog_report, holding its LinearLayout root, four TextViews with IDs tv_report_1
 * to tv_report_4, and one with ID tv_report_ok. inflate() builds the tree, bind() checks all five
 * in that order, and only when every one is found does the private constructor store them.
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
 * Typed references to the views of R.layout.dialog_report. bind() finds every view first,
 * so every public field is non-null.
 */
public final class DialogReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReport1;

  @NonNull
  public final TextView tvReport2;

  @NonNull
  public final TextView tvReport3;

  @NonNull
  public final TextView tvReport4;

  @NonNull
  public final TextView tvReportOk;

  /**
   * Parameters follow the lookup order in bind(); since all five have the same type, a call
   * passing two of them in swapped order would still compile.
   */
  private DialogReportBinding(@NonNull LinearLayout rootView, @NonNull TextView tvReport1,
      @NonNull TextView tvReport2, @NonNull TextView tvReport3, @NonNull TextView tvReport4,
      @NonNull TextView tvReportOk) {
    this.rootView = rootView;
    this.tvReport1 = tvReport1;
    this.tvReport2 = tvReport2;
    this.tvReport3 = tvReport3;
    this.tvReport4 = tvReport4;
    this.tvReportOk = tvReportOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.tv_report_1;
      // The numbered views are checked first, so a missing one stops bind() before tv_report_ok is
      // looked up.
      TextView tvReport1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport1 == null) {
        break missingId;
      }

      id = R.id.tv_report_2;
      TextView tvReport2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport2 == null) {
        break missingId;
      }

      id = R.id.tv_report_3;
      TextView tvReport3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport3 == null) {
        break missingId;
      }

      id = R.id.tv_report_4;
      TextView tvReport4 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport4 == null) {
        break missingId;
      }

      id = R.id.tv_report_ok;
      // Like the others, this assignment casts; a non-TextView with this ID throws
      // ClassCastException rather than reaching the missing-view path.
      TextView tvReportOk = ViewBindings.findChildViewById(rootView, id);
      if (tvReportOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogReportBinding((LinearLayout) rootView, tvReport1, tvReport2, tvReport3,
          tvReport4, tvReportOk);
    }
    // For example, with tv_report_3 absent, tv_report_1 and tv_report_2 are found, the break
    // leaves id as R.id.tv_report_3, and the message ends with a name like package:id/tv_report_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
