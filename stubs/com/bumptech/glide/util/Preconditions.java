// Stand-in for Glide's Preconditions (com.bumptech.glide).
package com.bumptech.glide.util;

public final class Preconditions {

    /**
     * The argument, which must not be null.
     */
    public static <T> T checkNotNull(T argument) {
        if (argument == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return argument;
    }
}
