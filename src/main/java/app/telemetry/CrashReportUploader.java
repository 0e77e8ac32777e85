/*
 * When the gate reports enabled, gathers stored error reports from the instrument directory and
 * sends them in one upload. Files accepted by the report filter are parsed, reports lacking a
 * message or timestamp are dropped, and the rest are sorted before at most 1000 go into a JSON
 * array. The callback receives the whole sorted list, including any reports past that cap.
 */
package app.telemetry;

import com.facebook.UserSettingsManager;

import internal.FeatureGate;
import internal.SdkUtils;
import reports.ErrorReport;
import reports.ErrorReportComparator;
import reports.ErrorReportFileFilter;
import reports.ErrorReportUploadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;

public final class CrashReportUploader implements FeatureGate.Callback {
   @Override
   public final void uploadPendingReports(boolean enabled) {
      if(enabled) {
         // Nothing happens unless automatic app event logging is on and the SDK is not restricted.
         if(UserSettingsManager.getAutoLogAppEventsEnabled() && !SdkUtils.isRestricted()) {
            File dir = InstrumentFileStore.getInstrumentDir();
            File[] files;
            // A missing directory becomes an empty array, so the loop adds nothing and uploadLogs
            // skips the empty array.
            if(dir == null) {
               files = new File[0];
            } else {
               files = dir.listFiles(new ErrorReportFileFilter());
            }

            ArrayList reports = new ArrayList();
            int count = files.length;

            for(int index = 0; index < count; ++index) {
               File file = files[index];
               ErrorReport report = new ErrorReport(file);
               boolean isValid;
               // Only reports with both a message and a timestamp are kept; the others are neither
               // uploaded nor passed to the callback.
               if(report.message != null && report.timestamp != null) {
                  isValid = true;
               } else {
                  isValid = false;
               }

               if(isValid) {
                  reports.add(report);
               }
            }

            Collections.sort(reports, new ErrorReportComparator());
            JSONArray array = new JSONArray();

            // at most 1000 reports per upload
            for(int index = 0; index < reports.size() && index < 1000; ++index) {
               array.put(reports.get(index));
            }

            InstrumentFileStore.uploadLogs("error_reports", array, new ErrorReportUploadCallback(reports));
         }
      }
   }
}
