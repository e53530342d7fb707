/*
 * Wraps a chapter with its fee and purchase codes and turns them into paid and locked flags.
 */
package com.garrolin.appread.server.entity.result;

import android.text.TextUtils;
import com.garrolin.libservice.server.entity.read.Chapter;

/**
 * 章节内容：isFee "1" 为收费章节，isBuy "1" 为已购买
 */
public class ReadResult {
    private Chapter chapter;
    private String isFee;
    private String isBuy;

    public Chapter getChapter() {
        return chapter;
    }

    public String getIsFee() {
        return isFee;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public boolean isPay() {
        // TextUtils.equals treats null as unequal to "1", so a missing isFee counts as free.
        return TextUtils.equals(isFee, "1");
    }

    public boolean isLock() {
        // Example: isFee "1" with isBuy null gives locked; isFee "0" is never locked, whatever
        // isBuy holds.
        return isPay() && !TextUtils.equals(isBuy, "1");
    }
}
