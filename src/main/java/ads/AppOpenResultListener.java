/*
 * Reports an app-open show: true after dismissal, false when showing failed.
 */
package ads;

public interface AppOpenResultListener {
    void onResult(boolean success);
}
