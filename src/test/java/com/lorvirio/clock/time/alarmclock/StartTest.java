/*
 * Drives the app's real launch flow under Robolectric. Each activity is built from the intent the
 * previous one started, read through its shadow, so the test follows the app's own navigation
 * instead of opening screens directly. The first run clicks the language label to move on and then
 * checks the main screen's tabs. A second splash launch afterwards must skip the language screen,
 * which depends on state the first run left behind. The show helper prints each screen's visible
 * texts to the test output.
 */
package com.lorvirio.clock.time.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvirio.clock.time.alarmclock.activity.LanguageActivity;
import com.lorvirio.clock.time.alarmclock.activity.MainActivity;
import com.lorvirio.clock.time.alarmclock.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start, as Android runs it: splash, the language screen on the first run, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunGoesThroughLanguageScreenToMainScreenWithFourTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash);
        Intent next = next(splash, LanguageActivity.class);

        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, next).setup().get();
        show(language);
        language.binding.labelText.performClick();
        // Runs the work the click posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = next(language, MainActivity.class);

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        show(mainActivity);
        assertEquals(4, mainActivity.getMainBinding().bottomNavigation.getMenu().size());
        assertEquals(4, mainActivity.getPagerAdapter().getCount());
        assertTrue(mainActivity.getMainBinding().drawerLayout.isShown());

        // Once a language was applied, the splash goes straight to the main screen.
        next(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
    }

    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity returns null when nothing was started, so a missing start fails
        // here with a NullPointerException rather than a failed assertion.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Prints the activity and the texts its visible views show. */
    static void show(Activity activity) {
        StringBuilder screen = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
        texts(activity.getWindow().getDecorView(), screen);
        System.out.print(screen);
    }

    private static void texts(View view, StringBuilder out) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped, so blank labels add no output lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
