/*
 * Immutable entry of the tutorial list. Its title and content are what ItemClickListener passes to
 * the detail screen, and its summary is only exposed by its getter.
 */
package com.briromex.exceldianzibiaogegongju.model;

public class Tutorial {
    private final String title;
    private final String summary;
    private final String content;

    public Tutorial(String title, String summary, String content) {
        this.title = title; this.summary = summary; this.content = content;
    }

    public String getTitle() { return title; }
    public String getSummary() { return summary; }
    public String getContent() { return content; }
}
