// Library-internal lines cut verbatim from src/main/java/app/alarm/settings/DispatchClickListener.java (first commit 048378c); not built.
// lines 4-5
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
// lines 8-9
import android.widget.EditText;
import android.widget.TextView;
// lines 20-22
import app.textfield.DropdownController;
import app.textfield.DropdownPopupHolder;
import app.textfield.PasswordToggleController;
// lines 100-137
            case 4:
                /**
                 * Case 4 clears the dropdown field's text and then refreshes the controller. When
                 * the controller holds no EditText, neither step runs, so nothing is refreshed.
                 */
                DropdownController dropdownController = (DropdownController) obj;
                EditText editText = dropdownController.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    // Editable.clear empties the existing text in place rather than replacing it.
                    // A null Editable skips the clear, but the refresh below still runs.
                    if (text != null) {
                        text.clear();
                    }
                    dropdownController.refresh();
                    return;
                }
                return;
            case 5:
                ((DropdownPopupHolder) obj).togglePopup();
                return;
            case 6:
                /**
                 * Case 6 flips the password mask. A PasswordTransformationMethod already on the
                 * view is removed so the text shows; otherwise the shared instance is installed so
                 * the text is hidden.
                 */
                PasswordToggleController toggleController = (PasswordToggleController) obj;
                TextView textView = toggleController.textView;
                if (textView != null) {
                    // The caret position is read before the mask changes and put back afterwards.
                    // getSelectionEnd returns -1 when the view has no selection, and the check
                    // below then leaves the selection alone.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = toggleController.textView;
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        toggleController.textView.setTransformationMethod(null);
                    } else {
                        toggleController.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        toggleController.textView.setSelection(selectionEnd);
                    }
                    // refresh runs only after both the mask and the caret are settled, and only
                    // when a text view exists.
                    toggleController.refresh();
                    return;
                }
                return;
// lines 148-150
            default:
                ((com.google.android.material.datepicker.l_2) obj).Z();
                throw null;
// inlined library body, replaced in the app by: drawerLayout.openDrawer(GravityCompat.START)
                // Throws when the layout has no drawer at that gravity, rather than silently doing
                // nothing.
                View drawerView = drawerLayout.d(8388611);
                if (drawerView == null) {
                    throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.i(8388611));
                }
                drawerLayout.o(drawerView);
// inlined library body, replaced in the app by: ((MainActivity) obj).getAppUpdateManager().completeUpdate()
                UpdateManager updateManager = ((MainActivity) obj).getUpdateManager();
                /**
                 * The package name comes from the manager's own context; it is both logged and
                 * passed to the completing runnable.
                 */
                String packageName = updateManager.context.getPackageName();
                UpdateService updateService = updateManager.service;
                ServiceConnectionManager connection = updateService.connection;
                /**
                 * With no service connection, nothing is posted and no exception is thrown. The
                 * error is logged only when PlayCore error logging is enabled, and a failed task
                 * carrying an InstallException with the same code is produced instead.
                 */
                if (connection == null) {
                    Object[] errorArgs = {-9};
                    PlayLogger logger = UpdateService.logger;
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", errorArgs));
                    }
                    UpdateServices.failedTask(new InstallException(-9));
                } else {
                    Object[] logArgs = {packageName};
                    UpdateService.logger.info("completeUpdate(%s)", logArgs);
                    // One TaskSource is given as both task arguments to each runnable. The
                    // runnable built for the service is handed to one built for the connection,
                    // and only that outer one is posted, so the completion starts on the
                    // connection's handler rather than on the caller's thread.
                    TaskSource taskSource = new TaskSource();
                    UpdateRunnable completeRunnable = new UpdateRunnable(updateService, taskSource, taskSource, packageName, 1);
                    UpdateRunnable postedRunnable = new UpdateRunnable(connection, taskSource, taskSource, completeRunnable, 2);
                    connection.getHandler().post(postedRunnable);
                }
// (current file) lines 4-4
import android.util.Log;
// (current file) lines 14-21
import app.tasks.InstallException;
import app.tasksource.TaskSource;
import app.update.UpdateManager;
import app.update.UpdateRunnable;
import app.update.UpdateService;
import app.update.UpdateServices;
import app.update.internal.PlayLogger;
import app.update.internal.ServiceConnectionManager;
