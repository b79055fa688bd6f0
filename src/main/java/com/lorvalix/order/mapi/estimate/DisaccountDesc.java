/*
 * Serializable holder for one styled piece of text: its content, color, italic flag and a font
 * size per platform. text and color start as empty strings, so unless they are set to null their
 * getters return "" rather than null.
 */
package com.lorvalix.order.mapi.estimate;

import java.io.Serializable;

public class DisaccountDesc implements Serializable {
    private String text="";
    private String color="";
    /**
     * The iOS size is kept as a string, while the Android size is an int that stays 0 until set.
     */
    private String iosFontSize;
    private int androidFontSize;
    private boolean isItalic;  //是否斜体

    public String getIosFontSize() {
        return iosFontSize;
    }

    public void setIosFontSize(String iosFontSize) {
        this.iosFontSize = iosFontSize;
    }

    public int getAndroidFontSize() {
        return androidFontSize;
    }

    public void setAndroidFontSize(int androidFontSize) {
        this.androidFontSize = androidFontSize;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean getIsItalic() {
        return isItalic;
    }

    public void setIsItalic(boolean italic) {
        isItalic = italic;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
