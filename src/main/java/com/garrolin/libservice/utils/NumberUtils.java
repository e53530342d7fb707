/*
 * Returns the largest of its arguments; a call with no arguments throws
 * ArrayIndexOutOfBoundsException at ints[0].
 */
package com.garrolin.libservice.utils;

public class NumberUtils {
    public static int max(int... ints) {
        int max = ints[0];
        for (int i = 0; i < ints.length; i++) {
            if (ints[i] > max) {
                max = ints[i];
            }
        }
        return max;
    }
}
