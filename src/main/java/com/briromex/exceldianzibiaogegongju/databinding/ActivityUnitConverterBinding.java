/*
 * Binds the unit converter layout to typed fields: an EditText etInput, two Spinners spinnerFrom
 * and spinnerTo, an ImageView btnSwap, five TextViews named tab…, a result TextView, plus header,
 * back button and ad container. inflate builds the tree from R.layout.activity_unit_converter and
 * passes its root to bind. bind resolves all thirteen children by id in a fixed order and calls
 * the constructor only when none is missing. The instance holds final references into that one
 * view tree, so changes made through them act on that same tree.
 */
package com.briromex.exceldianzibiaogegongju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briromex.exceldianzibiaogegongju.R;

public final class ActivityUnitConverterBinding implements ViewBinding {
  /**
   * The root is not looked up by id; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnSwap;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final Spinner spinnerFrom;

  @NonNull
  public final Spinner spinnerTo;

  @NonNull
  public final TextView tabArea;

  @NonNull
  public final TextView tabLength;

  @NonNull
  public final TextView tabTemp;

  @NonNull
  public final TextView tabVolume;

  @NonNull
  public final TextView tabWeight;

  @NonNull
  public final TextView tvResult;

  /**
   * Takes fourteen positional arguments, root first, in the same order bind resolves them; six
   * share the TextView type, so swapping two compiles yet wires a field to the wrong view. Keep
   * this list and bind in step when adding or removing a view.
   */
  private ActivityUnitConverterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView btnBack, @NonNull ImageView btnSwap,
      @NonNull EditText etInput, @NonNull LinearLayout layoutHeader, @NonNull Spinner spinnerFrom,
      @NonNull Spinner spinnerTo, @NonNull TextView tabArea, @NonNull TextView tabLength,
      @NonNull TextView tabTemp, @NonNull TextView tabVolume, @NonNull TextView tabWeight,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnBack = btnBack;
    this.btnSwap = btnSwap;
    this.etInput = etInput;
    this.layoutHeader = layoutHeader;
    this.spinnerFrom = spinnerFrom;
    this.spinnerTo = spinnerTo;
    this.tabArea = tabArea;
    this.tabLength = tabLength;
    this.tabTemp = tabTemp;
    this.tabVolume = tabVolume;
    this.tabWeight = tabWeight;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitConverterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated against parent's layout parameters without attaching, then added only
    // when attachToParent is true; that path needs a non-null parent, since addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.activity_unit_converter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitConverterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets every failed lookup jump with break to the single error path after
    // it, instead of thirteen separate throws.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSwap;
      ImageView btnSwap = ViewBindings.findChildViewById(rootView, id);
      if (btnSwap == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.spinnerFrom;
      Spinner spinnerFrom = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFrom == null) {
        break missingId;
      }

      id = R.id.spinnerTo;
      Spinner spinnerTo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTo == null) {
        break missingId;
      }

      // The five tab views are assigned to TextView, so each id must belong to a TextView or
      // subclass in the layout, or the assignment throws ClassCastException.
      id = R.id.tabArea;
      TextView tabArea = ViewBindings.findChildViewById(rootView, id);
      if (tabArea == null) {
        break missingId;
      }

      id = R.id.tabLength;
      TextView tabLength = ViewBindings.findChildViewById(rootView, id);
      if (tabLength == null) {
        break missingId;
      }

      id = R.id.tabTemp;
      TextView tabTemp = ViewBindings.findChildViewById(rootView, id);
      if (tabTemp == null) {
        break missingId;
      }

      id = R.id.tabVolume;
      TextView tabVolume = ViewBindings.findChildViewById(rootView, id);
      if (tabVolume == null) {
        break missingId;
      }

      id = R.id.tabWeight;
      TextView tabWeight = ViewBindings.findChildViewById(rootView, id);
      if (tabWeight == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups returned non-null.
      return new ActivityUnitConverterBinding((LinearLayout) rootView, adContainer, btnBack,
          btnSwap, etInput, layoutHeader, spinnerFrom, spinnerTo, tabArea, tabLength, tabTemp,
          tabVolume, tabWeight, tvResult);
    }
    // With id left at the failed lookup, a missing spinnerTo gives a message ending in its
    // resource name, such as package:id/spinnerTo; getResourceName itself throws if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
