package com.briromex.exceldianzibiaogegongju.activity;

import android.view.View;
import android.widget.Toast;

/**
 * Shared OnClickListener for FolderManagerActivity.
 *
 * [mode=0] Back / close the folder page
 *          Simply calls finish() to return to the previous activity.
 *
 * [other]  Create folder action
 *          Shows a toast indicating the folder creation feature.
 */
public final class FolderClickListener implements View.OnClickListener {

    public final int mode;
    public final FolderManagerActivity activity;

    /**
     * mode 0 closes the page; any other value only shows a toast.
     */
    public FolderClickListener(FolderManagerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                return;
            default:
                Toast.makeText(this.activity, "\u6587\u4ef6\u5939\u521b\u5efa\u529f\u80fd", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
