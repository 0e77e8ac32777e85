/*
 * Matches only whole names such as error_log_12.json. At least one digit is required, so
 * error_log_.json and analysis_log_1.json are rejected.
 */
package reports;

import java.io.File;
import java.io.FilenameFilter;

/**
 * The crash-report files: error_log_ and a number, in JSON.
 */
public final class ErrorReportFileFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String name) {
        return name.matches("^error_log_[0-9]+\\.json$");
    }
}
