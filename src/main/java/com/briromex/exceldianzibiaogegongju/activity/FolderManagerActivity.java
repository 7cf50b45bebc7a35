/*
 * Shows the folder manager screen, where the back button closes the activity and a native ad is
 * placed in adContainer. The container is looked up in onCreate and filled on every onResume, so
 * the ad is requested again each time the screen returns to the foreground.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.briromex.exceldianzibiaogegongju.R;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;

public class FolderManagerActivity extends BaseActivity {

    public FrameLayout adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_manager);

        adContainer = findViewById(R.id.adContainer);

        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
        findViewById(R.id.fabAddFolder).setOnClickListener(v -> {
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The field is null only if the layout has no adContainer id, and this check keeps
        // onResume from passing null to the ad call.
        if (adContainer != null) {
            OutNativeProcessor.showNativeAd(this, adContainer, "folder_manager_native");
        }
    }
}
