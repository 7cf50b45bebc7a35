/*
 * Binds the item_template layout, a LinearLayout root with three TextViews for category,
 * description and name, and exposes them as final fields. Both inflate overloads end in bind,
 * which looks the three ids up in declaration order and either returns a complete binding or
 * throws naming the first id it could not find. The constructor is private, so bind is the only
 * way to get an instance.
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

public final class ItemTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTemplateCategory;

  @NonNull
  public final TextView tvTemplateDesc;

  @NonNull
  public final TextView tvTemplateName;

  private ItemTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTemplateCategory, @NonNull TextView tvTemplateDesc,
      @NonNull TextView tvTemplateName) {
    this.rootView = rootView;
    this.tvTemplateCategory = tvTemplateCategory;
    this.tvTemplateDesc = tvTemplateDesc;
    this.tvTemplateName = tvTemplateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookup order decides the error: with category present but description and name absent, id
      // ends as tvTemplateDesc and that is the name reported.
      id = R.id.tvTemplateCategory;
      TextView tvTemplateCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateCategory == null) {
        break missingId;
      }

      id = R.id.tvTemplateDesc;
      TextView tvTemplateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateDesc == null) {
        break missingId;
      }

      id = R.id.tvTemplateName;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed, so none of the public fields is null.
      return new ItemTemplateBinding((LinearLayout) rootView, tvTemplateCategory, tvTemplateDesc,
          tvTemplateName);
    }
    // The resource name is resolved only on this failure path, keeping successful binds free of
    // resource lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
