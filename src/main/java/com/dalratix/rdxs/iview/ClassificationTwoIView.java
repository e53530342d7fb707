/*
 * Extends BaseView with two result callbacks and parameterless partners; the
 * BookClassifyGetBookClassifyListByParams pair matches ClassificationIView, while the
 * GetBookListByParams pair matches ClassificationTwoNewIView.
 */
package com.dalratix.rdxs.iview;

import com.dalratix.rdxs.service.bean.BookClassifyGetBookClassifyListByParamsBean;
import com.dalratix.rdxs.service.bean.BookListByParamsBean;
import com.garrolin.rb.libbase.iview.BaseView;

public interface ClassificationTwoIView extends BaseView {
    void GetBookListByParamsReturn(BookListByParamsBean data);

    void GetBookListByParamsOnerrowReturn();


    void BookClassifyGetBookClassifyListByParamsReturn(BookClassifyGetBookClassifyListByParamsBean data);

    void BookClassifyGetBookClassifyListByParamsOnerrowReturn();

}
