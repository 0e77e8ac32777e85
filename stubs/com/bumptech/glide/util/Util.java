// Stand-in for Glide's Util (com.bumptech.glide).
package com.bumptech.glide.util;

public final class Util {

    /**
     * The hash of an int and an object.
     */
    public static int hashCode(int value, Object object) {
        return 31 * (object == null ? 0 : object.hashCode()) + value;
    }
}
