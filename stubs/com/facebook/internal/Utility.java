// Stand-in for the Facebook SDK's Utility (com.facebook.internal).
package com.facebook.internal;

import android.net.Uri;
import android.os.Bundle;

public final class Utility {

    /**
     * The parameters of a URL query, decoded.
     */
    public static Bundle parseUrlQueryString(String query) {
        Bundle values = new Bundle();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                // Uri.decode keeps '+', where the SDK's URLDecoder yields a space.
                values.putString(Uri.decode(parts[0]), parts.length > 1 ? Uri.decode(parts[1]) : "");
            }
        }
        return values;
    }
}
