/*
 * Sorts by timestamp in descending order by comparing b to a; every report compared must have a
 * non-null timestamp.
 */
package reports;

import java.util.Comparator;

/**
 * Newest first.
 */
public final class ErrorReportComparator implements Comparator<ErrorReport> {

    @Override
    public int compare(ErrorReport a, ErrorReport b) {
        return b.timestamp.compareTo(a.timestamp);
    }
}
