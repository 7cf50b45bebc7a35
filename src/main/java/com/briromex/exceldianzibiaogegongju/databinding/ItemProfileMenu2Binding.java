/*
 * Wraps the item_profile_menu2 layout in a ViewBinding that holds only its root LinearLayout,
 * since no child views are looked up. Both inflate overloads funnel into bind, which checks for
 * null and casts the root; bind can also be handed a view inflated elsewhere.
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

public final class ItemProfileMenu2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemProfileMenu2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileMenu2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_menu2, parent, false);
    // The inflater never attaches the view itself; it is added here instead, so attachToParent
    // true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileMenu2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemProfileMenu2Binding((LinearLayout) rootView);
  }
}
