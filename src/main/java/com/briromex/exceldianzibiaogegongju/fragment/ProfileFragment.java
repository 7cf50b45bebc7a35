/*
 * Wires each row of the profile screen to one ProfileClickListener, tagged 0 to 4, and shows the
 * installed version. The native ad slot is filled again on every resume, after the binding exists.
 */
package com.briromex.exceldianzibiaogegongju.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.briromex.exceldianzibiaogegongju.databinding.FragmentProfileBinding;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;
import com.brivatec.gremorelib.oututils.AppUtils;

import app.listener.ProfileClickListener;

/**
 * Profile tab: feedback, the policy documents, the collected-info list and the version.
 */
public class ProfileFragment extends Fragment {

    public FragmentProfileBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener sits on each included row's root view, so the whole row can be tapped.
        binding.itemFeedback.getRoot().setOnClickListener(new ProfileClickListener(this, 0));
        binding.itemUserAgreement.getRoot().setOnClickListener(new ProfileClickListener(this, 1));
        binding.itemPrivacyPolicy.getRoot().setOnClickListener(new ProfileClickListener(this, 2));
        binding.itemCollectedInfo.getRoot().setOnClickListener(new ProfileClickListener(this, 3));
        binding.itemThirdPartyShare.getRoot().setOnClickListener(new ProfileClickListener(this, 4));
        // AppUtils returns an empty name when the package lookup fails, so the label then shows
        // only the prefix.
        binding.tvVersion.setText("版本 " + AppUtils.getAppVersionName());
    }

    @Override
    public final void onResume() {
        super.onResume();
        OutNativeProcessor.showNativeAd(getActivity(), binding.adContainer, "profile_native");
    }
}
