/*
 * Binds the fragment_profile layout, whose root is a NestedScrollView, to typed fields. bind looks
 * up nine child views, and five of them are included rows. Each row is found as a plain View and
 * passed at once to its own item binding's bind. The finished object holds those item bindings as
 * fields, so an included row's inner views are two field steps away. Both inflate overloads funnel
 * into bind, and any absent ID stops binding with an exception.
 */
package com.briromex.exceldianzibiaogegongju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briromex.exceldianzibiaogegongju.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The scroll container that getRoot hands out; private because callers reach it only through
   * that method.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Included rows are stored as their own bindings rather than raw views, so a row's inner views
   * are read as fields of that binding.
   */
  @NonNull
  public final ItemProfileMenu4Binding itemCollectedInfo;

  @NonNull
  public final ItemProfileMenuBinding itemFeedback;

  @NonNull
  public final ItemProfileMenu3Binding itemPrivacyPolicy;

  @NonNull
  public final ItemProfileMenu5Binding itemThirdPartyShare;

  @NonNull
  public final ItemProfileMenu2Binding itemUserAgreement;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView tvIcp;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so every instance comes from bind with all nine references already checked; the
   * constructor only stores them.
   */
  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout adContainer, @NonNull ItemProfileMenu4Binding itemCollectedInfo,
      @NonNull ItemProfileMenuBinding itemFeedback,
      @NonNull ItemProfileMenu3Binding itemPrivacyPolicy,
      @NonNull ItemProfileMenu5Binding itemThirdPartyShare,
      @NonNull ItemProfileMenu2Binding itemUserAgreement, @NonNull LinearLayout layoutHeader,
      @NonNull TextView tvIcp, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.itemCollectedInfo = itemCollectedInfo;
    this.itemFeedback = itemFeedback;
    this.itemPrivacyPolicy = itemPrivacyPolicy;
    this.itemThirdPartyShare = itemThirdPartyShare;
    this.itemUserAgreement = itemUserAgreement;
    this.layoutHeader = layoutHeader;
    this.tvIcp = tvIcp;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes do not become layout parameters for
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns the layout root rather than the parent;
    // the parent only shapes the layout parameters.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Attaching by hand needs a non-null parent; a null parent here throws a NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported below.
    int id;
    // A break leaves id set to the lookup that failed. For example, if tvIcp is absent, the first
    // seven lookups and all five nested binds pass, and the message names ":id/tvIcp".
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.itemCollectedInfo;
      // Found as a plain View; checking what lies inside the row is left to the nested binding's
      // bind.
      View itemCollectedInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectedInfo == null) {
        break missingId;
      }
      // Bound immediately after the lookup, so a failure inside this row comes from the nested
      // bind before any later ID here is checked, and this method's own message is not produced
      // for it.
      ItemProfileMenu4Binding binditemCollectedInfo = ItemProfileMenu4Binding.bind(itemCollectedInfo);

      id = R.id.itemFeedback;
      View itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }
      ItemProfileMenuBinding binditemFeedback = ItemProfileMenuBinding.bind(itemFeedback);

      id = R.id.itemPrivacyPolicy;
      View itemPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacyPolicy == null) {
        break missingId;
      }
      ItemProfileMenu3Binding binditemPrivacyPolicy = ItemProfileMenu3Binding.bind(itemPrivacyPolicy);

      id = R.id.itemThirdPartyShare;
      View itemThirdPartyShare = ViewBindings.findChildViewById(rootView, id);
      if (itemThirdPartyShare == null) {
        break missingId;
      }
      ItemProfileMenu5Binding binditemThirdPartyShare = ItemProfileMenu5Binding.bind(itemThirdPartyShare);

      id = R.id.itemUserAgreement;
      View itemUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (itemUserAgreement == null) {
        break missingId;
      }
      ItemProfileMenu2Binding binditemUserAgreement = ItemProfileMenu2Binding.bind(itemUserAgreement);

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tvIcp;
      TextView tvIcp = ViewBindings.findChildViewById(rootView, id);
      if (tvIcp == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView, otherwise a ClassCastException
      // is thrown after all lookups pass.
      return new FragmentProfileBinding((NestedScrollView) rootView, adContainer,
          binditemCollectedInfo, binditemFeedback, binditemPrivacyPolicy, binditemThirdPartyShare,
          binditemUserAgreement, layoutHeader, tvIcp, tvVersion);
    }
    // Resolves the failed numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
