/*
 * Declares the same three methods as LikeIView: the listNotices pair and an unpaired isJumpReturn
 * taking an IsJumpBean.
 */
package com.dalratix.rdxs.iview;

import com.dalratix.rdxs.service.bean.IsJumpBean;
import com.dalratix.rdxs.service.bean.ListNoticesBean;
import com.garrolin.rb.libbase.iview.BaseView;

public interface ReplyIView extends BaseView {

    void listNoticesReturn(ListNoticesBean bean);
    void listNoticesOnerrowReturn();

    void isJumpReturn(IsJumpBean bean);

}
