// Stand-in for Glide's Key (com.bumptech.glide), under the names the app's code uses.
package i1;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A cache key: it adds its identity to a digest.
 */
public interface f_2 {
    Charset a = Charset.forName("UTF-8");

    void b(MessageDigest messageDigest);
}
