// Stand-in for the Facebook SDK's utility class (obfuscated into com.facebook.internal), not served: called members only.
package com.facebook.internal;

import android.net.Uri;
import android.os.Bundle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import org.json.JSONObject;

public final class F_2 {
    private F_2() {}

    /** SHA-256 of value as lower-case hex; null for a null or empty value. */
    public static String O(String value) {
        if (value == null || value.isEmpty()) return null;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** The map as a JSON object string. */
    public static String H(Map<String, String> map) {
        return new JSONObject(map).toString();
    }

    /** https://authority/path with each bundle entry as a query parameter. */
    public static Uri a(String authority, String path, Bundle parameters) {
        Uri.Builder builder = new Uri.Builder().scheme("https").authority(authority).path(path);
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                Object value = parameters.get(key);
                if (value != null) builder.appendQueryParameter(key, value.toString());
            }
        }
        return builder.build();
    }

    /** The dialog host. */
    public static String p() { return "m.facebook.com"; }
}
