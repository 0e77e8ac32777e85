// Stand-in for Glide's Key (com.bumptech.glide).
package com.bumptech.glide.load;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A cache key: it adds its identity to a digest.
 */
public interface Key {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDiskCacheKey(MessageDigest messageDigest);
}
