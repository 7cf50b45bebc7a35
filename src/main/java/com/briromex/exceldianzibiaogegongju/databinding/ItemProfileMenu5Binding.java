/*
 * Holds the root LinearLayout of item_profile_menu5 for code that needs the inflated item but none
 * of its children. The inflate overloads create the view and pass it to bind, while bind alone
 * wraps a view that already exists.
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

public final class ItemProfileMenu5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemProfileMenu5Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileMenu5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileMenu5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_menu5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileMenu5Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout, such as one from a different layout, makes this cast
    // throw ClassCastException.
    return new ItemProfileMenu5Binding((LinearLayout) rootView);
  }
}
