/*
 * Extends BaseView with five result callbacks; every one except userInfoReturn has a parameterless
 * partner, and three of them take the shared RbSuccessBean.
 */
package com.dalratix.rdxs.iview;

import com.dalratix.rdxs.service.bean.AppCommentListBean;
import com.garrolin.libservice.server.entity.UserResult;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.iview.BaseView;

public interface BookComentDetailIView extends BaseView {
     void AddOrDeleteThumbReturn(RbSuccessBean body) ;
     void AddOrDeleteThumbOnerrowReturn() ;

    /**
     * Unlike the others, takes a ServerResult parameterised by UserResult rather than a bare bean,
     * and has no parameterless partner.
     */
    void userInfoReturn(ServerResult<UserResult> result);

    void AddCommengReportReturn(RbSuccessBean body);

    void AddCommengReportOnerrowReturn();


    void AddOrDeleteCommentReturn( RbSuccessBean body);
    void AddOrDeleteCommentOnerrowReturn();

    void AppCommentListReturn(AppCommentListBean data);

    void AppCommentListOnerrowReturn();


}
