// Stand-in for the Facebook SDK's GraphResponse (com.facebook): a request's answer or its error.
package com.facebook;

import org.json.JSONObject;

public final class GraphResponse {
    public final JSONObject jsonObject;
    /**
     * A plain string, not FacebookRequestError.
     */
    public final String error;

    public GraphResponse(JSONObject jsonObject, String error) {
        this.jsonObject = jsonObject;
        this.error = error;
    }
}
