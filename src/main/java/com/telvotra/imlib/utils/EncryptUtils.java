/*
 * Hashes a string with MD5 and returns the 32-character lowercase hex digest.
 */
package com.telvotra.imlib.utils;

import java.security.MessageDigest;

/**
 * 加解密类
 */
public class EncryptUtils {

    /**
     * 32位小写
     * @param str String
     * @return MD5
     */
    public static String toMD5(String str) {
        String re_md5 = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input can hash differently
            // under different charsets.
            md.update(str.getBytes());
            byte b[] = md.digest();

            int i;

            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                // Bytes are signed: -1 becomes 255, written "ff", and 10 gets a leading zero to
                // give "0a".
                if (i < 0) i += 256;
                if (i < 16) buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            re_md5 = buf.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return re_md5;
    }
}
