/* Stand-in for AndroidAutoSize's CancelAdapt (not served by any registry): marks a screen that
 * opts out of screen-size adaptation. Nothing adapts here, so it is only a marker. */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
