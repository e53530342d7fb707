/*
 * Declares the same nine methods, with the same parameter types, as BookComentDetailIView, so one
 * class can implement both views by supplying these methods once.
 */
package com.dalratix.rdxs.iview;

import com.dalratix.rdxs.service.bean.AppCommentListBean;
import com.garrolin.libservice.server.entity.UserResult;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.iview.BaseView;

public interface BookComentIView extends BaseView {
     void AddOrDeleteThumbReturn(RbSuccessBean body) ;
     void AddOrDeleteThumbOnerrowReturn() ;

    /**
     * Receives a ServerResult parameterised by UserResult rather than a bare bean, and is the only
     * method here with no parameterless partner.
     */
    void userInfoReturn(ServerResult<UserResult> result);

    void AddCommengReportReturn(RbSuccessBean body);

    void AddCommengReportOnerrowReturn();


    void AddOrDeleteCommentReturn( RbSuccessBean body);
    void AddOrDeleteCommentOnerrowReturn();

    void AppCommentListReturn(AppCommentListBean data);

    void AppCommentListOnerrowReturn();


}
