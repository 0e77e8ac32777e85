// Stand-in for Glide's Util (com.bumptech.glide), under the names the app's code uses.
package e2;

public final class l_2 {

    /**
     * The hash of an int and an object.
     */
    public static int f(int value, Object object) {
        return 31 * (object == null ? 0 : object.hashCode()) + value;
    }
}
