/*
 * Declares view and model interfaces that add no members beyond IBaseView and IBaseModel.
 */
package com.dalratix.rdxs.ui.contract;

import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;

public interface HomeContract {

    interface IView extends IBaseView {

    }

    interface IModel extends IBaseModel {

    }
}
