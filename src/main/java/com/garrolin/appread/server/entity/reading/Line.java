/*
 * Holds one line of laid-out paragraph text together with its paragraph number, a comment index
 * and the paragraph's original content, and all four fields can be set freely.
 */
package com.garrolin.appread.server.entity.reading;

/**
 * 分段文本数据
 */
public class Line {
    // 段落序号
    private int num;
    // 内容
    private String text;
    // 段落评论数据序号
    private int commentIndex = -1;
    // 段落原内容
    private String paraContent;

    /**
     * The constructor overwrites the -1 initializer of commentIndex with its argument, while num
     * stays 0 and paraContent null until their setters are called.
     */
    public Line(String text, int commentIndex) {
        this.text = text;
        this.commentIndex = commentIndex;
    }

    public int getCommentIndex() {
        return commentIndex;
    }

    public int getNum() {
        return num;
    }

    public String getParaContent() {
        return paraContent;
    }

    public String getText() {
        return text;
    }

    public void setCommentIndex(int commentIndex) {
        this.commentIndex = commentIndex;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setParaContent(String paraContent) {
        this.paraContent = paraContent;
    }

    public void setText(String text) {
        this.text = text;
    }
}
