/*
 * Declares an empty public class with no fields or methods.
 */
package com.garrolin.libbase.crypto;

public class CryptoStub {
}
