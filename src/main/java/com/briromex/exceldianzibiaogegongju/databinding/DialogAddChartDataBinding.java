/*
 * Binds the add-chart-data dialog layout to its two TextInputEditText fields, etDataLabel and
 * etDataValue. inflate builds the tree from R.layout.dialog_add_chart_data and passes its root to
 * bind, which finds both fields by id and throws a NullPointerException naming the first one
 * missing.
 */
package com.briromex.exceldianzibiaogegongju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.briromex.exceldianzibiaogegongju.R;

public final class DialogAddChartDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etDataLabel;

  @NonNull
  public final TextInputEditText etDataValue;

  /**
   * Private; bind calls it only after both lookups returned non-null.
   */
  private DialogAddChartDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etDataLabel, @NonNull TextInputEditText etDataValue) {
    this.rootView = rootView;
    this.etDataLabel = etDataLabel;
    this.etDataValue = etDataValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddChartDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddChartDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_chart_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddChartDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The label field is looked up first, so if both ids are absent the message names etDataLabel.
    missingId: {
      id = R.id.etDataLabel;
      TextInputEditText etDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (etDataLabel == null) {
        break missingId;
      }

      id = R.id.etDataValue;
      TextInputEditText etDataValue = ViewBindings.findChildViewById(rootView, id);
      if (etDataValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogAddChartDataBinding((LinearLayout) rootView, etDataLabel, etDataValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
