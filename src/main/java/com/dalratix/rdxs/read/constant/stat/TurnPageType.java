/*
 * Direction of a page turn: previous, next, or none.
 */
package com.dalratix.rdxs.read.constant.stat;

public enum TurnPageType {
    PRE, NEXT, NONE
}
