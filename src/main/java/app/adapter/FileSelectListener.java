/*
 * Callback through which a file list reports the file the user picked.
 */
package app.adapter;

import com.briromex.exceldianzibiaogegongju.model.SpreadsheetFile;

public interface FileSelectListener {
        void onFileSelected(SpreadsheetFile file);
    }
