/*
 * Captures the generic type List<SpreadsheetFile> so Gson can rebuild the stored file list.
 */
package com.briromex.exceldianzibiaogegongju.util;

import com.google.gson.reflect.TypeToken;
import com.briromex.exceldianzibiaogegongju.model.SpreadsheetFile;

import java.util.List;

class FileListTypeToken extends TypeToken<List<SpreadsheetFile>> {}
