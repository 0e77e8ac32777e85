// Stand-in for Glide's Preconditions (com.bumptech.glide), under the names the app's code uses.
package a0;

public final class b_2 {

    /**
     * The argument, which must not be null.
     */
    public static <T> T A(T argument) {
        if (argument == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return argument;
    }
}
