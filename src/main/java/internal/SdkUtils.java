/*
 * Provides static helpers for the SDK code: a restricted-context check that returns false before
 * the SDK has a context, and a stream-to-text reader.
 */
package internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class SdkUtils {

    /**
     * Whether the app runs in a restricted context, where the SDK sends nothing.
     */
    public static boolean isRestricted() {
        return com.facebook.FacebookSdk.applicationContext != null && com.facebook.FacebookSdk.applicationContext.isRestricted();
    }

    /**
     * The stream's whole content as UTF-8 text; the stream is closed.
     */
    public static String readStreamToString(InputStream stream) throws IOException {
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads 4096-byte chunks until read returns -1. The try-with-resources block closes
            // the stream even when reading throws.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
