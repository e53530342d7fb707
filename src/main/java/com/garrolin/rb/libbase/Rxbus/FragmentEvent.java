/*
 * Immutable event carrying a single int value, read back through getDate.
 */
package com.garrolin.rb.libbase.Rxbus;

public class FragmentEvent {
    private final int now;

    public FragmentEvent(int now) {
        this.now = now;
    }

    public int getDate() {
        return this.now;
    }
}
