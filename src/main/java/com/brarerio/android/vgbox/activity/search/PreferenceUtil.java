/*
 * Stores any serializable object in SharedPreferences by serializing it to bytes, encoding them as
 * an uppercase hex string, and saving that string under the key in a private preferences file also
 * named by the key. readObject reverses the path through StringToBytes. saveObject is static but
 * readObject is an instance method, so readers go through getInstance, which fills sAccount on
 * first use. I/O and class-loading failures are printed and swallowed rather than thrown.
 */
package com.brarerio.android.vgbox.activity.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class PreferenceUtil {
    public static PreferenceUtil sAccount;
    /**
     * Uppercases and trims, then decodes two hex digits per byte; an odd length or any non-hex
     * character returns null. The loop advances i twice per byte, so data[i / 2] uses the odd
     * index: for "1F", '1' gives 16 and 'F' adds 15, giving 31 at data[0]. "FF" gives 255, which
     * the byte cast stores as -1.
     */
    public static byte[] StringToBytes(String value) {
        byte[] data;
        String valueU = value.toUpperCase().trim();
        if (valueU.length() % 2 == 0) {
            data = new byte[valueU.length() / 2];
        }
        else {
            return null;
        }
        for (int i = 0; i < valueU.length(); i++) {
            int n = valueU.charAt(i);
            if ('0' <= n && n <= '9') {
                n -= '0';
            }
            else if ('A' <= n && n <= 'F') {
                n -= 'A';
                n += 10;
            }
            else {
                return null;
            }
            n *= 16;
            i++;
            int m = valueU.charAt(i);
            if ('0' <= m && m <= '9') {
                m -= '0';
            }
            else if ('A' <= m && m <= 'F') {
                m -= 'A';
                m += 10;
            }
            else {
                return null;
            }
            n += m;
            data[i / 2] = (byte) n;
        }
        return data;
    }

    /**
     * Null maps to null and an empty array to "". Masking with 0xFF turns byte -1 into 255 and so
     * "FF"; values below 16 get a leading 0, so 10 becomes "0A". This yields exactly two digits
     * per byte, the shape StringToBytes requires.
     */
    public static String bytesToHexString(byte[] src) {
        if (src == null) {
            return null;
        }
        else if (src.length == 0) {
            return "";
        }

        StringBuffer sb = new StringBuffer(src.length);
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                sb.append(0);
            }
            sb.append(hv.toUpperCase());
        }
        return sb.toString();
    }
    public static PreferenceUtil getInstance() {
        if (sAccount == null) {
            sAccount = new PreferenceUtil();
        }
        return sAccount;
    }

    /**
     * 保存对象
     * @param context
     * @param key
     * @param obj
     */
    public static void saveObject(Context context, String key, Object obj) {
        // Any failure writing obj, such as an object that is not Serializable, is caught below,
        // and nothing is stored.
        try {
            // 保存对象
            SharedPreferences.Editor sharedata = context.getSharedPreferences(key, Context.MODE_PRIVATE).edit();
            // 先将序列化结果写到byte缓存中，其实就分配一个内存空间
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream os = new ObjectOutputStream(bos);
            // 将对象序列化写入byte缓存
            os.writeObject(obj);

            sharedata.putString(key, bytesToHexString(bos.toByteArray()));
            // commit writes synchronously before returning.
            sharedata.commit();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取对象
     * @param key
     * @return
     */
    public Object readObject(Context context, String key) {
        try {
            SharedPreferences sharedata = context.getSharedPreferences(key, Context.MODE_PRIVATE);
            // A missing key, a stored empty string and any caught failure all return null.
            if (sharedata.contains(key)) {
                String string = sharedata.getString(key, "");
                if (TextUtils.isEmpty(string)) {
                    return null;
                }else{
                    // 将16进制的数据转为数组，准备反序列化
                    byte[] stringToBytes = StringToBytes(string);
                    ByteArrayInputStream bis = new ByteArrayInputStream(stringToBytes);
                    // The stored object's class must be loadable here; otherwise
                    // ClassNotFoundException is caught and null is returned.
                    ObjectInputStream is = new ObjectInputStream(bis);
                    // 返回反序列化得到的对象
                    Object readObject = is.readObject();
                    return readObject;
                }
            }
        }
        catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // 所有异常返回null
        return null;
    }
}
