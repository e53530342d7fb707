/*
 * Shows a bottom sheet for buying one chapter: initView fills in the chapter name, price, balance
 * and the auto-buy toggle, and initListener sends each button to the OnPurchaseListener. The
 * auto-buy flag starts from the caller's value and can be flipped any number of times while the
 * sheet is open. Only its final value reaches onPurchase.
 */
package com.garrolin.appread.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.garrolin.appread.R;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.user.UserAccount;

/**
 * 单章购买：价格、余额、自动购买下一章开关，可转到批量购买
 */
public class PurchaseSingleDialog extends BaseBottomDialog {
    private final Chapter chapter;
    private final UserAccount account;
    private final String bookId;
    private final OnPurchaseListener listener;
    /**
     * Not final because the toggle flips it; whatever it holds when the buy button is tapped is
     * what the listener receives.
     */
    private boolean autoSubscribe;

    public PurchaseSingleDialog(Context context, Chapter chapter, UserAccount account, boolean autoSubscribe, String bookId, OnPurchaseListener listener) {
        super(context);
        this.chapter = chapter;
        this.account = account;
        this.autoSubscribe = autoSubscribe;
        this.bookId = bookId;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.read_dialog_purchase_single;
    }

    /**
     * A null account shows a balance of 0 instead of failing.
     */
    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_chapter)).setText(chapter.getChapterName());
        ((TextView) findViewById(R.id.tv_price)).setText("本章价格：" + chapter.getPrice() + "书币");
        ((TextView) findViewById(R.id.tv_balance)).setText("余额：" + (account == null ? 0 : account.getCurrencyBalance()) + "书币");
        findViewById(R.id.iv_auto).setSelected(autoSubscribe);
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_auto).setOnClickListener(v -> {
            autoSubscribe = !autoSubscribe;
            v.setSelected(autoSubscribe);
        });
        findViewById(R.id.tv_buy).setOnClickListener(v -> {
            // The sheet is dismissed before the listener runs here, while the batch button below
            // calls the listener first and then dismisses.
            dismiss();
            listener.onPurchase(chapter, autoSubscribe);
        });
        findViewById(R.id.tv_batch).setOnClickListener(v -> {
            listener.onBatchPurchase();
            dismiss();
        });
    }

    @Override
    public void initData() {
    }

    public interface OnPurchaseListener {
        void onBatchPurchase();

        void onPurchase(Chapter chapter, boolean autoSubscribe);
    }
}
