/*
 * Extends BaseView with a single callback, OnChaptersSucc, receiving a ChapterListByBookIdBean and
 * having no partner.
 */
package com.dalratix.rdxs.iview;

import com.dalratix.rdxs.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.libbase.iview.BaseView;

public interface ChapterListIView extends BaseView {
    void OnChaptersSucc(ChapterListByBookIdBean data);
}
