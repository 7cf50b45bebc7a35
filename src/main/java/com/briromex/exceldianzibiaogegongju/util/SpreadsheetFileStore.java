/*
 * Persists spreadsheets in one private SharedPreferences file. A JSON array of SpreadsheetFile
 * entries sits under one key, and each sheet's SpreadsheetData sits under the data prefix plus the
 * file id. getInstance must run before any other method, because prefs and gson are set only
 * there. saveData updates both the sheet and its list entry, and addFile creates both records.
 */
package com.briromex.exceldianzibiaogegongju.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.briromex.exceldianzibiaogegongju.model.SpreadsheetData;
import com.briromex.exceldianzibiaogegongju.model.SpreadsheetFile;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class SpreadsheetFileStore {

    private static final String PREF_NAME = "spreadsheet_files";
    private static final String KEY_FILE_LIST = "file_list"; // JSON array of SpreadsheetFile
    private static final String DATA_KEY_PREFIX = "file_data_";

    public static SpreadsheetFileStore instance;
    public SharedPreferences prefs;
    public Gson gson;

    /**
     * Synchronized so that concurrent first calls create a single instance. Only the application
     * context is kept, so the singleton holds no shorter-lived context.
     */
    public static synchronized SpreadsheetFileStore getInstance(Context context) {
        if (instance == null) {
            instance = new SpreadsheetFileStore();
            instance.prefs = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            instance.gson = new Gson();
        }
        return instance;
    }

    // 文件列表
    public List<SpreadsheetFile> getFileList() {
        // The "[]" default gives an empty list on first run. If Gson still returns null, for
        // example when the stored value is "null", a new list replaces it.
        String json = prefs.getString(KEY_FILE_LIST, "[]");
        Type type = new FileListTypeToken().getType();
        List<SpreadsheetFile> list = gson.fromJson(json, type);
        if (list == null) list = new ArrayList<>();
        // Each read sorts the list newest first by lastModified, so the stored order does not
        // matter to callers.
        Collections.sort(list, (a, b) -> Long.compare(b.getLastModified(), a.getLastModified()));
        return list;
    }

    public void saveFileList(List<SpreadsheetFile> files) {
        // apply() writes to disk in the background, but the in-memory preferences change at once,
        // so an immediate getFileList sees the new list.
        prefs.edit().putString(KEY_FILE_LIST, gson.toJson(files)).apply();
    }

    // 单个电子表格数据
    public SpreadsheetData getData(String fileId) {
        String json = prefs.getString(DATA_KEY_PREFIX + fileId, null);
        // An unknown id yields a fresh default sheet (50 by 20, no cells) instead of null. That
        // sheet is not saved here.
        if (json == null) return new SpreadsheetData();
        return gson.fromJson(json, SpreadsheetData.class);
    }

    public void saveData(String fileId, SpreadsheetData data) {
        String json = gson.toJson(data);
        prefs.edit().putString(DATA_KEY_PREFIX + fileId, json).apply();
        // 更新修改时间和大小
        List<SpreadsheetFile> list = getFileList();
        for (SpreadsheetFile sf : list) {
            if (sf.getId().equals(fileId)) {
                sf.setLastModified(System.currentTimeMillis());
                sf.setSize(json.length());
                break;
            }
        }
        saveFileList(list);
    }

    public SpreadsheetFile addFile(String name) {
        String id = UUID.randomUUID().toString();
        SpreadsheetFile sf = new SpreadsheetFile(id, name, System.currentTimeMillis(), 0L);
        List<SpreadsheetFile> list = getFileList();
        // Saving the list must come before saveData, because saveData reloads the list to find the
        // new entry. saveData then replaces the initial size of 0 with the empty sheet's JSON
        // length and refreshes lastModified.
        list.add(0, sf);
        saveFileList(list);
        saveData(id, new SpreadsheetData());
        return sf;
    }
}
