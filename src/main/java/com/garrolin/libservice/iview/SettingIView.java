/*
 * Single callback a view receives once logout succeeds, with no failure counterpart.
 */
package com.garrolin.libservice.iview;

import com.garrolin.rb.libbase.iview.BaseView;

public interface SettingIView extends BaseView {


    /**
     * 退出成功
     */
    void LoginLogoutReturn();

}
