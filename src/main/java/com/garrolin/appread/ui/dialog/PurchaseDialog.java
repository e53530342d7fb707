/*
 * Lets the user pick how many not-yet-bought chapters to buy, starting at a given chapter, and
 * shows the count and summed price of the pick. Every option tap and the buy tap recompute the
 * locked run from the catalogue through lockedFrom. initData preselects the first option, and
 * buying hands the chapter and a clamped count to OnPurchaseListener.
 */
package com.garrolin.appread.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garrolin.appread.R;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.user.UserAccount;

import java.util.List;

/**
 * 批量购买：从所选章节起购买后 10/50/100 章或全部未购章节，显示所需书币与余额
 */
public class PurchaseDialog extends BaseBottomDialog {
    /**
     * The last entry stands for all locked chapters; Math.min against the locked count turns it
     * into the real number.
     */
    private static final int[] COUNTS = {10, 50, 100, Integer.MAX_VALUE};
    private static final int[] OPTION_IDS = {R.id.tv_count_10, R.id.tv_count_50, R.id.tv_count_100, R.id.tv_count_all};
    private final Chapter chapter;
    private final UserAccount account;
    private final List<Chapter> chapters;
    private final String bookId;
    private final OnPurchaseListener listener;
    /**
     * Index into COUNTS and OPTION_IDS, which must stay the same length and in step.
     */
    private int selected;

    public PurchaseDialog(Context context, Chapter chapter, UserAccount account, List<Chapter> chapters, String bookId, OnPurchaseListener listener) {
        super(context);
        this.chapter = chapter;
        this.account = account;
        this.chapters = chapters;
        this.bookId = bookId;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.read_dialog_purchase;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_chapter)).setText("从「" + chapter.getChapterName() + "」开始");
        TextView balance = findViewById(R.id.tv_balance);
        balance.setVisibility(account == null ? View.GONE : View.VISIBLE);
        if (account != null) {
            balance.setText("余额：" + account.getCurrencyBalance() + "书币");
        }
    }

    @Override
    public void initListener() {
        for (int i = 0; i < OPTION_IDS.length; i++) {
            int index = i;
            findViewById(OPTION_IDS[i]).setOnClickListener(v -> select(index));
        }
        findViewById(R.id.tv_buy).setOnClickListener(v -> {
            int count = lockedFrom().size();
            // With nothing locked from this chapter on, the tap does nothing and the dialog stays
            // open.
            if (count == 0) {
                return;
            }
            dismiss();
            // Example: the 50 option with 12 locked chapters left sends 12.
            listener.onPurchase(chapter, Math.min(COUNTS[selected], count));
        });
    }

    @Override
    public void initData() {
        select(0);
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < OPTION_IDS.length; i++) {
            findViewById(OPTION_IDS[i]).setSelected(i == index);
        }
        List<Chapter> locked = lockedFrom();
        int count = Math.min(COUNTS[index], locked.size());
        // Sums the first count locked prices; option 10 over three chapters priced "5", "5" and
        // "x" shows 3 chapters and 10 书币, the unparsable price counting as 0.
        int price = 0;
        for (int i = 0; i < count; i++) {
            price += parsePrice(locked.get(i).getPrice());
        }
        ((TextView) findViewById(R.id.tv_price)).setText("共" + count + "章，需" + price + "书币");
    }

    /**
     * The chapters not yet bought, from the chosen one on, in catalogue order.
     */
    private List<Chapter> lockedFrom() {
        List<Chapter> locked = new java.util.ArrayList<>();
        boolean started = false;
        for (Chapter item : chapters) {
            // Once the chosen chapter is reached, started stays true, so every later locked
            // chapter is included; if the chosen id is absent, the list is empty.
            started = started || item.getChapterId() == chapter.getChapterId();
            if (started && item.isLock()) {
                locked.add(item);
            }
        }
        return locked;
    }

    private static int parsePrice(String price) {
        try {
            // Integer.parseInt throws NumberFormatException on null or non-numeric text, which is
            // mapped to a price of 0.
            return Integer.parseInt(price);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public interface OnPurchaseListener {
        void onPurchase(Chapter chapter, int count);
    }
}
