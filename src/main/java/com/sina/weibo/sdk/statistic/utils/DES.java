/*
 * Encrypts and decrypts data with the DES cipher, using a key built from a password's bytes, and
 * converts between raw bytes and lowercase hex text. encryptToHexString runs encrypt and then
 * byte2HexString, while decryptHexString runs String2Byte and then decrypt. For well-formed input,
 * the two hex helpers undo each other. Failures are printed and show up as null results rather
 * than thrown exceptions.
 */
package com.sina.weibo.sdk.statistic.utils;

import android.text.TextUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DES {

    /**
     * Returns null when encrypt fails, since byte2HexString maps null input to null.
     */
    public static String encryptToHexString(String srcString, String password) {
        byte[] encryBytes = encrypt(srcString.getBytes(), password);
        String dstString = byte2HexString(encryBytes);
        return dstString;
    }

    /**
     * Returns an empty string when decrypt yields null, for example when the password or the data
     * does not decrypt.
     */
    public static String decryptHexString(String srcString, String password) {
        byte[] srcBytes = String2Byte(srcString);
        String dstString = "";
        byte[] decryBytes = decrypt(srcBytes, password);
        if (decryBytes != null)
            dstString = new String(decryBytes);
        return dstString;
    }

    public static byte[] encrypt(byte[] data, String password) {
        byte[] encryBytes = null;
        try {
            SecureRandom random = new SecureRandom();
            // DESKeySpec uses the first eight bytes of the password and throws when there are
            // fewer; the catch turns that into a null result.
            DESKeySpec desKey = new DESKeySpec(password.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(desKey);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, random);
            encryBytes = cipher.doFinal(data);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return encryBytes;
    }

    public static byte[] decrypt(byte[] data, String password) {
        byte[] decryBytes = null;
        try {
            SecureRandom random = new SecureRandom();
            DESKeySpec desKey = new DESKeySpec(password.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(desKey);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, random);
            decryBytes = cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryBytes;
    }

    /**
     * Writes each byte as two lowercase hex digits. The & 0XFF turns a negative byte such as -1
     * into 255, which gives "ff", and 10 becomes "a", padded to "0a". Null input gives null.
     */
    public static String byte2HexString(byte[] data) {
        String hexString = null;
        if (data != null) {
            StringBuffer resultBuffer = new StringBuffer();
            for (int n = 0; n < data.length; n++) {
                String stmp = (Integer.toHexString(data[n] & 0XFF));
                if (stmp.length() == 1)
                    resultBuffer.append("0" + stmp);
                else
                    resultBuffer.append(stmp);
            }
            hexString = resultBuffer.toString();
        }
        return hexString;
    }

    /**
     * Accepts only non-empty, even-length text; anything else returns null. Each pair of digits is
     * decoded with a "0x" prefix, so "0aff" gives 10 and 255, and byteValue stores 255 as -1.
     */
    public static byte[] String2Byte(String hexString) {
        byte[] byteArray = null;
        if (!TextUtils.isEmpty(hexString) && hexString.length() % 2 != 1) {
            byteArray = new byte[hexString.length() / 2];
            for (int i = 0; i < hexString.length(); i = i + 2) {
                Integer integer = Integer.decode("0x" + hexString.substring(i, i + 2));
                byteArray[i / 2] = integer.byteValue();
            }
        }
        return byteArray;
    }
}
