/*
 * Declares empty model and view interfaces that only inherit the base model and view contracts.
 */
package com.dalratix.rdxs.community.ui.contract;

import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;

public interface CommunityFollowContract {

    interface IModel extends IBaseModel {

    }

    interface IView extends IBaseView {

    }
}
