/*
 * Plain mutable pair of a paragraph index and a total; with only the implicit constructor, both
 * read 0 until their setters run.
 */
package com.garrolin.appread.server.entity.reading;

public class SegmentNum {
    private int paragraphIndex;
    private int total;

    public int getParagraphIndex() {
        return paragraphIndex;
    }

    public int getTotal() {
        return total;
    }

    public void setParagraphIndex(int paragraphIndex) {
        this.paragraphIndex = paragraphIndex;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
