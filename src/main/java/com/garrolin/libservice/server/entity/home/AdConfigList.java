/*
 * A plain holder for the list of AdConfig entries. The list is null until set.
 */
package com.garrolin.libservice.server.entity.home;

import java.util.List;

/**
 * @Description 广告投放配置列表
 */
public class AdConfigList {
    private List<AdConfig> list;

    public List<AdConfig> getList() {
        return list;
    }

    public void setList(List<AdConfig> list) {
        this.list = list;
    }
}
