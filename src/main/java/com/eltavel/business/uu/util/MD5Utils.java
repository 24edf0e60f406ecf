/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as 32 lowercase hex characters, or
 * an empty string on failure.
 */
package com.eltavel.business.uu.util;

import com.sun.org.apache.xerces.internal.impl.dv.util.HexBin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class MD5Utils {

    public static String string2MD5(String inStr){
        MessageDigest md5 = null;
        try{
            md5 = MessageDigest.getInstance("MD5");
            assert md5 != null;
            byte[] byteArray = md5.digest(inStr.getBytes(StandardCharsets.UTF_8));
            return HexBin.encode(byteArray).toLowerCase();
        }catch (Exception e){
            e.printStackTrace();
            // Any exception, including a null input, yields an empty string.
            return "";
        }
    }

}
