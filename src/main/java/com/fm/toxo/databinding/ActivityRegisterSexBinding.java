/*
 * Binds the six children of the activity_register_sex layout, plus its RelativeLayout root, to
 * typed final fields. inflate builds the tree from the layout and passes it to bind. bind looks up
 * each id in a fixed order and either returns a complete binding or throws, naming the first id it
 * could not find.
 */
package com.fm.toxo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fm.toxo.R;

public final class ActivityRegisterSexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chooseYourGender;

  @NonNull
  public final ImageView ivInfoFemale;

  @NonNull
  public final ImageView ivInfoMan;

  @NonNull
  public final LinearLayout llSexSelection;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitles;

  /**
   * Called only by bind, after every lookup has returned non-null.
   */
  private ActivityRegisterSexBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chooseYourGender, @NonNull ImageView ivInfoFemale,
      @NonNull ImageView ivInfoMan, @NonNull LinearLayout llSexSelection, @NonNull TextView tvNext,
      @NonNull TextView tvTitles) {
    this.rootView = rootView;
    this.chooseYourGender = chooseYourGender;
    this.ivInfoFemale = ivInfoFemale;
    this.ivInfoMan = ivInfoMan;
    this.llSexSelection = llSexSelection;
    this.tvNext = tvNext;
    this.tvTitles = tvTitles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly in addView.
   */
  @NonNull
  public static ActivityRegisterSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag says, so the parent only shapes the root's layout
    // params and the returned view is the layout root itself.
    View root = inflater.inflate(R.layout.activity_register_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterSexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if iv_info_man and tv_next are both missing,
      // the block is exited with id still set to iv_info_man.
      id = R.id.choose_your_gender;
      TextView chooseYourGender = ViewBindings.findChildViewById(rootView, id);
      if (chooseYourGender == null) {
        break missingId;
      }

      id = R.id.iv_info_female;
      ImageView ivInfoFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoFemale == null) {
        break missingId;
      }

      id = R.id.iv_info_man;
      ImageView ivInfoMan = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoMan == null) {
        break missingId;
      }

      id = R.id.ll_sex_selection;
      LinearLayout llSexSelection = ViewBindings.findChildViewById(rootView, id);
      if (llSexSelection == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_titles;
      TextView tvTitles = ViewBindings.findChildViewById(rootView, id);
      if (tvTitles == null) {
        break missingId;
      }

      // The root is cast only after all six children were found; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ActivityRegisterSexBinding((RelativeLayout) rootView, chooseYourGender,
          ivInfoFemale, ivInfoMan, llSexSelection, tvNext, tvTitles);
    }
    // id still holds the failing id from the break, and getResourceName gives its readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
