/*
 * Response wrapper exposing the list of ItemGift entries shown in the gift grid.
 */
package com.garrolin.appread.server.entity.result;

import com.garrolin.appread.server.entity.ItemGift;
import java.util.List;

/**
 * 礼物列表
 */
public class GiftResult {
    private List<ItemGift> list;

    public List<ItemGift> getList() {
        return list;
    }
}
