/*
 * Declares no methods of its own; it only extends BaseView as a view contract.
 */
package com.garrolin.libservice.iview;

import com.garrolin.rb.libbase.iview.BaseView;

public interface AboutOurIView extends BaseView {



}
