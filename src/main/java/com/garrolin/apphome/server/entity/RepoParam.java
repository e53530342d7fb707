/*
 * A mutable holder pairing a classify id and name, both set by the constructor. It also carries
 * optional start, end, payState, endState, rankType and logo strings and a click-state flag, all
 * changed only through their setters.
 */
package com.garrolin.apphome.server.entity;

public class RepoParam {
    private String classifyId;
    private String classifyName;
    private String start;
    private String end;
    private String payState;
    private String endState;
    private String rankType;
    private String logo;
    private boolean isClickState;

    /**
     * Only the id and name are set here. The other strings stay null and isClickState stays false
     * until their setters run, so readers of those getters must handle null.
     */
    public RepoParam(String classifyId, String classifyName) {
        this.classifyId = classifyId;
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

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getEndState() {
        return endState;
    }

    public void setEndState(String endState) {
        this.endState = endState;
    }

    public String getRankType() {
        return rankType;
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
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

    /**
     * The field keeps the is prefix while the setter drops it, so the accessor pair is
     * isClickState and setClickState.
     */
    public void setClickState(boolean clickState) {
        isClickState = clickState;
    }
}
