/*
 * Marker type for models that presenters are typed against; it declares no members.
 */
package com.garrolin.rb.libbase.base.interfaces;

public interface IBaseModel {
}
