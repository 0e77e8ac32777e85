/*
 * Loads one crash report's message and timestamp from its JSON file in the instrument store and
 * can turn those two values back into JSON for upload or printing.
 */
package reports;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import app.telemetry.InstrumentFileStore;

/**
 * A crash report read from its file in the instrument folder; message and timestamp stay null
 * where the file lacks them.
 */
public final class ErrorReport {
    public final String filename;
    public String message;
    public Long timestamp;

    public ErrorReport(File file) {
        filename = file.getName();
        JSONObject json = InstrumentFileStore.readJson(filename);
        if (json != null) {
            message = json.optString("message", null);
            // The has check is needed because optLong would give 0 for a missing key; this way a
            // missing key leaves timestamp null.
            timestamp = json.has("timestamp") ? json.optLong("timestamp") : null;
        }
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // Putting a null value removes the key in org.json, so a report with no message or no
            // timestamp serializes without that key.
            json.put("message", message);
            json.put("timestamp", timestamp);
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    @Override
    public String toString() {
        JSONObject json = toJson();
        // If toJson fails, the default identity string of Object is used instead.
        return json == null ? super.toString() : json.toString();
    }
}
