/*
 * Binds the item_tutorial layout, a LinearLayout root with a summary and a title TextView,
 * exposing both as final fields. The inflate overloads create the view, attach it to the parent
 * only on request, and pass it to bind, which resolves the summary first and then the title and
 * throws if either is absent.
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

public final class ItemTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTutorialSummary;

  @NonNull
  public final TextView tvTutorialTitle;

  private ItemTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTutorialSummary, @NonNull TextView tvTutorialTitle) {
    this.rootView = rootView;
    this.tvTutorialSummary = tvTutorialSummary;
    this.tvTutorialTitle = tvTutorialTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tutorial, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since the inflater was told not to attach
      // and this call does it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorialBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.tvTutorialSummary;
      TextView tvTutorialSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialSummary == null) {
        break missingId;
      }

      id = R.id.tvTutorialTitle;
      TextView tvTutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialTitle == null) {
        break missingId;
      }

      return new ItemTutorialBinding((LinearLayout) rootView, tvTutorialSummary, tvTutorialTitle);
    }
    // If only the title is missing, id holds tvTutorialTitle here and the message ends with its
    // full name, such as package:id/tvTutorialTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
