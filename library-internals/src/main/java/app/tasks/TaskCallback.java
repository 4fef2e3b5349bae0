/*
 * Reports completion as success or as failure with an integer error code.
 */
package app.tasks;

public interface TaskCallback {

    void onSuccess();

    void onFailure(int errorCode);
}
