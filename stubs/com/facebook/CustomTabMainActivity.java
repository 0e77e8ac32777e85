// Stand-in for the Facebook SDK's CustomTabMainActivity (com.facebook): opens a dialog in a custom-tab browser
// and hands back the URL it redirects to.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class CustomTabMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle params = getIntent().getBundleExtra("CustomTabMainActivity.extra_params");
        Uri.Builder dialog = Uri.parse("https://m.facebook.com/dialog/" + getIntent().getStringExtra("CustomTabMainActivity.extra_action")).buildUpon();
        if (params != null) {
            for (String key : params.keySet()) {
                dialog.appendQueryParameter(key, String.valueOf(params.get(key)));
            }
        }
        // A plain VIEW intent to the browser package, not a Custom Tabs intent as in the SDK.
        Intent view = new Intent(Intent.ACTION_VIEW, dialog.build());
        view.setPackage(getIntent().getStringExtra("CustomTabMainActivity.extra_chromePackage"));
        startActivity(view);
    }

    /**
     * The browser's redirect back to the app: its URL is the result.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setResult(RESULT_OK, new Intent().putExtra("CustomTabMainActivity.extra_url", intent.getDataString()));
        finish();
    }
}
