/*
 * Provides HTTP helpers for the upload path. openConnectionFollowingRedirects posts an encrypted
 * JSON envelope and follows redirects by hand until it gets 200 or 206. Any failure yields null.
 * The nested verifier and trust manager defer each decision to the platform defaults.
 */
package app.telemetry;

import static util.StringDecoder.decode;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONObject;

import util.StringDecoder;

@SuppressLint("All")
public final class HttpUtils {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        decode("");
    }

    public static final class DefaultHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Leaves hostname checking to the platform's default verifier.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    public static final class SystemTrustManager implements X509TrustManager {
        // Delegates certificate checks to the platform's default trust store
        private static X509TrustManager platformTrustManager() throws CertificateException {
            try {
                TrustManagerFactory factory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // Initialising with a null KeyStore selects the platform's default trust anchors.
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            throw new CertificateException("No default X509TrustManager");
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            try {
                return platformTrustManager().getAcceptedIssuers();
            } catch (CertificateException e) {
                // Reports no accepted issuers when the default manager cannot be obtained, rather
                // than throwing.
                return new X509Certificate[0];
            }
        }
    }

    /**
     * Loops once per hop. Each pass opens a fresh connection, re-sends the body and inspects the
     * status. It returns the open connection on success and null on any other outcome.
     */
    public static HttpURLConnection openConnectionFollowingRedirects(
            String url, HashMap headers, String payload) throws MalformedURLException {
        URL urlToLoad = new URL(url);
        OutputStream outputStream = null;
        while (true) {
            HttpURLConnection urlConnection;
            try {
                urlConnection = (HttpURLConnection) urlToLoad.openConnection();
                urlConnection.setAllowUserInteraction(false);
                // 20e3 is 20000 ms; the ternary guards the int cast, and 20000 always fits.
                urlConnection.setConnectTimeout(20e3 > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) 20e3);
                urlConnection.setReadTimeout(20e3 > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) 20e3);
                urlConnection.setRequestMethod(decode(""));
                urlConnection.setDoOutput(true);
                StringDecoder.applyConnectionSettings(urlConnection);

                StringDecoder.addHeaders(urlConnection, headers);
                // An empty or null payload sends no body. Otherwise two fresh keys are generated,
                // a digest of key2 followed by key1 is stored alongside the payload encrypted with
                // both keys, and the JSON object is written as the body.
                if (!TextUtils.isEmpty(payload)) {
                    String memberKey1 = StringDecoder.generateKey();
                    String memberKey2 = StringDecoder.generateKey();

                    JSONObject root = new JSONObject();
                    root.put(decode(""), StringDecoder.digest(memberKey2 + memberKey1));
                    root.put(decode(""), StringDecoder.encrypt(payload, memberKey1, memberKey2));
                    outputStream = urlConnection.getOutputStream();
                    outputStream.write(root.toString().getBytes(decode("")));
                    outputStream.flush();
                    outputStream.close();

                }
                int responseCode = urlConnection.getResponseCode();
                // 200 or 206 returns the connection still open; the caller must disconnect it.
                if ((responseCode == HttpURLConnection.HTTP_OK)
                        || (responseCode == HttpURLConnection.HTTP_PARTIAL)) {
                    return urlConnection;
                }
                if ((responseCode != HttpURLConnection.HTTP_MOVED_PERM)
                        && (responseCode != HttpURLConnection.HTTP_MOVED_TEMP)
                        && (responseCode != HttpURLConnection.HTTP_SEE_OTHER)
                        && (responseCode != 307)) {
                    // 416 throws RangeNotSatisfiableException, which the catch below turns into a
                    // null return like any other failure.
                    if (responseCode == 416) {
                        // http status code: 416
                        throw new RangeNotSatisfiableException();
                    }
                    urlConnection.disconnect();
                    break;
                }
                // For 301, 302, 303 or 307 the target header is read before disconnecting, and the
                // loop retries there with the same body; a missing header makes the URL
                // constructor throw, giving null.
                String location = urlConnection.getHeaderField(decode(""));
                urlConnection.disconnect();
                urlToLoad = new URL(location);
            } catch (Exception e) {
                return null;
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        // Reached after a non-redirect, non-success status other than 416.
        return null;
    }

    public static final class RangeNotSatisfiableException extends RuntimeException {
    }
}
