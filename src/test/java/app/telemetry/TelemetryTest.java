/*
 * Robolectric tests for the telemetry package, covering three areas: the referral flow through a
 * custom tab in ReferralFragment, crash-report upload and cleanup in the instrument folder, and
 * the event queue with its logger and upload task. GraphRequest here exposes an answer field,
 * which scripts the reply, and a last field, which records the request sent. The event tests clear
 * the EventQueue singleton first, because its contents persist from one test to the next.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.facebook.CustomTabMainActivity;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import app.referral.ReferralFragment;

@RunWith(RobolectricTestRunner.class)
public class TelemetryTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // applicationId 123 is the value the referral asserts expect as app_id and inside the
        // fb123 redirect scheme.
        FacebookSdk.applicationContext = app;
        FacebookSdk.applicationId = "123";
        // With no scripted answer, an upload does not delete any report file, as the first upload
        // in the crash test confirms.
        GraphRequest.answer = null;
        EventLogger.context = app;
    }

    /**
     * Builds a started activity with ReferralFragment attached. When browser is true, it first
     * registers a fake package that answers the custom tabs service intent, so a browser is
     * available for the tab.
     */
    Activity referral(boolean browser) {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        if (browser) {
            ComponentName service = new ComponentName("org.browser", "org.browser.TabsService");
            shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
            shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // commitNow runs the fragment at once, so by the time this helper returns, either the tab
        // intent or the cancelled result already exists.
        activity.getFragmentManager().beginTransaction().add(new ReferralFragment(), "referral").commitNow();
        return activity;
    }

    static ReferralFragment fragment(Activity activity) {
        return (ReferralFragment) activity.getFragmentManager().findFragmentByTag("referral");
    }

    @Test
    public void referralOpensTheCustomTabAndAcceptsTheMatchingReply() throws Exception {
        Activity activity = referral(true);
        // The fragment starts the tab for a result, so the tab intent is the next activity started
        // for a result.
        Intent tab = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CustomTabMainActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals("share_referral", tab.getStringExtra("CustomTabMainActivity.extra_action"));
        assertEquals("org.browser", tab.getStringExtra("CustomTabMainActivity.extra_chromePackage"));
        Bundle params = tab.getBundleExtra("CustomTabMainActivity.extra_params");
        assertEquals("fb123://authorize", params.getString("redirect_uri"));
        assertEquals("123", params.getString("app_id"));
        // state is the challenge that the reply URL must send back unchanged.
        String state = params.getString("state");

        // Simulates the browser's reply: the redirect URL carrying the same state plus a friend
        // parameter, which ends up in the activity's result intent. The request code 1 is passed
        // straight through.
        Intent reply = new Intent().putExtra("CustomTabMainActivity.extra_url", "fb123://authorize?state=" + state + "&friend=ann");
        fragment(activity).onActivityResult(1, Activity.RESULT_OK, reply);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("ann", shadowOf(activity).getResultIntent().getStringExtra("friend"));
    }

    @Test
    public void referralReplyWithAnotherStateIsCancelled() {
        Activity activity = referral(true);
        // state=forged does not match the generated challenge. The result is cancelled with an
        // error message, and none of the reply's query values are copied into it.
        Intent reply = new Intent().putExtra("CustomTabMainActivity.extra_url", "fb123://authorize?state=forged&friend=ann");
        fragment(activity).onActivityResult(1, Activity.RESULT_OK, reply);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals("The referral response was missing a valid challenge string.", shadowOf(activity).getResultIntent().getStringExtra("error_message"));
        assertNull(shadowOf(activity).getResultIntent().getStringExtra("friend"));
    }

    @Test
    public void referralWithoutACustomTabBrowserFinishesCancelled() {
        // No service matches the custom tabs intent, so nothing starts and the activity finishes
        // cancelled straight away.
        Activity activity = referral(false);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("error_message").startsWith("Failed to open Referral dialog"));
    }

    static void report(String name, String json) {
        InstrumentFileStore.writeFile(name, json);
    }

    @Test
    public void crashReportsAreSentNewestFirstAndDeletedOnSuccess() throws Exception {
        // Timestamps 1, 5 and 3 are given out of order so the newest-first sort is visible.
        // error_log_3 has no message, and the asserts below show it is neither sent nor deleted.
        report("error_log_1.json", "{\"message\":\"old\",\"timestamp\":1}");
        report("error_log_2.json", "{\"message\":\"new\",\"timestamp\":5}");
        report("error_log_3.json", "{\"timestamp\":3}");
        // An analysis log in the same folder must be ignored by the error-report filter.
        report("analysis_log_1.json", "{\"message\":\"other\",\"timestamp\":9}");
        File dir = InstrumentFileStore.getInstrumentDir();

        // First pass, with no scripted answer: the files must survive.
        new CrashReportUploader().uploadPendingReports(true);
        assertTrue(new File(dir, "error_log_1.json").exists());
        // A response with a null error makes the upload callback delete the files it sent.
        GraphRequest.answer = new GraphResponse(new JSONObject(), null);
        new CrashReportUploader().uploadPendingReports(true);

        // The request path is the applicationId followed by /instruments.
        assertEquals("123/instruments", GraphRequest.last.path);
        // error_reports holds a JSON array encoded as a string, and each element is itself a JSON
        // string, hence the second parse for each report.
        JSONArray sent = new JSONArray(GraphRequest.last.json.getString("error_reports"));
        assertEquals(2, sent.length());
        // Newest first: the report with timestamp 5 comes before the one with timestamp 1.
        assertEquals("new", new JSONObject(sent.getString(0)).getString("message"));
        assertEquals(1, new JSONObject(sent.getString(1)).getLong("timestamp"));
        assertFalse(new File(dir, "error_log_1.json").exists());
        assertFalse(new File(dir, "error_log_2.json").exists());
        assertTrue(new File(dir, "error_log_3.json").exists());
        assertTrue(new File(dir, "analysis_log_1.json").exists());
        assertTrue(new AnalysisLogFilter().accept(dir, "analysis_log_1.json"));
    }

    @Test
    public void unreadableReportFileIsDeleted() {
        // The file holds text that is not JSON: readJson returns null and also deletes the file.
        report("error_log_7.json", "not json");
        assertNull(InstrumentFileStore.readJson("error_log_7.json"));
        assertFalse(new File(InstrumentFileStore.getInstrumentDir(), "error_log_7.json").exists());
    }

    /**
     * Package, device and session are fixed, so only name and time vary. The queue test shows that
     * two records with equal fields count as duplicates.
     */
    static EventRecord record(String name, long time) {
        return new EventRecord(0, name, "pkg", "device", "session", time, null);
    }

    /**
     * Submits an empty task to the single-thread executor and waits for it, so any work queued
     * before it, such as the work started by logEvent, has finished.
     */
    static void drain() throws Exception {
        ExecutorPools.getSingleThreadExecutor().submit(() -> { }).get();
    }

    @Test
    public void loggedEventIsQueued() throws Exception {
        EventQueue queue = EventQueue.InstanceHolder.INSTANCE;
        queue.getEvents().clear();
        EventLogger.logEvent("clock_applied");
        drain();
        assertEquals(1, queue.getEvents().size());
        EventRecord event = queue.getEvents().get(0);
        assertEquals("clock_applied", event.eventName);
        assertEquals(app.getPackageName(), event.packageName);
        // The record carries the tracker's current session id.
        assertEquals(EventTracker.sessionId, event.sessionId);
    }

    @Test
    public void queueRefusesDuplicatesAndKeepsTheNewestThousand() {
        EventQueue queue = EventQueue.InstanceHolder.INSTANCE;
        queue.getEvents().clear();
        // Adding a second, equal record is refused, leaving one record with timestamp 1.
        queue.addEvent(record("a", 1));
        queue.addEvent(record("a", 1));
        assertEquals(1, queue.getEvents().size());
        // Adds 1000 records with timestamps 2 to 1001, for 1001 in total. The cap of 1000 evicts
        // the oldest (timestamp 1), leaving timestamp 2 at the front.
        for (int i = 2; i <= 1001; i++) {
            queue.addEvent(record("a", i));
        }
        assertEquals(1000, queue.getEvents().size());
        assertEquals(2, queue.getEvents().get(0).timestamp);
        // Removal matches by value: a new record equal to the front one removes it, and timestamp
        // 3 becomes the front.
        queue.removeEvent(record("a", 2));
        assertEquals(3, queue.getEvents().get(0).timestamp);
    }

    @Test
    public void failedUploadKeepsItsBatch() throws Exception {
        // Local server on a port chosen by the system (0); it counts requests and answers 200 with
        // no body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicInteger requests = new AtomicInteger();
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            // The static queue holder's upload URL is pointed at this server, and set back to
            // empty in finally so other tests are unaffected.
            EventTracker.QueueHolder.queue.uploadUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/events";
            EventQueue queue = EventQueue.InstanceHolder.INSTANCE;
            queue.getEvents().clear();
            for (int i = 0; i < 35; i++) {
                queue.addEvent(record("b", i));
            }
            UploadTask task = new UploadTask();
            // Runs the task on this thread. Afterwards the flag is cleared, all 35 events are
            // still queued, and the server received no request.
            task.run();
            assertFalse(task.uploading);
            assertEquals(35, queue.getEvents().size());
            assertEquals(0, requests.get());
        } finally {
            server.stop(0);
            EventTracker.QueueHolder.queue.uploadUrl = "";
        }
    }
}
