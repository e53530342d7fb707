/*
 * Lifecycle events that BaseRxView emits when it is attached to and detached from a window.
 */
package com.garrolin.rb.libbase.base.rx;

public enum ViewEvent {
    ATTACH,
    DETACH,
}
