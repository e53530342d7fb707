package com.garrolin.rb.libbase.common;

/**
 * The application base of {@link com.garrolin.libbase.base.application.BaseApplication}, under the
 * name the older modules import.
 */
public abstract class BaseApplication extends com.garrolin.libbase.base.application.BaseApplication {
}
