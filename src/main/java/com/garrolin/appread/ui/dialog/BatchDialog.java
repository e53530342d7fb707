/*
 * Thin PurchaseDialog subclass that passes null as the account, which is what makes the parent
 * hide the balance view; everything else is inherited.
 */
package com.garrolin.appread.ui.dialog;

import android.content.Context;

import com.garrolin.libservice.server.entity.read.Chapter;

import java.util.List;

/**
 * 详情页的批量购买，与阅读器的批量购买相同，只是不显示余额
 */
public class BatchDialog extends PurchaseDialog {

    public BatchDialog(Context context, Chapter chapter, List<Chapter> chapters, String bookId, OnPurchaseListener listener) {
        super(context, chapter, null, chapters, bookId, listener);
    }
}
