/*
 * Holds typed references to the views of the fragment_home layout, so callers use fields instead
 * of repeated ID lookups. Both inflate overloads produce the root view and end in bind. bind finds
 * the ten child views by ID under that root and hands them all to the private constructor. If any
 * ID is absent, bind throws a NullPointerException naming that ID. Because every field is final
 * and set only in the constructor, an instance exists only when all ten views were found.
 */
package com.briromex.exceldianzibiaogegongju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.briromex.exceldianzibiaogegongju.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, while the child views are public fields, so the
   * root's concrete type is fixed by getRoot's return type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout btnFromTemplate;

  @NonNull
  public final LinearLayout btnNewSheet;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final FloatingActionButton fabNewSheet;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RecyclerView rvAllFiles;

  @NonNull
  public final RecyclerView rvRecentFiles;

  @NonNull
  public final TextView tvDevInfo;

  /**
   * Private, so bind is the only way to create an instance; it stores views that bind has already
   * null-checked and checks nothing itself.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull LinearLayout btnFromTemplate, @NonNull LinearLayout btnNewSheet,
      @NonNull LinearLayout emptyView, @NonNull FloatingActionButton fabNewSheet,
      @NonNull ImageView ivSearch, @NonNull RelativeLayout layoutHeader,
      @NonNull RecyclerView rvAllFiles, @NonNull RecyclerView rvRecentFiles,
      @NonNull TextView tvDevInfo) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnFromTemplate = btnFromTemplate;
    this.btnNewSheet = btnNewSheet;
    this.emptyView = emptyView;
    this.fabNewSheet = fabNewSheet;
    this.ivSearch = ivSearch;
    this.layoutHeader = layoutHeader;
    this.rvAllFiles = rvAllFiles;
    this.rvRecentFiles = rvRecentFiles;
    this.tvDevInfo = tvDevInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout
    // parameters for any container; use the three-argument form when the future parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: the parent is passed only so layout parameters
    // match its type, and adding is done by hand below so that bind always gets the layout root
    // rather than the parent the inflater would return.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported below.
    int id;
    // Each break skips the return and falls to the throw after the block with id still set to the
    // failed lookup; e.g. if ivSearch is absent, the first five lookups pass, id is R.id.ivSearch,
    // and the message ends in ":id/ivSearch".
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnFromTemplate;
      LinearLayout btnFromTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnFromTemplate == null) {
        break missingId;
      }

      id = R.id.btnNewSheet;
      LinearLayout btnNewSheet = ViewBindings.findChildViewById(rootView, id);
      if (btnNewSheet == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fabNewSheet;
      FloatingActionButton fabNewSheet = ViewBindings.findChildViewById(rootView, id);
      if (fabNewSheet == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.rvAllFiles;
      RecyclerView rvAllFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvAllFiles == null) {
        break missingId;
      }

      id = R.id.rvRecentFiles;
      RecyclerView rvRecentFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentFiles == null) {
        break missingId;
      }

      id = R.id.tvDevInfo;
      TextView tvDevInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDevInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; a root of another type passed to
      // bind fails here with ClassCastException, but only after every lookup has succeeded.
      return new FragmentHomeBinding((FrameLayout) rootView, adContainer, btnFromTemplate,
          btnNewSheet, emptyView, fabNewSheet, ivSearch, layoutHeader, rvAllFiles, rvRecentFiles,
          tvDevInfo);
    }
    // Turns the numeric ID into its "package:id/name" resource name, so the exception tells which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
