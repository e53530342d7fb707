/*
 * Declares only the GetBookListByParams pair also found in ClassificationTwoIView: a
 * BookListByParamsBean result and a parameterless partner.
 */
package com.dalratix.rdxs.iview;

import com.dalratix.rdxs.service.bean.BookListByParamsBean;
import com.garrolin.rb.libbase.iview.BaseView;

public interface ClassificationTwoNewIView extends BaseView {
    void GetBookListByParamsReturn(BookListByParamsBean data);

    void GetBookListByParamsOnerrowReturn();

}
