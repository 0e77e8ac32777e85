/*
 * Holds one tracked event, immutable, as it is queued for upload; properties carries the event's
 * parameters as JSON text, or null.
 */
package app.telemetry;

/**
 * One tracked event. Two records of the same event at the same time are the same record.
 */
public final class EventRecord {
    public final int id;
    public final String eventName;
    public final String packageName;
    public final String deviceId;
    public final String sessionId;
    public final long timestamp;
    public final String properties;

    public EventRecord(int id, String eventName, String packageName, String deviceId, String sessionId, long timestamp, String properties) {
        this.id = id;
        this.eventName = eventName;
        this.packageName = packageName;
        this.deviceId = deviceId;
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.properties = properties;
    }

    @Override
    public boolean equals(Object o) {
        // Only the name and timestamp are compared; id, package, device, session and properties
        // are ignored, and a null eventName throws here.
        return o instanceof EventRecord && timestamp == ((EventRecord) o).timestamp && eventName.equals(((EventRecord) o).eventName);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so records that are equal also hash alike.
        return eventName.hashCode() * 31 + Long.hashCode(timestamp);
    }

    @Override
    public String toString() {
        return eventName + "@" + timestamp;
    }
}
