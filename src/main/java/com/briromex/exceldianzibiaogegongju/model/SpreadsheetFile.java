/*
 * Holds a sheet's identity and the name, time and size that the lists show. The id is fixed at
 * construction while the other three can change. FileScanner uses the absolute path as the id and
 * puts a file URI string in filePath.
 */
package com.briromex.exceldianzibiaogegongju.model;

/**
 * One sheet in the store's file list, or one file found on the device (then filePath is set).
 */
public class SpreadsheetFile {
    private String id;
    private String name;
    private long lastModified;
    private long size;
    public String filePath;

    public SpreadsheetFile(String id, String name, long lastModified, long size) {
        this.id = id; this.name = name; this.lastModified = lastModified; this.size = size;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public long getLastModified() { return lastModified; }
    public void setLastModified(long lastModified) { this.lastModified = lastModified; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
}
