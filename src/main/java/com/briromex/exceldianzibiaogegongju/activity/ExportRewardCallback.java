/*
 * Runs the action unlocked by a reward ad once onRewardEnd is called. Index 0 saves
 * spreadsheetData through fileStore under the activity's fileId, and any other index turns the
 * whole grid into CSV text and exports it. On Android 10 and later the CSV goes through MediaStore
 * into Documents/Excel导出. On older versions the activity's exportFile writes it when the storage
 * permission is held; otherwise it is parked in pendingExportContent and pendingExportName while
 * the permission is requested with code 1001.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.briromex.exceldianzibiaogegongju.model.CellData;
import com.brivatec.gremorelib.outmanager.listener.IOutRewardCallback;

/**
 * 激励广告结束后保存表格或导出 CSV
 */
public final class ExportRewardCallback implements IOutRewardCallback {

    public final int index;
    public final SpreadsheetActivity activity;

    public ExportRewardCallback(SpreadsheetActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onRewardEnd() {
        switch (index) {
            case 0: {
                activity.fileStore.saveData(activity.fileId, activity.spreadsheetData);
                Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                StringBuilder csv = new StringBuilder();
                // A leading UTF-8 byte order mark lets spreadsheet programs that check for it read
                // the Chinese text correctly.
                csv.append("\ufeff");

                int rows = activity.spreadsheetData.getRows();
                int cols = activity.spreadsheetData.getCols();

                // Every position in rows × cols is written, with missing cells as empty fields, so
                // each line has cols fields. A 2×3 grid holding only "a" at (0,0) yields "a,,"
                // then ",,".
                for (int r = 0; r < rows; r++) {
                    for (int c = 0; c < cols; c++) {
                        CellData cell = activity.spreadsheetData.getCell(r, c);
                        String value = cell != null && cell.getValue() != null ? cell.getValue() : "";
                        // A value containing a comma, quote or newline is wrapped in quotes with
                        // its own quotes doubled, e.g. a,"b becomes "a,""b".
                        if (value.contains(",") || value.contains("\"") || value.contains("\n")) {
                            value = "\"" + value.replace("\"", "\"\"") + "\"";
                        }
                        csv.append(value);
                        if (c < cols - 1) csv.append(",");
                    }
                    csv.append("\n");
                }

                String fileName = activity.fileNameView.getText().toString();
                if (fileName == null || fileName.isEmpty()) fileName = "未命名表格";
                // Characters not allowed in file names (\ / : * ? " < > |) become underscores, so
                // "Q1/Q2" is saved as "Q1_Q2.csv".
                fileName = fileName.replaceAll("[\\\\/:*?\"<>|]", "_") + ".csv";

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    try {
                        android.content.ContentValues contentValues = new android.content.ContentValues();
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                        contentValues.put(android.provider.MediaStore.MediaColumns.MIME_TYPE, "text/csv");
                        contentValues.put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH,
                                android.os.Environment.DIRECTORY_DOCUMENTS + "/Excel导出");
                        Uri uri = activity.getContentResolver().insert(
                                android.provider.MediaStore.Files.getContentUri("external"), contentValues);
                        // insert can return null, which is reported as a failed export and nothing
                        // is written.
                        if (uri != null) {
                            try (java.io.OutputStream os = activity.getContentResolver().openOutputStream(uri)) {
                                os.write(csv.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
                            }
                            Toast.makeText(activity, "已导出到: 文档/Excel导出/" + fileName, Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(activity, "导出失败: 无法创建文件", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(activity, "导出失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        activity.exportFile(csv.toString(), fileName);
                    } else {
                        // The CSV and the name are stored on the activity because the permission
                        // answer arrives asynchronously, after this method has returned.
                        activity.pendingExportContent = csv.toString();
                        activity.pendingExportName = fileName;
                        activity.requestPermissions(
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                1001);
                    }
                }
                break;
            }
        }
    }
}
