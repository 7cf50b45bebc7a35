/*
 * Holds one cell's content and formatting as a mutable bean. Gson writes its fields under one- or
 * two-letter JSON keys, which keeps saved sheets short. SpreadsheetData keeps a list of these
 * cells and finds one by matching its row and col fields.
 */
package com.briromex.exceldianzibiaogegongju.model;

import com.google.gson.annotations.SerializedName;

public class CellData {
    @SerializedName("r") private int row;
    @SerializedName("c") private int col;
    @SerializedName("v") private String value;
    @SerializedName("f") private String formula; // 公式
    @SerializedName("b") private boolean bold;
    @SerializedName("i") private boolean italic;
    @SerializedName("u") private boolean underline;
    /**
     * These initializers give every new cell a font size of 14 and a font color of "#1A1A1A". Gson
     * runs them through the public no-argument constructor, so JSON without "fs" or "fc" still
     * yields these values.
     */
    @SerializedName("fs") private int fontSize = 14;
    @SerializedName("fc") private String fontColor = "#1A1A1A";
    /**
     * bgColor has no initializer and stays null until it is set, as formula does. Readers of
     * either field must handle null.
     */
    @SerializedName("bc") private String bgColor;
    /**
     * Alignment starts at 0. Nothing in this class maps other values to meanings.
     */
    @SerializedName("a") private int align = 0;

    public CellData() {}
    /**
     * Sets only the position and the text. The style fields keep their defaults, and formula and
     * bgColor stay null.
     */
    public CellData(int row, int col, String value) {
        this.row = row; this.col = col; this.value = value;
    }

    // ---- getters/setters ----
    public int getRow() { return row; }
    public int getCol() { return col; }
    public String getValue() { return value; }
    public String getFormula() { return formula; }
    public boolean isBold() { return bold; }
    public boolean isItalic() { return italic; }
    public boolean isUnderline() { return underline; }
    public int getFontSize() { return fontSize; }
    public String getFontColor() { return fontColor; }
    public String getBgColor() { return bgColor; }
    public int getAlign() { return align; }

    /**
     * SpreadsheetData locates cells by these two fields, so changing them on a stored cell changes
     * where getCell finds it.
     */
    public void setRow(int row) { this.row = row; }
    public void setCol(int col) { this.col = col; }
    public void setValue(String value) { this.value = value; }
    public void setFormula(String formula) { this.formula = formula; }
    public void setBold(boolean bold) { this.bold = bold; }
    public void setItalic(boolean italic) { this.italic = italic; }
    public void setUnderline(boolean underline) { this.underline = underline; }
    public void setFontSize(int fontSize) { this.fontSize = fontSize; }
    public void setFontColor(String fontColor) { this.fontColor = fontColor; }
    public void setBgColor(String bgColor) { this.bgColor = bgColor; }
    public void setAlign(int align) { this.align = align; }
}
