/*
 * Holds the batch of reports sent in one Graph request. When the response has no error, it deletes
 * each report's file from the instrument store. When the response has an error, all the files are
 * kept, so a later upload can send them again.
 */
package reports;

import java.util.ArrayList;

import app.telemetry.InstrumentFileStore;

/**
 * Deletes the uploaded reports' files once their request succeeds.
 */
public final class ErrorReportUploadCallback implements com.facebook.GraphRequest.Callback {
    public final ArrayList<ErrorReport> reports;

    public ErrorReportUploadCallback(ArrayList<ErrorReport> reports) {
        this.reports = reports;
    }

    @Override
    public void onCompleted(com.facebook.GraphResponse response) {
        if (response.error == null) {
            for (ErrorReport report : reports) {
                InstrumentFileStore.deleteFile(report.filename);
            }
        }
    }
}
