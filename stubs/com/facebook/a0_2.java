// Stand-in for the Facebook SDK's graph request (com.facebook), under the names the app's code uses. No server
// answers here: a request answers its callback with an error unless a test has set the answer.
package com.facebook;

import org.json.JSONObject;

public final class a0_2 {
    /**
     * The answer the next requests get; null answers with an error.
     */
    public static Response answer;
    /**
     * The last request run.
     */
    public static a0_2 last;

    public final String path;
    public final JSONObject json;
    public final b_2 callback;

    public a0_2(String path, JSONObject json, b_2 callback) {
        this.path = path;
        this.json = json;
        this.callback = callback;
    }

    /**
     * A POST of the JSON to the path, with the token given (null for the app's own).
     */
    public static a0_2 n(Object token, String path, JSONObject json, b_2 callback) {
        return new a0_2(path, json, callback);
    }

    /**
     * Runs the request.
     */
    public void e() {
        last = this;
        if (callback != null) {
            callback.a(answer != null ? answer : new Response(null, "No server answers " + path));
        }
    }

    public static final class Response {
        public final JSONObject body;
        public final String error;

        public Response(JSONObject body, String error) {
            this.body = body;
            this.error = error;
        }
    }

    /**
     * The request's callback.
     */
    public interface b_2 {
        void a(Response response);
    }
}
