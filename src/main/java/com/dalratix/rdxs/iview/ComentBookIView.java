/*
 * Declares one RbSuccessBean callback and its parameterless partner, with signatures matching the
 * AddOrDeleteComment pair of BookComentIView.
 */
package com.dalratix.rdxs.iview;

import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.iview.BaseView;

public interface ComentBookIView extends BaseView {
     void AddOrDeleteCommentReturn( RbSuccessBean body);
    void AddOrDeleteCommentOnerrowReturn();


}
