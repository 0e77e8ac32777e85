// Stand-in for the Facebook SDK's GraphRequest (com.facebook). No server answers here: a request answers its
// callback with an error unless a test has set the answer.
package com.facebook;

import org.json.JSONObject;

public final class GraphRequest {
    /**
     * The answer the next requests get; null answers with an error.
     */
    public static GraphResponse answer;
    /**
     * The last request run.
     */
    public static GraphRequest last;

    public final String path;
    public final JSONObject json;
    public final Callback callback;

    public GraphRequest(String path, JSONObject json, Callback callback) {
        this.path = path;
        this.json = json;
        this.callback = callback;
    }

    /**
     * A POST of the JSON to the path, with the token given (null for the app's own).
     */
    public static GraphRequest newPostRequest(Object accessToken, String path, JSONObject json, Callback callback) {
        // The token is ignored here.
        return new GraphRequest(path, json, callback);
    }

    public void executeAsync() {
        last = this;
        if (callback != null) {
            // Runs the callback synchronously with no network call, unlike the SDK's background
            // request.
            callback.onCompleted(answer != null ? answer : new GraphResponse(null, "No server answers " + path));
        }
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }
}
