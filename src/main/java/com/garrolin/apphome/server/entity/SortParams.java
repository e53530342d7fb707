/*
 * A mutable holder for one filter option: a classify name given at construction, plus a classify
 * id, logo and click-state flag set afterwards.
 */
package com.garrolin.apphome.server.entity;

public class SortParams {
    private String classifyId;
    private String classifyName;
    private String logo;
    private boolean isClickState;

    /**
     * Only the name is set. classifyId and logo stay null and isClickState false until set, so an
     * option built this way has no id until setClassifyId runs.
     */
    public SortParams(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public boolean isClickState() {
        return isClickState;
    }

    public void setClickState(boolean clickState) {
        isClickState = clickState;
    }
}
