// Stand-in for the Facebook SDK's Utility (com.facebook.internal), under the names the app's code uses.
package t2;

import android.net.Uri;
import android.os.Bundle;

public final class e0_2 {

    /**
     * The parameters of a URL query, decoded.
     */
    public static Bundle w(String query) {
        Bundle values = new Bundle();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                values.putString(Uri.decode(parts[0]), parts.length > 1 ? Uri.decode(parts[1]) : "");
            }
        }
        return values;
    }
}
