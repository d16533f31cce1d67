package org.kobjects.base64;

/**
 * Stand-in for kobjects' Base64 (shipped with ksoap2), not the real library: standard base64
 * text of the given bytes.
 */
public class Base64 {

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
