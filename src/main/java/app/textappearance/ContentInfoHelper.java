/*
 * Thin static wrappers that forward to ContentInfo.Builder setters and to
 * View.setOnReceiveContentListener without adding any logic.
 */
package app.textappearance;

import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ContentInfoHelper {

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void setReceiveContentMimeTypes(@NonNull View view, @Nullable String[] mimeTypes) {
        // The listener argument is always null here; only the MIME types are passed through to the
        // view.
        view.setOnReceiveContentListener(mimeTypes, null);
    }
}
