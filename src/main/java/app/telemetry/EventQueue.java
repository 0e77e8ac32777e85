/*
 * Keeps an in-memory list of telemetry events mirrored to a SQLite table. The constructor starts a
 * background load of the stored rows and flips a ready flag when done. Every public accessor
 * blocks until that load finishes. Adds and removes change the memory list at once and hand the
 * matching SQLite insert or delete to a pooled executor. The list is capped at 1000 entries.
 */
package app.telemetry;

import static util.StringDecoder.decode;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventQueue {
    public final static String TAG = decode("");
    /**
     * Monitor used only for the ready handshake between the loader task and waiting callers;
     * addEvent synchronizes on the instance instead.
     */
    public final static Object lock = new Object();
    /**
     * Copy-on-write so an uploader can iterate a snapshot while other threads add or remove
     * entries.
     */
    public final CopyOnWriteArrayList<EventRecord> events;
    /**
     * Volatile so awaitReady can skip locking once the load has completed.
     */
    public volatile boolean ready;

    public EventQueue() {
        this.events = new CopyOnWriteArrayList<>();
        this.ready = false;

        Logger.log(Log.DEBUG, decode(""), new Object[]{decode("")});
        ExecutorPools.getMultiThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.log(Log.DEBUG, decode(""), new Object[]{decode("")});
                    ArrayList<EventRecord> cache = EventTracker.getCache().queryAll();
                    Logger.log(Log.DEBUG, decode(""), new Object[]{decode("") + cache.size()});

                    // Below 1000 stored rows the whole cache is adopted; at 1000 or more the table
                    // is wiped and memory starts empty, so the cap of 1000 also bounds startup
                    // work.
                    if (cache.size() < 1000) {
                        events.addAll(cache);
                    } else {
                        Logger.log(Log.WARN, decode(""), new Object[]{decode("")});
                        // Too many cached events: clear the whole table
                        EventDbHelper helper = EventTracker.getCache().helper;
                        SQLiteDatabase database = null;
                        try {
                            database = helper.getWritableDatabase();
                            database.delete(helper.tableName, null, null);
                        } catch (SQLiteException ignored) {
                        } finally {
                            if (database != null) {
                                database.close();
                            }
                        }
                    }
                    Logger.log(Log.DEBUG, decode(""), new Object[]{decode("")});
                } catch (Exception e) {
                    Logger.log(Log.WARN, decode(""), new Object[]{e.getMessage()});
                }

                // Reached after success or after any Exception from loading, so waiters are
                // released even when the load fails.
                synchronized (lock) {
                    ready = true;
                    lock.notifyAll();
                }
            }
        });
    }

    /**
     * Blocks the caller until the constructor's loader has set ready; the while loop re-checks
     * after each wakeup, and an interrupt is printed and the wait resumes.
     */
    private void awaitReady() {
        if (ready) {
            return;
        }
        Logger.log(Log.DEBUG, TAG, new Object[]{decode("") + ready});
        synchronized (lock) {
            while (!ready) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Drops an event that is present; the database delete is queued before the in-memory removal,
     * so the row may outlive the list entry briefly.
     */
    public final void removeEvent(EventRecord record) {
        awaitReady();

        if (events.contains(record)) {
            ExecutorPools.getMultiThreadExecutor().submit(new DeleteEventTask(record));
            events.remove(record);
        } else {
            Logger.log(Log.WARN, TAG, new Object[]{decode("") + record});
        }
    }

    /**
     * Deletes the stored row whose selection takes the event name and timestamp as its two
     * arguments, so rows sharing both values are removed together.
     */
    private static class DeleteEventTask implements Runnable {
        private final EventRecord event;

        DeleteEventTask(EventRecord record) {
            this.event = record;
        }

        @Override
        public void run() {
            EventStore store = EventTracker.getCache();
            String eventName = event.eventName;
            long timestamp = event.timestamp;
            EventDbHelper helper = store.helper;
            SQLiteDatabase database = null;
            try {
                database = helper.getWritableDatabase();
                database.delete(helper.tableName, decode(""),
                        new String[]{eventName, String.valueOf(timestamp)});
            } catch (SQLiteException ignored) {
            } finally {
                if (database != null) {
                    database.close();
                }
            }
        }
    }

    /**
     * Ignores events already in the list, so re-adding an uploaded batch inserts only entries that
     * were removed meanwhile.
     */
    public final synchronized void addEvent(EventRecord record) {
        awaitReady();

        if (!events.contains(record)) {
            ExecutorPools.getMultiThreadExecutor().submit(new InsertEventTask(record));
            events.add(record);
            // Example: with 1003 entries, overflow is 3 and the three oldest entries at the front
            // are discarded, while their stored rows stay in the table.
            int overflow = events.size() - 1000;
            if (overflow > 0) {
                events.removeAll(events.subList(0, overflow));
            }
        }
    }

    /**
     * Writes one event's fields as a new row; a SQLiteException is swallowed, leaving the event
     * only in memory.
     */
    private static class InsertEventTask implements Runnable {
        private final EventRecord event;

        InsertEventTask(EventRecord event) {
            this.event = event;
        }

        @Override
        public void run() {
            EventStore store = EventTracker.getCache();
            EventRecord record = this.event;
            EventDbHelper helper = store.helper;
            SQLiteDatabase database = null;
            try {
                database = helper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put(EventDbHelper.COLUMN_EVENT_NAME, record.eventName);
                values.put(EventDbHelper.COLUMN_PACKAGE_NAME, record.packageName);
                values.put(EventDbHelper.COLUMN_DEVICE_ID, record.deviceId);
                values.put(EventDbHelper.COLUMN_SESSION_ID, record.sessionId);
                values.put(EventDbHelper.COLUMN_TIMESTAMP, Long.valueOf(record.timestamp));
                values.put(EventDbHelper.COLUMN_PROPERTIES, record.properties);
                database.insert(helper.tableName, null, values);
            } catch (SQLiteException ignored) {
            } finally {
                if (database != null) {
                    database.close();
                }
            }
        }
    }

    /**
     * Returns the live list rather than a copy, so callers that mutate it bypass the database
     * mirroring.
     */
    public final CopyOnWriteArrayList<EventRecord> getEvents() {
        awaitReady();
        return events;
    }

    /**
     * The singleton is created, and its load started, on first access to INSTANCE.
     */
    public interface InstanceHolder {
        EventQueue INSTANCE = new EventQueue();
    }
}
