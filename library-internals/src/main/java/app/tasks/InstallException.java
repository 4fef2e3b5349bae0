/*
 * Exception for install failures that maps a nonzero error code to a Status with a formatted
 * message.
 */
package app.tasks;

import app.update.errors.InstallErrorCodes;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Locale;

public final class InstallException extends StatusException {
    public InstallException(int i) {
        super(new Status(i, installErrorMessage(i), null, null));
        // The check runs after super(), so a message is still built for 0 before the throw.
        if (i == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }

    private static String installErrorMessage(int i) {
        Locale locale = Locale.getDefault();
        Integer valueOf = Integer.valueOf(i);
        HashMap hashMap = InstallErrorCodes.messages;
        Integer valueOf2 = Integer.valueOf(i);
        String str = "";
        // A code missing from either map, say 7, gets an empty detail: "Install Error(7): ".
        if (hashMap.containsKey(valueOf2) && InstallErrorCodes.codeNames.containsKey(valueOf2)) {
            str = ((String) InstallErrorCodes.messages.get(valueOf2)) + " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#" + ((String) InstallErrorCodes.codeNames.get(valueOf2)) + ")";
        }
        return String.format(locale, "Install Error(%d): %s", valueOf, str);
    }

    /**
     * Wraps a given Status directly, with no zero check.
     */
    public InstallException(Status status) {
        super(status);
    }
}
