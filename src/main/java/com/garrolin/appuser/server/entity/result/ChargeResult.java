/*
 * Wraps a list of ChargeItem objects in one mutable field, read and replaced through a getter and
 * setter with no checks.
 */
package com.garrolin.appuser.server.entity.result;

import com.garrolin.appuser.server.entity.ChargeItem;

import java.util.List;

public class ChargeResult {
    private List<ChargeItem> gearInfoList;

    public List<ChargeItem> getGearInfoList() {
        return gearInfoList;
    }

    public void setGearInfoList(List<ChargeItem> gearInfoList) {
        this.gearInfoList = gearInfoList;
    }
}
