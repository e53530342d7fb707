/*
 * Wraps the category list returned under classifyList; the list is null until it is set.
 */
package com.garrolin.apphome.server.entity.result;

import com.garrolin.apphome.server.entity.RepoParam;

import java.util.List;

public class RepoParamResult {
    private List<RepoParam> classifyList;

    public List<RepoParam> getClassifyList() {
        return classifyList;
    }

    public void setClassifyList(List<RepoParam> classifyList) {
        this.classifyList = classifyList;
    }
}
