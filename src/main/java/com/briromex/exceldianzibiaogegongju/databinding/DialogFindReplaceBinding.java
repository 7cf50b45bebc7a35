/*
 * Binds the find-and-replace dialog layout to two EditText fields, etFind and etReplace. Either
 * inflate overload builds the tree from R.layout.dialog_find_replace and passes its root to bind.
 * bind resolves both by id and returns a binding only when both exist.
 */
package com.briromex.exceldianzibiaogegongju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briromex.exceldianzibiaogegongju.R;

public final class DialogFindReplaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so the view with this id must be an EditText or a subclass, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final EditText etFind;

  @NonNull
  public final EditText etReplace;

  private DialogFindReplaceBinding(@NonNull LinearLayout rootView, @NonNull EditText etFind,
      @NonNull EditText etReplace) {
    this.rootView = rootView;
    this.etFind = etFind;
    this.etReplace = etReplace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFindReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFindReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters without attaching; a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_find_replace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindReplaceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.etFind;
      EditText etFind = ViewBindings.findChildViewById(rootView, id);
      if (etFind == null) {
        break missingId;
      }

      id = R.id.etReplace;
      EditText etReplace = ViewBindings.findChildViewById(rootView, id);
      if (etReplace == null) {
        break missingId;
      }

      return new DialogFindReplaceBinding((LinearLayout) rootView, etFind, etReplace);
    }
    // Reached after a break with id left at the failed lookup: if etReplace alone is missing,
    // etFind passes, id becomes R.id.etReplace, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
