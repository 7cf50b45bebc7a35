/*
 * Handles buttons of three text-input dialogs: mode 0 renames the open file in the stored file
 * list and on screen, mode 1 sorts ascending by a typed column letter, and any other mode sorts
 * descending. Blank input, after trimming, does nothing in every mode.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.briromex.exceldianzibiaogegongju.model.SpreadsheetFile;
import com.briromex.exceldianzibiaogegongju.util.SpreadsheetFileStore;

import java.util.Iterator;
import java.util.List;

public final class InputDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SpreadsheetActivity activity;
    public final EditText input;

    public InputDialogListener(SpreadsheetActivity spreadsheetActivity, EditText editText, int mode) {
        this.mode = mode;
        this.activity = spreadsheetActivity;
        this.input = editText;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        EditText editText = this.input;
        SpreadsheetActivity spreadsheetActivity = this.activity;
        switch (this.mode) {
            case 0:
                String newName = editText.getText().toString().trim();
                if (!newName.isEmpty()) {
                    SpreadsheetFileStore spreadsheetFileStore = spreadsheetActivity.fileStore;
                    String fileId = spreadsheetActivity.fileId;
                    // The list is read, the entry with the activity's fileId gets the new name and
                    // the current time, and the whole list is written back; with no matching id it
                    // is saved unchanged.
                    List<SpreadsheetFile> fileList = spreadsheetFileStore.getFileList();
                    Iterator<SpreadsheetFile> it = fileList.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            SpreadsheetFile file = it.next();
                            if (file.getId().equals(fileId)) {
                                file.setName(newName);
                                file.setLastModified(System.currentTimeMillis());
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    spreadsheetFileStore.saveFileList(fileList);
                    // The on-screen name is updated even when no entry matched.
                    spreadsheetActivity.fileNameView.setText(newName);
                    break;
                } else {
                    return;
                }
            case 1:
                // Only the first character counts after upper-casing, so "c" gives 'C' - 'A' = 2
                // and "ab" gives 0.
                String ascColumn = editText.getText().toString().trim().toUpperCase();
                if (!ascColumn.isEmpty()) {
                    spreadsheetActivity.sortByColumn(ascColumn.charAt(0) - 'A', true);
                    break;
                } else {
                    return;
                }
            default:
                // Same parsing as mode 1 with false for descending; this mode comes from the
                // negative button of the sort dialog.
                String descColumn = editText.getText().toString().trim().toUpperCase();
                if (!descColumn.isEmpty()) {
                    spreadsheetActivity.sortByColumn(descColumn.charAt(0) - 'A', false);
                    break;
                } else {
                    return;
                }
        }
    }
}
