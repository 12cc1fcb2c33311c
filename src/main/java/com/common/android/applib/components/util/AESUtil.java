package com.common.android.applib.components.util;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) of the server's encrypted payloads: Base64 text, with a key of 16, 24
 * or 32 characters.
 */
public class AESUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * The plain text of data, or null when it can't be decrypted with key.
     */
    public static String decrypt(String data, String key) {
        if (data == null || key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(UTF_8), "AES"));
            byte[] plain = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(plain, UTF_8);
        } catch (Exception e) {
            Debug.log("AESUtil", "decrypt failed: " + e);
            return null;
        }
    }
}
