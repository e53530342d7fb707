/*
 * Response wrapper exposing switchList, the Purchase rows of the auto-purchase list, with no
 * setter.
 */
package com.garrolin.appread.server.entity.result;

import com.garrolin.appread.server.entity.Purchase;
import java.util.List;

/**
 * 自动购买列表
 */
public class AutoPurchaseResult {
    private List<Purchase> switchList;

    public List<Purchase> getSwitchList() {
        return switchList;
    }
}
