/*
 * Exception holding a Status, with a message of its A, a colon, then B, or empty text when B is
 * null.
 */
package app.tasks;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status.A + ": " + (status.B == null ? "" : status.B));
        this.status = status;
    }
}
