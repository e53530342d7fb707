package com.garrolin.apphome.server.entity;

/**
 * One count type of a rank tab, e.g. text "周榜" with value "1".
 */
public class SortValue {
    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
