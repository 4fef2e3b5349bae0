/*
 * Handles taps on the option rows of AlarmSettingsActivity. optionType 0 sends a back press, and
 * every other value refills the activity's shared optionList with a fixed set of labelled integer
 * choices. It then posts an AlarmSettingsDialogRunnable to the main looper 100 ms later. Each case
 * picks its own runnable kind, and the list is fully built by the synchronous adds before the
 * post. optionList belongs to the activity, so each tap replaces whatever the previous tap left
 * there.
 */
package app.alarm.settings;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lorvirio.clock.time.alarmclock.activity.AlarmSettingsActivity;
import com.lorvirio.clock.time.alarmclock.modelClass.PreferenceModelClass;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class AlarmOptionsClickListener implements View.OnClickListener {

    /**
     * 0 presses back, while 1 to 6 and any other value each fill optionList with their own choices
     * and runnable kind.
     */
    public final int optionType;
    /**
     * The activity whose optionList is refilled and whose back dispatcher is used; it is held for
     * the listener's lifetime.
     */
    public final AlarmSettingsActivity settingsActivity;

    public AlarmOptionsClickListener(AlarmSettingsActivity activity, int type) {
        this.optionType = type;
        this.settingsActivity = activity;
    }

    /**
     * Each label is paired with the integer stored beside it in PreferenceModelClass. Entries are
     * added in display order, so changing the order changes what the list shows.
     */
    @Override
    public final void onClick(View view) {
        // Shared by the posting cases, each of which fetches the main looper so that the runnable
        // runs on the UI thread.
        Looper looper;
        AlarmSettingsActivity alarmSettingsActivity = this.settingsActivity;
        switch (this.optionType) {
            case 0: {
                // Case 0 is back navigation only and leaves optionList as it was.
                alarmSettingsActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                // Every filling case appends to the activity's optionList, so the list is cleared
                // first; without this, choices from an earlier tap would stay in front of the new
                // ones.
                if (!alarmSettingsActivity.optionList.isEmpty()) {
                    alarmSettingsActivity.optionList.clear();
                }
                String labelNone = alarmSettingsActivity.getString(2132017811);
                Intrinsics.checkNotNullExpressionValue(labelNone, "getString(...)");
                // Case 1 starts with a -1 entry ahead of the values 1, 5, 10, 15, 20 and 25,
                // giving seven choices; -1 is the only negative value any case stores.
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(labelNone, -1));
                String label1 = alarmSettingsActivity.getString(2132017732);
                Intrinsics.checkNotNullExpressionValue(label1, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label1, 1));
                String label5 = alarmSettingsActivity.getString(2132017739);
                Intrinsics.checkNotNullExpressionValue(label5, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label5, 5));
                String label10 = alarmSettingsActivity.getString(2132017733);
                Intrinsics.checkNotNullExpressionValue(label10, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label10, 10));
                String label15 = alarmSettingsActivity.getString(2132017734);
                Intrinsics.checkNotNullExpressionValue(label15, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label15, 15));
                String label20 = alarmSettingsActivity.getString(2132017735);
                Intrinsics.checkNotNullExpressionValue(label20, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label20, 20));
                String label25 = alarmSettingsActivity.getString(2132017736);
                Intrinsics.checkNotNullExpressionValue(label25, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label25, 25));
                looper = Looper.getMainLooper();
                // Posted through the main looper with runnable kind 1. Long.valueOf(100) is
                // unboxed to a delay of 100 milliseconds, and by then every add above has
                // completed.
                new Handler(looper).postDelayed(new AlarmSettingsDialogRunnable(alarmSettingsActivity, 1), Long.valueOf(100));
                return;
            }
            case 2: {
                // Case 2 lists eight choices from 1 up to 180 and pairs them with runnable kind 0;
                // it reuses case 1's string resources for 1, 5, 10 and 15.
                if (!alarmSettingsActivity.optionList.isEmpty()) {
                    alarmSettingsActivity.optionList.clear();
                }
                String label1 = alarmSettingsActivity.getString(2132017732);
                Intrinsics.checkNotNullExpressionValue(label1, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label1, 1));
                String label5 = alarmSettingsActivity.getString(2132017739);
                Intrinsics.checkNotNullExpressionValue(label5, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label5, 5));
                String label10 = alarmSettingsActivity.getString(2132017733);
                Intrinsics.checkNotNullExpressionValue(label10, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label10, 10));
                String label15 = alarmSettingsActivity.getString(2132017734);
                Intrinsics.checkNotNullExpressionValue(label15, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label15, 15));
                String label30 = alarmSettingsActivity.getString(2132017737);
                Intrinsics.checkNotNullExpressionValue(label30, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label30, 30));
                // The string resources for 30, 60 and 120 are shared with the default case, and
                // 180 appears only here.
                String label60 = alarmSettingsActivity.getString(2132017669);
                Intrinsics.checkNotNullExpressionValue(label60, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label60, 60));
                String label120 = alarmSettingsActivity.getString(2132017670);
                Intrinsics.checkNotNullExpressionValue(label120, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label120, 120));
                String label180 = alarmSettingsActivity.getString(2132017671);
                Intrinsics.checkNotNullExpressionValue(label180, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label180, 180));
                looper = Looper.getMainLooper();
                new Handler(looper).postDelayed(new AlarmSettingsDialogRunnable(alarmSettingsActivity, 0), Long.valueOf(100));
                return;
            }
            case 3: {
                // Case 3 draws on a separate set of string resources for its nine values: 0, 5,
                // 10, 15, 20, 30, 40, 50 and 60. It posts runnable kind 3.
                if (!alarmSettingsActivity.optionList.isEmpty()) {
                    alarmSettingsActivity.optionList.clear();
                }
                String label0 = alarmSettingsActivity.getString(2132017827);
                Intrinsics.checkNotNullExpressionValue(label0, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label0, 0));
                String label5 = alarmSettingsActivity.getString(2132017878);
                Intrinsics.checkNotNullExpressionValue(label5, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label5, 5));
                String label10 = alarmSettingsActivity.getString(2132017873);
                Intrinsics.checkNotNullExpressionValue(label10, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label10, 10));
                String label15 = alarmSettingsActivity.getString(2132017874);
                Intrinsics.checkNotNullExpressionValue(label15, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label15, 15));
                String label20 = alarmSettingsActivity.getString(2132017875);
                Intrinsics.checkNotNullExpressionValue(label20, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label20, 20));
                String label30 = alarmSettingsActivity.getString(2132017876);
                Intrinsics.checkNotNullExpressionValue(label30, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label30, 30));
                String label40 = alarmSettingsActivity.getString(2132017877);
                Intrinsics.checkNotNullExpressionValue(label40, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label40, 40));
                String label50 = alarmSettingsActivity.getString(2132017879);
                Intrinsics.checkNotNullExpressionValue(label50, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label50, 50));
                String label60 = alarmSettingsActivity.getString(2132017880);
                Intrinsics.checkNotNullExpressionValue(label60, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label60, 60));
                looper = Looper.getMainLooper();
                new Handler(looper).postDelayed(new AlarmSettingsDialogRunnable(alarmSettingsActivity, 3), Long.valueOf(100));
                return;
            }
            case 4: {
                // Case 4 offers three choices in the order 1, 2, 0, so a row's position differs
                // from its stored value; for example, the third row stores 0.
                if (!alarmSettingsActivity.optionList.isEmpty()) {
                    alarmSettingsActivity.optionList.clear();
                }
                String label1 = alarmSettingsActivity.getString(2132017896);
                Intrinsics.checkNotNullExpressionValue(label1, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label1, 1));
                String label2 = alarmSettingsActivity.getString(2132017628);
                Intrinsics.checkNotNullExpressionValue(label2, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label2, 2));
                String label0 = alarmSettingsActivity.getString(2132017822);
                Intrinsics.checkNotNullExpressionValue(label0, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label0, 0));
                looper = Looper.getMainLooper();
                new Handler(looper).postDelayed(new AlarmSettingsDialogRunnable(alarmSettingsActivity, 4), Long.valueOf(100));
                return;
            }
            case 5: {
                // Case 5 builds the same three entries as case 4 from the same strings, but it
                // posts runnable kind 6 instead of 4, so only the runnable tells the two apart.
                if (!alarmSettingsActivity.optionList.isEmpty()) {
                    alarmSettingsActivity.optionList.clear();
                }
                String label1 = alarmSettingsActivity.getString(2132017896);
                Intrinsics.checkNotNullExpressionValue(label1, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label1, 1));
                String label2 = alarmSettingsActivity.getString(2132017628);
                Intrinsics.checkNotNullExpressionValue(label2, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label2, 2));
                String label0 = alarmSettingsActivity.getString(2132017822);
                Intrinsics.checkNotNullExpressionValue(label0, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label0, 0));
                looper = Looper.getMainLooper();
                new Handler(looper).postDelayed(new AlarmSettingsDialogRunnable(alarmSettingsActivity, 6), Long.valueOf(100));
                return;
            }
            case 6: {
                // Case 6 lists 7, 1 and 2 in that order and pairs them with runnable kind 5; for
                // example, the first row stores 7.
                if (!alarmSettingsActivity.optionList.isEmpty()) {
                    alarmSettingsActivity.optionList.clear();
                }
                String label7 = alarmSettingsActivity.getString(2132017866);
                Intrinsics.checkNotNullExpressionValue(label7, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label7, 7));
                String label1 = alarmSettingsActivity.getString(2132017909);
                Intrinsics.checkNotNullExpressionValue(label1, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label1, 1));
                String label2 = alarmSettingsActivity.getString(2132017743);
                Intrinsics.checkNotNullExpressionValue(label2, "getString(...)");
                alarmSettingsActivity.optionList.add(new PreferenceModelClass(label2, 2));
                looper = Looper.getMainLooper();
                new Handler(looper).postDelayed(new AlarmSettingsDialogRunnable(alarmSettingsActivity, 5), Long.valueOf(100));
                return;
            }
            default: {
                // Any optionType above 6 or below 0 lands here, producing eight choices whose
                // labels each join a value string, one space and a single shared suffix string.
                if (!alarmSettingsActivity.optionList.isEmpty()) {
                    alarmSettingsActivity.optionList.clear();
                }
                ArrayList options5 = alarmSettingsActivity.optionList;
                // Values run 5, 10, 15, 20, 30, 45, 60 and 120; the 45 entry has a string resource
                // of its own, and the rest reuse value strings from the cases above.
                options5.add(new PreferenceModelClass(alarmSettingsActivity.getString(2132017739) + " " + alarmSettingsActivity.getString(2132017567), 5));
                ArrayList options10 = alarmSettingsActivity.optionList;
                options10.add(new PreferenceModelClass(alarmSettingsActivity.getString(2132017733) + " " + alarmSettingsActivity.getString(2132017567), 10));
                ArrayList options15 = alarmSettingsActivity.optionList;
                options15.add(new PreferenceModelClass(alarmSettingsActivity.getString(2132017734) + " " + alarmSettingsActivity.getString(2132017567), 15));
                ArrayList options20 = alarmSettingsActivity.optionList;
                options20.add(new PreferenceModelClass(alarmSettingsActivity.getString(2132017735) + " " + alarmSettingsActivity.getString(2132017567), 20));
                ArrayList options30 = alarmSettingsActivity.optionList;
                options30.add(new PreferenceModelClass(alarmSettingsActivity.getString(2132017737) + " " + alarmSettingsActivity.getString(2132017567), 30));
                ArrayList options45 = alarmSettingsActivity.optionList;
                options45.add(new PreferenceModelClass(alarmSettingsActivity.getString(2132017738) + " " + alarmSettingsActivity.getString(2132017567), 45));
                ArrayList options60 = alarmSettingsActivity.optionList;
                options60.add(new PreferenceModelClass(alarmSettingsActivity.getString(2132017669) + " " + alarmSettingsActivity.getString(2132017567), 60));
                ArrayList options120 = alarmSettingsActivity.optionList;
                options120.add(new PreferenceModelClass(alarmSettingsActivity.getString(2132017670) + " " + alarmSettingsActivity.getString(2132017567), 120));
                looper = Looper.getMainLooper();
                // Runnable kind 2 is posted only from this branch.
                new Handler(looper).postDelayed(new AlarmSettingsDialogRunnable(alarmSettingsActivity, 2), Long.valueOf(100));
                return;
            }
        }
    }
}
