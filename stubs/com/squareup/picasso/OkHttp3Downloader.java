// Stand-in for Picasso's OkHttp3Downloader (com.squareup.picasso): opens the app's assets and content URIs, not the network.
package com.squareup.picasso;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class OkHttp3Downloader {
    public static final String ASSET_PREFIX = "/android_asset/";
    public final Context context;

    public OkHttp3Downloader(Context context) {
        this.context = context;
    }

    /**
     * The library's load takes an okhttp3 Request and returns its Response.
     */
    public InputStream load(Uri uri) throws IOException {
        String path = uri.getPath();
        if ("file".equals(uri.getScheme()) && path != null && path.startsWith(ASSET_PREFIX)) {
            return context.getAssets().open(path.substring(ASSET_PREFIX.length()));
        }
        return context.getContentResolver().openInputStream(uri);
    }
}
