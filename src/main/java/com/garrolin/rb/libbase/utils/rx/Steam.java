/*
 * Immutable holder of an optional non-null value, working like java.util.Optional. One shared
 * EMPTY instance stands for absence, of rejects null, ofNullable chooses between the two, and get
 * throws NoSuchElementException when nothing is held.
 */
package com.garrolin.rb.libbase.utils.rx;

import java.util.NoSuchElementException;
import java.util.Objects;

public final class Steam<T> {
    /**
     * Returned by empty() for every type argument through an unchecked cast; it holds null, so no
     * value of the wrong type can be read from it.
     */
    private static final Steam<?> EMPTY = new Steam<>();
    private final T value;

    private Steam() {
        this.value = null;
    }

    public static<T> Steam<T> empty() {
        @SuppressWarnings("unchecked")
        Steam<T> t = (Steam<T>) EMPTY;
        return t;
    }

    private Steam(T value) {
        // of(null) throws NullPointerException here, which keeps null meaning only "empty".
        this.value = Objects.requireNonNull(value);
    }

    public static <T> Steam<T> of(T value) {
        return new Steam<>(value);
    }

    public static <T> Steam<T> ofNullable(T value) {
        return value == null ? empty() : of(value);
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public boolean isPresent() {
        return value != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Steam)) {
            return false;
        }

        Steam<?> other = (Steam<?>) obj;
        // Compares only the held values, so any two empty instances are equal whatever their type
        // argument.
        return Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return value != null
                ? String.format("Steam[%s]", value)
                : "Steam.empty";
    }
}
