/*
 * A mutable holder that pairs an int tag with a value of any type. The tag-only constructor leaves
 * the value null until setValue is called, and both parts can be replaced later.
 */
package com.garrolin.libbase.holder;

/**
 * Description: 带有标签的值
 */

public class TaggedValue<T> {
    private int tag;
    private T value;

    public TaggedValue(int tag) {
        this.tag = tag;
    }

    public TaggedValue(int tag, T value) {
        this.tag = tag;
        this.value = value;
    }

    public int getTag() {
        return tag;
    }

    public T getValue() {
        return value;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
