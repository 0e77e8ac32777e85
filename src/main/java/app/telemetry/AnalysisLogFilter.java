/*
 * Accepts file names that start with analysis_log_, continue with one or more digits and end in
 * json.
 */
package app.telemetry;

import java.io.File;
import java.io.FilenameFilter;

public final class AnalysisLogFilter implements FilenameFilter {
   @Override
   public final boolean accept(File dir, String name) {
      return name.matches(String.format("^%s[0-9]+.json$", new Object[]{"analysis_log_"}));
   }
}
