// Stand-in for AndroidX Fragment (androidx.fragment); the platform's Fragment does the work.
package androidx.fragment.app;

/**
 * Platform fragment underneath, unlike AndroidX's own.
 */
public class Fragment extends android.app.Fragment {
}
