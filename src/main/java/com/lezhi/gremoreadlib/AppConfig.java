/*
 * Reads three addresses, for the user agreement, the privacy policy and the feedback endpoint,
 * from string resources through the Application held in AdHelper, so that field must be set before
 * any getter runs.
 */
package com.lezhi.gremoreadlib;

import com.briromex.exceldianzibiaogegongju.R;

import com.brivatec.gremorelib.utils.AdHelper;

/**
 * Addresses the app opens or calls, kept as string resources.
 */
public class AppConfig {
    public static String getUserUrl() {
        return AdHelper.application.getString(R.string.user_agreement_url);
    }

    public static String getPrivacyUrl() {
        return AdHelper.application.getString(R.string.privacy_policy_url);
    }

    public static String getFeedbackUrl() {
        return AdHelper.application.getString(R.string.feedback_api_url);
    }
}
