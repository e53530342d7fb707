/*
 * Extends BaseView with one pair: BookShopReturn taking a BookShopBean, and a parameterless
 * partner.
 */
package com.dalratix.rdxs.iview;

import com.dalratix.rdxs.service.bean.BookShopBean;
import com.garrolin.rb.libbase.iview.BaseView;

public interface BookShopChildIView extends BaseView {
    void BookShopReturn(BookShopBean data);
    void BookShopOnerrowReturn();
}
