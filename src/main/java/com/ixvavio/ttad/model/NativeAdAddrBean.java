package com.ixvavio.ttad.model;

/**
 * Placement of a native ad, read from the game's JSON: gravity tokens joined by ':', the width
 * ratio in percent, and margins in percent of the screen.
 */
public class NativeAdAddrBean {
    private String gravity;
    private int widthRatio;
    private int marginTop;
    private int marginBottom;
    private int marginLeft;
    private int marginRight;
    private int margin;

    public String getGravity() {
        return gravity;
    }

    public int getWidthRatio() {
        return widthRatio;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public int getMargin() {
        return margin;
    }
}
