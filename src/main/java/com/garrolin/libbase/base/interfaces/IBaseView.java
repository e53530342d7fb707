package com.garrolin.libbase.base.interfaces;

/**
 * Marker type for the views a presenter is bound to.
 */
public interface IBaseView extends com.garrolin.rb.libbase.base.interfaces.IBaseView {
}
