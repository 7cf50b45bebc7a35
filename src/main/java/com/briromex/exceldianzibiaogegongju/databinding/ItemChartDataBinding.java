/*
 * Binds one item_chart_data row, with a LinearLayout root, to three typed fields. bind throws a
 * NullPointerException naming the first of the three IDs it cannot find, so a binding never holds
 * a missing view.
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

public final class ItemChartDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDataLabel;

  @NonNull
  public final TextView tvDataValue;

  /**
   * Typed as plain View, so bind accepts any widget under this ID and callers get only View
   * methods.
   */
  @NonNull
  public final View viewColorDot;

  private ItemChartDataBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDataLabel,
      @NonNull TextView tvDataValue, @NonNull View viewColorDot) {
    this.rootView = rootView;
    this.tvDataLabel = tvDataLabel;
    this.tvDataValue = tvDataValue;
    this.viewColorDot = viewColorDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so bind receives the row root rather than the parent.
    View root = inflater.inflate(R.layout.item_chart_data, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartDataBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported below.
    int id;
    // For example, if viewColorDot is absent, both text lookups pass and the message names
    // ":id/viewColorDot".
    missingId: {
      id = R.id.tvDataLabel;
      TextView tvDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDataLabel == null) {
        break missingId;
      }

      id = R.id.tvDataValue;
      TextView tvDataValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDataValue == null) {
        break missingId;
      }

      id = R.id.viewColorDot;
      View viewColorDot = ViewBindings.findChildViewById(rootView, id);
      if (viewColorDot == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another type throws ClassCastException here.
      return new ItemChartDataBinding((LinearLayout) rootView, tvDataLabel, tvDataValue,
          viewColorDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
