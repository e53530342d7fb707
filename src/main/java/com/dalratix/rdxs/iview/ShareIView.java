/*
 * Empty view type layered on BaseView, declaring no methods.
 */
package com.dalratix.rdxs.iview;

import com.garrolin.rb.libbase.iview.BaseView;

public interface ShareIView extends BaseView{

}
