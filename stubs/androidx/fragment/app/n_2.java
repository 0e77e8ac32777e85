// Stand-in for AndroidX Fragment (androidx.fragment), under the names the app's code uses; the platform's Fragment does the work.
package androidx.fragment.app;

import android.app.Fragment;

public class n_2 extends Fragment {
}
