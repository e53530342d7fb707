// Part of the stand-in backend server (stubs/server): the app's DES and request signing.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/** Same algorithms and keys as the app's ServerApi, DesUtil and ServerConfig.getKey(). */
final class Crypto {
    static final String DES_KEY = "YOUR_DES_KEY";
    static final String SIGN_KEY = "YOUR_SIGN_KEY";

    private Crypto() {
    }

    static String encrypt(String text) throws GeneralSecurityException {
        byte[] bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(bytes);
    }

    static String decrypt(String base64) throws GeneralSecurityException {
        byte[] bytes = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(base64));
        return new String(bytes, StandardCharsets.UTF_8);
    }

    static String sign(String param, String requestId, String timestamp) {
        String content = "param=" + param + "&requestId=" + requestId + "&timestamp=" + timestamp + "&key=" + SIGN_KEY;
        try {
            byte[] base64 = Base64.getEncoder().encode(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(base64)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        DESKeySpec spec = new DESKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(spec));
        return cipher;
    }
}
