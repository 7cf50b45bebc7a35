/*
 * Gives typed access to the root LinearLayout of item_profile_menu3 and nothing else, as the
 * binding resolves no child ids. Inflation goes through the three-argument inflate, which hands
 * the new view to bind for the null check and cast.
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

public final class ItemProfileMenu3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemProfileMenu3Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileMenu3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileMenu3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params for the root from its XML
    // attributes.
    View root = inflater.inflate(R.layout.item_profile_menu3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileMenu3Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemProfileMenu3Binding((LinearLayout) rootView);
  }
}
