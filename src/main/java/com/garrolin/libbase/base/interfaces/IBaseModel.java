package com.garrolin.libbase.base.interfaces;

/**
 * Marker type for models.
 */
public interface IBaseModel extends com.garrolin.rb.libbase.base.interfaces.IBaseModel {
}
