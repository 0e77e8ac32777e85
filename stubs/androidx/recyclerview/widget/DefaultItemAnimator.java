// Stand-in for AndroidX RecyclerView's DefaultItemAnimator (androidx.recyclerview); the list's items are not animated.
package androidx.recyclerview.widget;

/**
 * Empty: animates nothing, unlike RecyclerView's.
 */
public class DefaultItemAnimator {
}
