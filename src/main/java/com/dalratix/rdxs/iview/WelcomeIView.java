/*
 * Welcome-screen callbacks: an activation result or its failure, a spread-book result or its
 * failure, and a bare onOssSucc notice.
 */
package com.dalratix.rdxs.iview;

import com.dalratix.rdxs.service.bean.GetSpreadBookBean;
import com.dalratix.rdxs.service.bean.LoginActiveBean;
import com.garrolin.rb.libbase.iview.BaseView;

public interface WelcomeIView extends BaseView {
    void onActive(LoginActiveBean data);

    void onActiveError();
    void onOssSucc();
    void fromBiliSucc(GetSpreadBookBean dataBean);
    void fromBiliError();

}
