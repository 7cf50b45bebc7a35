/*
 * Gives typed access to the fragment_tools layout, whose root is a NestedScrollView. Both inflate
 * overloads end in bind. bind finds seven child views by ID and passes them to the private
 * constructor. It throws a NullPointerException naming the first absent ID, so an instance exists
 * only with all seven views present.
 */
package com.briromex.exceldianzibiaogegongju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briromex.exceldianzibiaogegongju.R;

public final class FragmentToolsBinding implements ViewBinding {
  /**
   * Root handed out by getRoot; the seven child views are public final fields instead.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout cardCalculator;

  @NonNull
  public final LinearLayout cardChart;

  @NonNull
  public final LinearLayout cardUnitConverter;

  @NonNull
  public final LinearLayout cardWordCount;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final RecyclerView rvTutorials;

  /**
   * Private, so bind is the sole creator; it stores references that bind has already checked.
   */
  private FragmentToolsBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout adContainer, @NonNull LinearLayout cardCalculator,
      @NonNull LinearLayout cardChart, @NonNull LinearLayout cardUnitConverter,
      @NonNull LinearLayout cardWordCount, @NonNull LinearLayout layoutHeader,
      @NonNull RecyclerView rvTutorials) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.cardCalculator = cardCalculator;
    this.cardChart = cardChart;
    this.cardUnitConverter = cardUnitConverter;
    this.cardWordCount = cardWordCount;
    this.layoutHeader = layoutHeader;
    this.rvTutorials = rvTutorials;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater, so the returned view is the layout root that bind
    // needs; the parent, if any, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    // With attachToParent true, the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported below.
    int id;
    // A break carries id to the throw below. For example, if cardWordCount is absent, the four
    // lookups before it pass, and the message names ":id/cardWordCount".
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cardCalculator;
      LinearLayout cardCalculator = ViewBindings.findChildViewById(rootView, id);
      if (cardCalculator == null) {
        break missingId;
      }

      id = R.id.cardChart;
      LinearLayout cardChart = ViewBindings.findChildViewById(rootView, id);
      if (cardChart == null) {
        break missingId;
      }

      id = R.id.cardUnitConverter;
      LinearLayout cardUnitConverter = ViewBindings.findChildViewById(rootView, id);
      if (cardUnitConverter == null) {
        break missingId;
      }

      id = R.id.cardWordCount;
      LinearLayout cardWordCount = ViewBindings.findChildViewById(rootView, id);
      if (cardWordCount == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.rvTutorials;
      RecyclerView rvTutorials = ViewBindings.findChildViewById(rootView, id);
      if (rvTutorials == null) {
        break missingId;
      }

      // Casting requires a NestedScrollView root; another root type fails here with
      // ClassCastException once every lookup has passed.
      return new FragmentToolsBinding((NestedScrollView) rootView, adContainer, cardCalculator,
          cardChart, cardUnitConverter, cardWordCount, layoutHeader, rvTutorials);
    }
    // Maps the failed ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
