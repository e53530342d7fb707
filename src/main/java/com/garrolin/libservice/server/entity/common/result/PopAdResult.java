/*
 * Wraps the list of pop-up entries returned by the server.
 */
package com.garrolin.libservice.server.entity.common.result;

import com.garrolin.libservice.server.entity.common.PopAd;

import java.util.List;

/**
 * @Description 弹窗列表
 */
public class PopAdResult {
    /**
     * Stays null until a value is set or parsed in.
     */
    private List<PopAd> popList;

    public List<PopAd> getPopList() {
        return popList;
    }

    public void setPopList(List<PopAd> popList) {
        this.popList = popList;
    }
}
