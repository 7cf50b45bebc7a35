/*
 * Binds the word count screen's layout to typed fields: ad container, back button, header, and the
 * TextViews tvFilledCells, tvTotalCells and tvTotalWords. Callers get an instance through inflate,
 * which builds the tree from R.layout.activity_word_count, or through bind on a tree they already
 * hold; both end in the same lookup of six children by id. The private constructor runs only after
 * every lookup succeeded, so no field of a returned binding is null.
 */
package com.briromex.exceldianzibiaogegongju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briromex.exceldianzibiaogegongju.R;

public final class ActivityWordCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * The three tv fields are plain TextViews; the binding holds references only and sets no text on
   * them.
   */
  @NonNull
  public final TextView tvFilledCells;

  @NonNull
  public final TextView tvTotalCells;

  @NonNull
  public final TextView tvTotalWords;

  /**
   * Arguments are positional and three share the TextView type, so swapping two compiles yet
   * points a field at the wrong view.
   */
  private ActivityWordCountBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView btnBack,
      @NonNull LinearLayout layoutHeader, @NonNull TextView tvFilledCells,
      @NonNull TextView tvTotalCells, @NonNull TextView tvTotalWords) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnBack = btnBack;
    this.layoutHeader = layoutHeader;
    this.tvFilledCells = tvFilledCells;
    this.tvTotalCells = tvTotalCells;
    this.tvTotalWords = tvTotalWords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without a parent and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_word_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordCountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each lookup so the error path after the block can name the view that
    // failed.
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

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tvFilledCells;
      TextView tvFilledCells = ViewBindings.findChildViewById(rootView, id);
      if (tvFilledCells == null) {
        break missingId;
      }

      id = R.id.tvTotalCells;
      TextView tvTotalCells = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCells == null) {
        break missingId;
      }

      id = R.id.tvTotalWords;
      TextView tvTotalWords = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWords == null) {
        break missingId;
      }

      // Reached only when all six lookups are non-null; the root itself is not searched by id but
      // cast.
      return new ActivityWordCountBinding((LinearLayout) rootView, adContainer, btnBack,
          layoutHeader, tvFilledCells, tvTotalCells, tvTotalWords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
