// Library-internal lines cut verbatim from src/main/java/app/alarm/settings/TaskRunnable.java (first commit 048378c); not built.
// lines 4-4
import android.app.Application;
// lines 9-13
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
// lines 15-15
import android.os.Trace;
// lines 19-19
import android.view.inputmethod.InputMethodManager;
// lines 22-30
import androidx.activity.k_2;
import androidx.activity.o_2;
import androidx.emoji2.text.p_2;
import androidx.fragment.app.U_2;
import androidx.fragment.app.u_2;
import androidx.lifecycle.H_2;
import androidx.lifecycle.n_2;
import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;
// lines 40-43
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.e_2;
// lines 46-47
import app.alarm.PreferenceWriteHolder;
import app.alarm.tasks.MessagingIntentHolder;
// lines 52-52
import app.clock.ViewUtils;
// lines 56-76
import concurrent.FutureResult;
import concurrent.ThreadPostTask;
import controllers.ConstraintsController;
import drag.SideSheetDragHelper;
import emoji.EmojiLoadCallback;
import endicon.DropdownController;
import endicon.DropdownPopupHolder;
import fonts.FontFetchResult;
import fonts.provider.FontProviderHelper;
import futures.ResultFuture;
import futures.WorkStoppedMarker;
import io.InputStreamCloser;
import metadata.MetadataReader;
import recreate.ActivityLifecycleCallbacks;
import recreate.ActivityRecreateHelper;
import resources.ClosableHolder;
import scheduling.TaskScheduler;
import app.api.call.SideSheetHolder;
import text.TextUtil;
import trace.TraceState;
import typeface.TypefaceCompatHolder;
// lines 77-80
import ui.StateHandler;
import viewupdate.PendingViewUpdate;
import viewupdate.ViewUpdateItem;
import viewupdate.ViewUpdateListener;
// lines 82-92
import work.base.DelegateWorker;
import work.base.WorkLogger;
import work.base.WorkResultFailure;
import work.base.WorkResultRetry;
import work.constraints.ConstraintTracker;
import work.state.WorkHolder;
import work.state.EmojiMetadataRepo;
import work.state.Trackers;
import work.state.WorkSpecDao;
import work.state.WorkSpecRecord;
import work.tracking.ConstraintTrackingLog;
// lines 94-97
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
// lines 116-199
    private final void loadEmojiMetadata() {
        // Loads emoji metadata from a downloadable font. It returns early when no callback is
        // registered in h, fetches the font, and builds a Typeface and a metadata repo from the
        // memory-mapped font file. It then reports the repo or any Throwable to the callback and
        // calls b() in both outcomes.
        p_2 emojiFontLoader = (p_2) this.target;
        Object object = emojiFontLoader.d;
        // Every read of h in this method happens while holding lock d, including the checks right
        // before each report.
        synchronized (object) {
            if (emojiFontLoader.h == null) {
                return;
            }
        }
        try {
            FontFetchResult fontFetchResult = emojiFontLoader.d();
            int resultCode = fontFetchResult.resultCode;
            if (resultCode == 2) {
                Object object2 = emojiFontLoader.d;
                synchronized (object2) {
                }
            }
            // Any code other than 0 becomes a RuntimeException that the outer catch reports
            // through onFailed; a code of 1, for example, arrives as "fetchFonts result is not OK.
            // (1)".
            if (resultCode != 0) {
                StringBuilder stringBuilder = new StringBuilder("fetchFonts result is not OK. (");
                stringBuilder.append(resultCode);
                stringBuilder.append(")");
                throw new RuntimeException(stringBuilder.toString());
            }
            EmojiMetadataRepo emojiMetadataRepo;
            try {
                // Two trace sections nest here, buildTypeface outside and MetadataRepo.create
                // inside. Each endSection sits in a finally, so both close in reverse order even
                // when building throws.
                int n = TraceState.level;
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontProviderHelper fontProviderHelper = emojiFontLoader.c;
                Context context = emojiFontLoader.a;
                fontProviderHelper.getClass();
                Typeface typeface = TypefaceCompatHolder.impl.createFromFontInfo(context, new FontFetchResult[]{fontFetchResult}, 0);
                MappedByteBuffer mappedByteBuffer = ViewUtils.mapFontUri(emojiFontLoader.a, fontFetchResult.uri);
                // A font file that cannot be mapped and a null typeface both end here. The
                // exception passes through the finally blocks and reaches the outer catch.
                if (mappedByteBuffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    emojiMetadataRepo = new EmojiMetadataRepo(typeface, MetadataReader.read(mappedByteBuffer));
                }
                finally {
                    int n2 = TraceState.level;
                    Trace.endSection();
                }
            }
            finally {
                int n3 = TraceState.level;
                Trace.endSection();
            }
            Object object3 = emojiFontLoader.d;
            synchronized (object3) {
                // The callback is read again under the lock just before use, so one that was
                // cleared during the load is simply not told.
                EmojiLoadCallback emojiLoadCallback = emojiFontLoader.h;
                if (emojiLoadCallback != null) {
                    emojiLoadCallback.onLoaded(emojiMetadataRepo);
                }
            }
            emojiFontLoader.b();
        }
        catch (Throwable throwable) {
            // Catching Throwable means errors as well as exceptions from any step above, including
            // the non-OK result code, reach onFailed.
            Object object4 = emojiFontLoader.d;
            synchronized (object4) {
                EmojiLoadCallback emojiLoadCallback = emojiFontLoader.h;
                if (emojiLoadCallback != null) {
                    emojiLoadCallback.onFailed(throwable);
                }
            }
            // b() runs after a failure just as it does after a success.
            emojiFontLoader.b();
        }
    }
// lines 209-488
            case 27: {
                ((ClosableHolder) this.target).release();
                break;
            }
            case 26: {
                InputStreamCloser.close((InputStream) this.target);
                break;
            }
            case 25: {
                // Case 25 drives a constraint-tracking worker. Unless its future H already holds
                // the stopped marker, it resolves the delegate class named in the input data, then
                // either starts the delegate or sets H to a failure or retry result.
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                if (!(constraintTrackingWorker.H.value instanceof WorkStoppedMarker)) {
                    String string2 = constraintTrackingWorker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    WorkLogger workLogger = WorkLogger.get();
                    ResultFuture future;
                    WorkResultFailure workResultFailure;
                    // A missing or empty class name is logged at error level and fails the work. A
                    // factory that yields no worker for the name also fails it, but logs only at
                    // debug level.
                    if (string2 != null && string2.length() != 0) {
                        constraintTrackingWorker.I = constraintTrackingWorker.getWorkerFactory().a(constraintTrackingWorker.getApplicationContext(), string2, constraintTrackingWorker.E);
                        if (constraintTrackingWorker.I == null) {
                            workLogger.debug(ConstraintTrackingLog.TAG, "No worker to delegate to.");
                            future = constraintTrackingWorker.H;
                            workResultFailure = new WorkResultFailure();
                        } else {
                            WorkHolder workHolder = WorkHolder.getInstance(constraintTrackingWorker.getApplicationContext());
                            WorkSpecDao workSpecDao = workHolder.database.workSpecDao();
                            String workId = constraintTrackingWorker.getId().toString();
                            WorkSpecRecord workSpecRecord = workSpecDao.getWorkSpec(workId);
                            // Without a stored WorkSpec for this worker's id, the work fails as
                            // well.
                            if (workSpecRecord != null) {
                                Trackers trackers = workHolder.trackers;
                                // The tracker is given a list holding only this worker's spec, and
                                // the check then asks about this worker's id alone.
                                ConstraintTracker constraintTracker = new ConstraintTracker(trackers, constraintTrackingWorker);
                                constraintTracker.replace((Iterable) ViewUtils.singletonListOf(workSpecRecord));
                                String string3 = constraintTrackingWorker.getId().toString();
                                if (constraintTracker.areAllConstraintsMet(string3)) {
                                    workLogger.debug(ConstraintTrackingLog.TAG, "Constraints met for delegate ".concat(string2));
                                    try {
                                        DelegateWorker delegateWorker = constraintTrackingWorker.I;
                                        FutureResult futureResult = delegateWorker.startWork();
                                        // After a successful start, this path returns without
                                        // setting H. The listener, a DelegateTask of kind 23 on
                                        // the background executor, deals with the delegate's
                                        // future once it finishes.
                                        futureResult.addListener(new DelegateTask(constraintTrackingWorker, 23, futureResult), constraintTrackingWorker.getBackgroundExecutor());
                                        return;
                                    }
                                    catch (Throwable throwable) {
                                        String tag = ConstraintTrackingLog.TAG;
                                        String message = TextUtil.join("Delegated worker ", string2, " threw exception in startWork.");
                                        // A minLevel of 3 or less, the value of Log.DEBUG, lets
                                        // the exception be logged with its stack trace.
                                        if (workLogger.minLevel <= 3) {
                                            Log.d(tag, message, throwable);
                                        }
                                        // Under lock F, the flag G picks the result for a delegate
                                        // that threw: set means retry, clear means failure.
                                        synchronized (constraintTrackingWorker.F) {
                                            if (constraintTrackingWorker.G) {
                                                workLogger.debug(tag, "Constraints were unmet, Retrying.");
                                                constraintTrackingWorker.H.set(new WorkResultRetry());
                                            } else {
                                                constraintTrackingWorker.H.set(new WorkResultFailure());
                                            }
                                            return;
                                        }
                                    }
                                }
                                // Unmet constraints ask for a retry rather than failing the work.
                                workLogger.debug(ConstraintTrackingLog.TAG, "Constraints not met for delegate " + string2 + ". Requesting retry.");
                                constraintTrackingWorker.H.set(new WorkResultRetry());
                                return;
                            }
                            future = constraintTrackingWorker.H;
                            String tag = ConstraintTrackingLog.TAG;
                            workResultFailure = new WorkResultFailure();
                        }
                    } else {
                        workLogger.error(ConstraintTrackingLog.TAG, "No worker to delegate to.");
                        future = constraintTrackingWorker.H;
                        workResultFailure = new WorkResultFailure();
                    }
                    // The three failure paths share this single set on H.
                    future.set(workResultFailure);
                }
                break;
            }
            case 24: {
                ((CarouselLayoutManager) this.target).h0();
                break;
            }
            case 23: {
                TaskScheduler taskScheduler = (TaskScheduler) this.target;
                taskScheduler.getClass();
                // Case 23 wraps the scheduler in a WorkRequestHolder of kind 26 and hands it to
                // the controller's execute, so the work runs wherever that controller runs it.
                WorkRequestHolder workRequestHolder = new WorkRequestHolder(26, taskScheduler);
                ((ConstraintsController) taskScheduler.controller).execute(workRequestHolder);
                break;
            }
            case 22: {
                ((e_2) this.target).m();
                break;
            }
            case 21: {
                H_2 h_22 = (H_2) this.target;
                // Case 21 sends ON_PAUSE only when counter B is zero, setting C as it does.
                // ON_STOP then needs A at zero and C set, by this run or an earlier one, and D
                // records that the stop went out.
                if (h_22.B == 0) {
                    h_22.C = true;
                    h_22.F.d(n_2.ON_PAUSE);
                }
                if (h_22.A == 0 && h_22.C) {
                    h_22.F.d(n_2.ON_STOP);
                    h_22.D = true;
                }
                break;
            }
            case 20: {
                u_2 u_22 = (u_2) this.target;
                // Case 20 passes the saved Bundle D to E of q0, then clears D so a later run hands
                // over null rather than the same bundle.
                U_2 u_23 = u_22.q0;
                Bundle bundle = u_22.D;
                u_23.E.e(bundle);
                u_22.D = null;
                break;
            }
            case 19: {
                this.loadEmojiMetadata();
                break;
            }
            case 18: {
                o_2.a((o_2) this.target);
                break;
            }
            case 17: {
                k_2 k_22 = (k_2) this.target;
                // Case 17 runs the pending runnable B at most once. It is cleared after it
                // returns, and a null B makes the case a no-op.
                Runnable runnable = k_22.B;
                if (runnable != null) {
                    runnable.run();
                    k_22.B = null;
                }
                break;
            }
            case 16: {
                CoroutineWorker coroutineWorker = (CoroutineWorker) this.target;
                // Case 16 cancels job E only when future F already holds the stopped marker; in
                // every other state it does nothing.
                if (coroutineWorker.F.value instanceof WorkStoppedMarker) {
                    coroutineWorker.E.cancel(null);
                }
                break;
            }
            case 15: {
                View view = (View) this.target;
                // The "input_method" service is the InputMethodManager, and flag 0 requests a
                // plain show with no implicit or forced mode.
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
                inputMethodManager.showSoftInput(view, 0);
                break;
            }
            case 14: {
                MessagingIntentHolder messagingIntentHolder = (MessagingIntentHolder) this.target;
                // Case 14 handles an intent that took too long. It warns with the intent's action
                // and completes the result with null, so the pending result finishes without a
                // value.
                String string4 = "Service took too long to process intent: " + messagingIntentHolder.intent.getAction() + " finishing.";
                Log.w("FirebaseMessaging", string4);
                messagingIntentHolder.result.complete(null);
                break;
            }
            case 13: {
                PreferenceWriteHolder preferenceWriteHolder = (PreferenceWriteHolder) this.target;
                // The queue's own lock is held for the whole write, so code that locks the same
                // deque cannot change it mid-loop. Entries "a" and "b" with separator ";" are
                // stored as "a;b;".
                synchronized ((ArrayDeque) preferenceWriteHolder.queue) {
                    SharedPreferences.Editor editor = ((SharedPreferences) preferenceWriteHolder.preferences).edit();
                    String key = (String) preferenceWriteHolder.key;
                    // every entry is followed by the separator
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String entry : (ArrayDeque<String>) preferenceWriteHolder.queue) {
                        stringBuilder.append(entry);
                        stringBuilder.append((String) preferenceWriteHolder.separator);
                    }
                    // commit writes synchronously and blocks until the preferences are stored,
                    // unlike apply.
                    editor.putString(key, stringBuilder.toString()).commit();
                }
                break;
            }
            case 12: {
                Activity activity = (Activity) this.target;
                // A finishing activity is left alone.
                if (!activity.isFinishing()) {
                    int n2 = Build.VERSION.SDK_INT;
                    Class<?> clazz;
                    // From API 28 the platform recreate is used directly. Below that, the
                    // reflection path needs the relaunch method on 26 and 27, and a performStop
                    // method in either form on all these versions. Without them, with a null token
                    // or main thread, or on any Throwable, the code falls through to a plain
                    // recreate.
                    if (n2 >= 28) {
                        clazz = ActivityRecreateHelper.activityThreadClass;
                        activity.recreate();
                        break;
                    }
                    clazz = ActivityRecreateHelper.activityThreadClass;
                    boolean bl2 = n2 == 26 || n2 == 27;
                    Method method = ActivityRecreateHelper.requestRelaunchMethod;
                    if ((!bl2 || method != null) && (ActivityRecreateHelper.performStopMethod != null || ActivityRecreateHelper.performStopLegacyMethod != null)) {
                        try {
                            Object token = ActivityRecreateHelper.tokenField.get(activity);
                            if (token != null) {
                                Object mainThread = ActivityRecreateHelper.mainThreadField.get(activity);
                                if (mainThread != null) {
                                    Application application = activity.getApplication();
                                    ActivityLifecycleCallbacks callbacks = new ActivityLifecycleCallbacks(activity);
                                    // The lifecycle callbacks are registered before the relaunch,
                                    // and a task carrying the token is posted to the main handler.
                                    // The second post, of the application and callbacks, sits in a
                                    // finally so it is queued even when the relaunch throws.
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    Handler handler = ActivityRecreateHelper.mainHandler;
                                    handler.post(new ThreadPostTask(callbacks, 3, token));
                                    try {
                                        if (bl2) {
                                            // On API 26 and 27 the relaunch goes through the
                                            // reflected method on the main-thread object, with the
                                            // activity's token and fixed arguments. Other versions
                                            // call the platform recreate while the callbacks are
                                            // registered.
                                            method.invoke(mainThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activity.recreate();
                                        }
                                    }
                                    finally {
                                        handler.post(new ThreadPostTask(application, 4, callbacks));
                                    }
                                    break;
                                }
                            }
                        }
                        catch (Throwable throwable) {
                            // falls back to a plain recreate below
                        }
                    }
                    activity.recreate();
                }
                break;
            }
            case 11: {
                ((TextInputLayout) this.target).D.requestLayout();
                break;
            }
            case 10: {
                DropdownPopupHolder dropdownPopupHolder = (DropdownPopupHolder) this.target;
                // Case 10 copies the popup's real state into the holder: both the end icon's
                // checked state and popupShowing take the result of isPopupShowing.
                boolean bl = dropdownPopupHolder.autoCompleteView.isPopupShowing();
                dropdownPopupHolder.setEndIconChecked(bl);
                dropdownPopupHolder.popupShowing = bl;
                break;
            }
            case 9: {
                ((DropdownController) this.target).animateIcon(true);
                break;
            }
            case 8: {
                SideSheetHolder sideSheetHolder = (SideSheetHolder) this.target;
                // settlingPosted is cleared before anything else, so during this run the holder no
                // longer counts a settle as posted.
                sideSheetHolder.settlingPosted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sideSheetHolder.behavior;
                SideSheetDragHelper sideSheetDragHelper = sideSheetBehavior.I;
                // While the drag helper is still settling, settleTo is called again with the same
                // target. Once it has stopped, or there is no helper, the behaviour takes the
                // target state only if its H equals 2.
                if (!(sideSheetDragHelper != null && sideSheetDragHelper.continueSettling())) {
                    if (sideSheetBehavior.H != 2) break;
                    sideSheetBehavior.w(sideSheetHolder.targetState);
                    break;
                }
                sideSheetHolder.settleTo(sideSheetHolder.targetState);
                break;
            }
// lines 502-505
            case 6: {
                ((StateHandler) this.target).setState(false);
                break;
            }
// lines 605-614
            default: {
                PendingViewUpdate pendingViewUpdate = (PendingViewUpdate) this.target;
                ViewUpdateListener listener = (ViewUpdateListener) pendingViewUpdate.listener;
                // The default kind calls the listener with the pending item, its view and true;
                // with no listener the update is dropped.
                if (listener != null) {
                    View view = (View) pendingViewUpdate.view;
                    listener.onUpdate((ViewUpdateItem) pendingViewUpdate.item, view, true);
                }
                break;
            }
