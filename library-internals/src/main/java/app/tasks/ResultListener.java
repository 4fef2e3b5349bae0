/*
 * Single-method callback that is given a ConnectionReport.
 */
package app.tasks;

import app.connection.ConnectionReport;

public interface ResultListener {
    void onResult(ConnectionReport report);
}
