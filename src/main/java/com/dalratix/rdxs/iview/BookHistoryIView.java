/*
 * Declares two result callbacks with parameterless partners, plus AddOrDeleteUserReadRecordReturn,
 * which takes an RbSuccessBean and has none.
 */
package com.dalratix.rdxs.iview;

import com.dalratix.rdxs.service.bean.AddOrDeleteBookRackBean;
import com.dalratix.rdxs.service.bean.ReadHistoryBean;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.iview.BaseView;

public interface BookHistoryIView extends BaseView {
    void AddOrDeleteUserReadRecordReturn(RbSuccessBean data);
    void GetUserReadRecordListReturn(ReadHistoryBean data);
    void GetUserReadRecordListOnerrowReturn();


    /**
     * Same signatures as the pair with these names in BookDetailIView.
     */
    void AddOrDeleteBookRackReturn(AddOrDeleteBookRackBean data);

    void AddOrDeleteBookRackOnerrowReturn();


}
