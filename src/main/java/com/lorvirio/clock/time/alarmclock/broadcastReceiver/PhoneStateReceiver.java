/*
 * Watches phone state broadcasts and opens ShowAfterCallActivity when a call ends, if the
 * key_popup_after_call preference is true. It maps the "state" extra to TelephonyManager constants
 * and acts only when the state differs from lastCallState. wasRinging remembers whether the call
 * began by ringing. Outgoing-call broadcasts are read and then ignored. The state lives in
 * instance fields, so it carries over only while the same receiver instance gets the broadcasts; a
 * receiver declared in the manifest is created anew for each broadcast.
 */
package com.lorvirio.clock.time.alarmclock.broadcastReceiver;


import app.clock.PreferencesManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.lorvirio.clock.time.alarmclock.activity.ShowAfterCallActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneStateReceiver extends BroadcastReceiver {
    public boolean wasRinging;
    /**
     * Starts at 0, which is CALL_STATE_IDLE, so an IDLE broadcast received first is not a change
     * and does nothing.
     */
    public int lastCallState;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");


        String action = intent.getAction();
        if (Intrinsics.areEqual(action, "android.intent.action.NEW_OUTGOING_CALL")) {
            // The number is read and the result is discarded.
            intent.getStringExtra("android.intent.extra.PHONE_NUMBER");
        } else {
            String stateStr = intent.getStringExtra("state");
            // Broadcasts without a state extra are ignored.
            if (stateStr == null) return;
            // 0 = idle, 1 = ringing, 2 = off-hook
            int currentCallState;

            if (Intrinsics.areEqual(stateStr, TelephonyManager.EXTRA_STATE_IDLE)) {
                currentCallState = TelephonyManager.CALL_STATE_IDLE;
            } else if (!Intrinsics.areEqual(stateStr, TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                if (Intrinsics.areEqual(stateStr, TelephonyManager.EXTRA_STATE_RINGING)) {
                    currentCallState = TelephonyManager.CALL_STATE_RINGING;
                } else {
                    // An unknown state string returns without touching lastCallState.
                    return;
                }
            } else {
                currentCallState = TelephonyManager.CALL_STATE_OFFHOOK;
            }


            if (currentCallState != lastCallState) {
                switch (currentCallState) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        // RINGING then IDLE (a missed or declined call) shows nothing. RINGING,
                        // OFFHOOK, IDLE and IDLE, OFFHOOK, IDLE both reach the popup, because both
                        // wasRinging branches do the same thing.
                        if (lastCallState == TelephonyManager.CALL_STATE_RINGING) {
                            // Missed call: no popup
                        } else {
                            if (wasRinging) {
                                PreferencesManager preferences = new PreferencesManager(context);
                                if (preferences.getPreferences().getBoolean("key_popup_after_call", false)) {
                                    Intent afterCallIntent = new Intent(context, ShowAfterCallActivity.class);
                                    // NEW_TASK is needed to start an activity from a receiver's
                                    // non-activity context; CLEAR_TOP reuses an existing instance
                                    // in the task.
                                    afterCallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    context.startActivity(afterCallIntent);
                                }

                            } else {

                                PreferencesManager preferences = new PreferencesManager(context);
                                if (preferences.getPreferences().getBoolean("key_popup_after_call", false)) {
                                    Intent afterCallIntent = new Intent(context, ShowAfterCallActivity.class);
                                    afterCallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    context.startActivity(afterCallIntent);
                                }
                            }
                        }
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        wasRinging = true;
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        // OFFHOOK right after RINGING is an answered incoming call, so wasRinging
                        // stays true; otherwise the call is treated as outgoing.
                        if (lastCallState != TelephonyManager.CALL_STATE_RINGING) {
                            wasRinging = false;
                        }
                        break;
                }
                // Updated only when the state changes, which is what lets repeated broadcasts of
                // the same state be skipped.
                lastCallState = currentCallState;
            }
        }
    }
}
