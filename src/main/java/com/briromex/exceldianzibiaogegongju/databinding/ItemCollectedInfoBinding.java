/*
 * Binds one item_collected_info row, with a LinearLayout root, to six TextView fields. Both
 * inflate overloads produce the row view and pass it to bind, and bind fills the private
 * constructor. Lookups run in a fixed order, and the first absent ID ends binding with a
 * NullPointerException that names it. Because of that, a binding always holds all six views.
 */
package com.briromex.exceldianzibiaogegongju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briromex.exceldianzibiaogegongju.R;

public final class ItemCollectedInfoBinding implements ViewBinding {
  /**
   * Row root returned by getRoot; the six TextViews are exposed as public final fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInfoCategory;

  @NonNull
  public final TextView tvInfoName;

  @NonNull
  public final TextView tvInfoPurpose;

  @NonNull
  public final TextView tvInfoScene;

  @NonNull
  public final TextView tvInfoStatus;

  @NonNull
  public final TextView tvInfoValue;

  /**
   * Private, so bind is the only source of instances; it just stores the six checked views.
   */
  private ItemCollectedInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInfoCategory, @NonNull TextView tvInfoName,
      @NonNull TextView tvInfoPurpose, @NonNull TextView tvInfoScene,
      @NonNull TextView tvInfoStatus, @NonNull TextView tvInfoValue) {
    this.rootView = rootView;
    this.tvInfoCategory = tvInfoCategory;
    this.tvInfoName = tvInfoName;
    this.tvInfoPurpose = tvInfoPurpose;
    this.tvInfoScene = tvInfoScene;
    this.tvInfoStatus = tvInfoStatus;
    this.tvInfoValue = tvInfoValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row root's layout attributes do not become layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the row root that bind expects rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_collected_info, parent, false);
    // Manual attaching requires a non-null parent; a null one throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectedInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported below.
    int id;
    // For example, if tvInfoStatus is missing, the four lookups before it pass, id is
    // R.id.tvInfoStatus, and the message ends in ":id/tvInfoStatus".
    missingId: {
      id = R.id.tvInfoCategory;
      TextView tvInfoCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoCategory == null) {
        break missingId;
      }

      id = R.id.tvInfoName;
      TextView tvInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoName == null) {
        break missingId;
      }

      id = R.id.tvInfoPurpose;
      TextView tvInfoPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoPurpose == null) {
        break missingId;
      }

      id = R.id.tvInfoScene;
      TextView tvInfoScene = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoScene == null) {
        break missingId;
      }

      id = R.id.tvInfoStatus;
      TextView tvInfoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoStatus == null) {
        break missingId;
      }

      id = R.id.tvInfoValue;
      TextView tvInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoValue == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; otherwise a ClassCastException is thrown after all six
      // lookups pass.
      return new ItemCollectedInfoBinding((LinearLayout) rootView, tvInfoCategory, tvInfoName,
          tvInfoPurpose, tvInfoScene, tvInfoStatus, tvInfoValue);
    }
    // Gives the failed ID a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
