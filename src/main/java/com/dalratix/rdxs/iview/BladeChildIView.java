/*
 * Marker view type adding no methods beyond those BaseView declares.
 */
package com.dalratix.rdxs.iview;

import com.garrolin.rb.libbase.iview.BaseView;

public interface BladeChildIView extends BaseView {
}
