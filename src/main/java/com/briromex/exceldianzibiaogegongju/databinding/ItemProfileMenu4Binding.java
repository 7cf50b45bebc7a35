/*
 * Binds the item_profile_menu4 layout, whose root must be a LinearLayout, and exposes that root
 * alone through getRoot. inflate creates the view and optionally adds it to a parent, then
 * delegates to bind, which validates and wraps it.
 */
package com.briromex.exceldianzibiaogegongju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briromex.exceldianzibiaogegongju.R;

public final class ItemProfileMenu4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemProfileMenu4Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileMenu4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileMenu4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_menu4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileMenu4Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Casting null would succeed, so without this check bind would return a binding whose root
      // is null.
      throw new NullPointerException("rootView");
    }

    return new ItemProfileMenu4Binding((LinearLayout) rootView);
  }
}
