/*
 * Converts strings to and from Base64 text encrypted with DES in ECB mode with PKCS5 padding.
 * encrypt turns UTF-8 text into cipher bytes through encryptBytes and then Base64. decrypt
 * reverses the same chain through decryptBytes. The key string is used directly as its UTF-8
 * bytes.
 */
package com.garrolin.libbase.crypto;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.EncryptUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public class DesUtil {
    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

    public static String decrypt(String desStr, String key) throws UnsupportedEncodingException {
        // Null or empty input is rejected with a NullPointerException instead of returning an
        // empty result.
        if (TextUtils.isEmpty(desStr)) {
            throw new NullPointerException("加密的字符串为空！");
        }
        byte[] sourceBytes = EncodeUtils.base64Decode(desStr);
        sourceBytes = decryptBytes(sourceBytes, key.getBytes(StandardCharsets.UTF_8));
        return new String(sourceBytes, StandardCharsets.UTF_8);
    }

    public static byte[] decryptBytes(byte[] desBytes, byte[] key) {
        // ECB takes no initialization vector, so null is passed in its place.
        return EncryptUtils.decryptDES(desBytes, key, TRANSFORMATION, null);
    }

    public static String encrypt(String sourceStr, String key) throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(sourceStr)) {
            throw new NullPointerException("加密的字符串为空！");
        }
        byte[] bytes = sourceStr.getBytes(StandardCharsets.UTF_8);
        bytes = encryptBytes(bytes, key.getBytes(StandardCharsets.UTF_8));
        bytes = EncodeUtils.base64Encode(bytes);
        return new String(bytes);
    }

    public static byte[] encryptBytes(byte[] sourceBytes, byte[] key) {
        return EncryptUtils.encryptDES(sourceBytes, key, TRANSFORMATION, null);
    }
}
