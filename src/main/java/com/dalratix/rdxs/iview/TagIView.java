/*
 * Callbacks that receive a book list fetched by parameters, or a no-argument signal that the fetch
 * failed.
 */
package com.dalratix.rdxs.iview;

import com.dalratix.rdxs.service.bean.BookListByParamsBean;
import com.garrolin.rb.libbase.iview.BaseView;

public interface TagIView extends BaseView {
    void GetBookListByParamsReturn(BookListByParamsBean dataBean);
    void GetBookListByParamsOnerrowReturn();

}
