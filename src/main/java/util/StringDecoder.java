/*
 * Static helpers for telemetry code: returning and joining strings, logging, TLS setup on https
 * connections, copying headers onto a connection, random 16-character keys, SHA-256 hex digests
 * and AES-CBC encryption to Base64. The only state is the SecureRandom shared by every key
 * generation; every other member is stateless.
 */
package util;

import android.content.ClipData;
import android.util.Base64;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import app.telemetry.HttpUtils;
import app.telemetry.Logger;

/**
 * The telemetry's helpers. Its own strings stay hidden: decode gives back what it is given.
 */
public final class StringDecoder {
    public static final String KEY_CHARACTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    public static final SecureRandom random = new SecureRandom();

    public static String decode(String encoded) {
        // Identity function: returns its argument unchanged, including null.
        return encoded;
    }

    public static void log(String tag, Object[] args) {
        Logger.debug(tag, args);
    }

    public static String join(Object[] args) {
        StringBuilder builder = new StringBuilder();
        for (Object arg : args) {
            // append(Object) goes through String.valueOf, so a null element adds the text null and
            // the elements are joined with no separator.
            builder.append(arg);
        }
        return builder.toString();
    }

    /**
     * An https connection checks its host and certificates against the platform's.
     */
    public static void applyConnectionSettings(HttpURLConnection connection) throws GeneralSecurityException {
        // Connections that are not https are left untouched.
        if (connection instanceof HttpsURLConnection) {
            HttpsURLConnection https = (HttpsURLConnection) connection;
            https.setHostnameVerifier(new HttpUtils.DefaultHostnameVerifier());
            // A fresh TLS context is built for each call. Passing null key managers and null
            // randomness makes the provider use its defaults.
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{new HttpUtils.SystemTrustManager()}, null);
            https.setSSLSocketFactory(context.getSocketFactory());
        }
    }

    public static void addHeaders(HttpURLConnection connection, Map<?, ?> headers) {
        for (Map.Entry<?, ?> header : headers.entrySet()) {
            // String.valueOf is applied to both key and value, so nulls become the text null.
            // setRequestProperty replaces any earlier value for the same header name.
            connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
        }
    }

    /**
     * Sixteen random letters and digits.
     */
    public static String generateKey() {
        StringBuilder key = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            // Each character is drawn from the 62 in KEY_CHARACTERS; 16 ASCII characters give 16
            // UTF-8 bytes, which is a valid AES key length.
            key.append(KEY_CHARACTERS.charAt(random.nextInt(KEY_CHARACTERS.length())));
        }
        return key.toString();
    }

    /**
     * The SHA-256 of the text, in lower-case hex.
     */
    public static String digest(String text) throws GeneralSecurityException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            // %02x prints a negative byte as its unsigned value and keeps leading zeros; for
            // example -1 becomes ff and 10 becomes 0a, so the result is always 64 characters long.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * The text encrypted with AES/CBC under the first key, the second as its IV, in Base64.
     */
    public static String encrypt(String text, String key, String iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key's UTF-8 bytes must be 16, 24 or 32 long and the IV's exactly 16, otherwise init
        // throws.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        // NO_WRAP keeps the Base64 output on one line with no trailing newline.
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static int getInt(String text) {
        // Throws NumberFormatException for null, blank or non-numeric text and for values outside
        // the int range.
        return Integer.parseInt(text);
    }

    public static void appendClipData(ClipData clipData, StringBuilder builder) {
        // Appends via String.valueOf, which gives the object's toString form, or null.
        builder.append(clipData);
    }
}
