/*
 * Wraps a list of SortParams entries; the getter and setter hand out and replace that same list
 * reference.
 */
package com.garrolin.apphome.server.entity.result;

import com.garrolin.apphome.server.entity.SortParams;

import java.util.List;

public class SortParamResult {
    private List<SortParams> classifyList;

    public List<SortParams> getClassifyList() {
        return classifyList;
    }

    public void setClassifyList(List<SortParams> classifyList) {
        this.classifyList = classifyList;
    }
}
