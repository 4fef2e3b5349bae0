/*
 * Collects helpers that the clock screens and services call directly: checks that decide whether
 * an alarm may be shown over other apps, height animations for ConstraintLayout panels, localized
 * duration and time formatting, countdown snackbars and toasts, pending intents and vibration.
 * Most helpers read only their arguments and platform services. The shared state is
 * appOpsUnsupported, set when a reflective app-op check throws, and the toast held in ToastHolder,
 * which showCountdownToast replaces on each call. formatDuration feeds both countdown displays. A
 * few helpers first fetch DataModel.current() and throw when its time or settings model is null,
 * so the data model must be set up before they are called.
 */
package app.clock

import android.Manifest
import android.animation.ValueAnimator
import android.app.AlarmManager
import android.app.AppOpsManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.format.DateFormat
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lorvirio.clock.time.alarmclock.R
import app.model.AlarmInstance
import app.alarm.DataModel
import app.alarm.SettingsModel
import app.alarm.settings.ApiHelper
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import app.common.ToastHolder
import java.lang.ref.WeakReference
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale

object AlarmUtils {
    @JvmField
    val EMPTY_URI: Uri = Uri.EMPTY
    /**
     * Parsed once, when the object is initialized, and shared by every caller.
     */
    @JvmField
    val contentUri: Uri = Uri.parse("content://com.lorvirio.clock.time.alarmclock/alarms")

    /**
     * Whatever thread calls this, runnable runs on the main thread after delayMillis. A new
     * Handler is made on each call and not returned, so a post made here cannot be removed through
     * it later.
     */
    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        android.os.Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis)
    }

    /** Opens the app's details screen, where a refused runtime permission can be granted. */
    @JvmStatic
    fun showPermissionSettings(context: Context) = context.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
    /**
     * Preference keys, with option and default values that are kept as strings rather than
     * numbers.
     */
    const val KEY_HOME_TIME_ZONE = "key_home_time_zone"
    const val KEY_AUTO_HOME_CLOCK = "key_auto_home_clock"

    const val KEY_SORT_TIMER = "key_sort_timer"
    const val SORT_OPTION_0 = "0"
    const val SORT_OPTION_1 = "1"
    const val SORT_OPTION_2 = "2"
    const val SORT_OPTION_3 = "3"

    const val KEY_DEFAULT_TIME_TO_ADD = "key_default_time_to_add_to_timer"
    const val KEY_TIMER_RINGTONE = "key_timer_ringtone"
    const val KEY_TIMER_FLIP_ACTION = "key_timer_flip_action"
    const val KEY_TIMER_SHAKE_ACTION = "key_timer_shake_action"
    const val KEY_TIMER_AUTO_SILENCE = "key_timer_auto_silence"

    const val DEFAULT_TIMER_ADD_VALUE = "30"
    const val DEFAULT_TIMER_AUTO_SILENCE = "30"
    /**
     * Set to true when either reflective app-op check throws. Nothing in this object clears it.
     */
    var appOpsUnsupported = false
    /**
     * All four conditions must hold, checked in order with short-circuiting: the notification
     * permission on API 33 and above, overlay drawing, exact-alarm scheduling on API 31 and above,
     * and, for one manufacturer on API 28 and above, both hidden app-ops. A null AlarmManager
     * counts as refusal. For example, on API 30 the notification and exact-alarm checks pass by
     * version alone, so only overlay permission and the manufacturer branch decide the result.
     * isAutostartAllowed runs only when isOpAllowed returned true.
     */
    @JvmStatic
    fun canShowAlarmOverlay(context: Context): Boolean {
        val sdk = Build.VERSION.SDK_INT
        return (sdk < 33 || hasAllPermissions(context, arrayOf(Manifest.permission.POST_NOTIFICATIONS))) && Settings.canDrawOverlays(
            context
        ) && (sdk < 31 || (context.getSystemService(AlarmManager::class.java)?.canScheduleExactAlarms()
            ?: false)) && (Build.MANUFACTURER.lowercase(Locale.getDefault()) != "xiaomi" || sdk < 28 || (isOpAllowed(
            context
        ) && isAutostartAllowed(context) == true))
    }

    /**
     * Animates from the layout's current measured height to targetHeight over 300 ms. supplier is
     * handed to AnimationEndListener, which is attached as the animator's listener. The layout
     * should already be measured, or the animation starts from 0.
     */
    @JvmStatic
    fun animateHeightTo(
        layout: ConstraintLayout,
        targetHeight: Int,
        supplier: () -> Any?
    ) {
        val animator = ValueAnimator.ofInt(layout.measuredHeight, targetHeight)
        animator.addUpdateListener(HeightUpdateListener(layout, 1))
        animator.duration = 300L
        animator.addListener(AnimationEndListener(layout, supplier))
        animator.start()
    }

    /**
     * A worker thread without a looper has a null myLooper, so it fails this check too.
     * IllegalAccessError is an Error, so catch (e: Exception) blocks do not stop it.
     */
    @JvmStatic
    fun assertMainThread() {
        val mainLooper = Looper.getMainLooper()
        if (mainLooper != Looper.myLooper()) {
            throw IllegalAccessError("May only call from main thread.")
        }
    }

    /**
     * Passes on any thread whose looper is not the main one, including threads with no looper at
     * all.
     */
    @JvmStatic
    fun assertNotMainThread() {
        val mainLooper = Looper.getMainLooper()
        if (mainLooper == Looper.myLooper()) {
            throw IllegalAccessError("May not call from main thread.")
        }
    }

    /** Java callers pass a third int that has no effect. */
    @JvmStatic
    fun expandLayout(layout: ConstraintLayout, targetHeight: Int, unused: Int) = expandLayout(layout, targetHeight)

    /**
     * Measures the layout at exactly its parent's width with an unconstrained height, so
     * measuredHeight becomes its natural content height. It then grows from targetHeight, which
     * defaults to 0, up to that height over 300 ms. The parent must be a View, or the cast throws.
     */
    @JvmStatic
    fun expandLayout(layout: ConstraintLayout, targetHeight: Int = 0) {
        val parent: ViewParent = layout.parent
        val widthSpec: Int = View.MeasureSpec.makeMeasureSpec(
            (parent as View).width, View.MeasureSpec.EXACTLY
        )
        val heightSpec: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        layout.measure(widthSpec, heightSpec)
        val values = intArrayOf(targetHeight, layout.measuredHeight)
        // Setting the height to 0 before the view becomes visible keeps it from showing at its old
        // height before the first animation frame.
        layout.layoutParams.height = 0
        layout.visibility = View.VISIBLE
        val animator = ValueAnimator.ofInt(*values)
        animator.addUpdateListener(HeightUpdateListener(layout, 0))
        animator.duration = 300L
        animator.start()
    }

    /**
     * Rounds up to a whole minute, then splits the result into days, leftover hours and minutes,
     * and picks a format string from the duration_format array by a bitmask. For example, 90,000
     * ms rounds to 120,000 ms, which is 0 hours and 2 minutes, so position 4 is used. 3,600,001 ms
     * rounds to 3,660,000 ms, which is 1 hour and 1 minute, giving position 6. The array needs
     * entries up to index 7.
     */
    fun formatDuration(context: Context, millis: Long): String {
        val durationFormats: Array<String> =
            context.resources.getStringArray(R.array.duration_format)
        // A negative remaining time, such as a moment already past, also lands here.
        if (millis < 60000L) { // < 1 minute
            return durationFormats[0]
        }
        // Adds whatever is left to reach the next minute. A remainder of 0 keeps millis unchanged,
        // so exactly 120,000 ms stays at 2 minutes.
        val roundedDuration: Long = millis % 60000L
        val roundedLong: Long = millis + (if (roundedDuration == 0L) 0L else 60000L - roundedDuration)

        val roundDuration: Int = roundedLong.toInt()

        val roundedHours: Int = roundDuration / 3600000
        val roundMins: Int = roundDuration / 60000 % 60

        val days: Int = roundedHours / 24
        val hoursLeft: Int = roundedHours % 24
        val daysStr: String = formatQuantity(context, R.plurals.days, days)
        val minutesStr: String = formatQuantity(context, R.plurals.minutes, roundMins)
        val hoursStr: String = formatQuantity(context, R.plurals.hours, hoursLeft)
        // Bit 0: days, bit 1: hours, bit 2: minutes
        val position: Int = (if (hoursLeft > 0) 2 else 0) or (if (days > 0) 1 else 0) or (if (roundMins > 0) 4 else 0)
        return String.format(durationFormats[position], daysStr, hoursStr, minutesStr)
    }

    /**
     * Returns a localized hour pattern, not a formatted time. Whitespace becomes a hair space. If
     * amPmScale is at most 0, every 'a' is removed and characters at or below a space are trimmed from
     * both ends.
     */
    @JvmStatic
    fun getAmPmLabel(amPmScale: Float): CharSequence {
        val localized: String =
            DateFormat.getBestDateTimePattern(Locale.getDefault(), "hma")
        val pattern = localized.replace("\\s".toRegex(), "\u200a")
        var amPm = pattern

        if (amPmScale <= 0.0f) {
            val removedA: String = amPm.replace("a".toRegex(), "")
            var start = 0
            var end: Int = removedA.length - 1
            var isEnd: Boolean = false
            // Skips characters at or below ' ' from the front until a visible one is found, then
            // from the back. A hair space left by the earlier replacement is above ' ', so it is
            // not trimmed.
            while (start <= end) {
                val atStart = removedA[if (!isEnd) start else end] <= ' '
                if (!isEnd) {
                    if (!atStart) {
                        isEnd = true
                    } else {
                        start++
                    }
                } else if (!atStart) {
                    break
                } else {
                    end--
                }
            }
            amPm = removedA.subSequence(start, end + 1).toString()
        }

        // Only the first 'a' is scaled by amPmScale and styled. Without a marker the plain pattern is
        // returned.
        val index: Int = amPm.indexOf('a')
        if (index == -1) {
            return amPm
        }
        val spannable: SpannableString = SpannableString(amPm)
        val start: Int = index
        val end: Int = index + 1
        spannable.setSpan(
            RelativeSizeSpan(amPmScale),
            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.NORMAL),
            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            TypefaceSpan("sans-serif-bold"),
            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    @JvmStatic
    fun getShortTimePattern(): String {
        return DateFormat.getBestDateTimePattern(Locale.getDefault(), "Hm")
    }

    /**
     * Appends the instance's label after " - " when it is not empty. The exact text "Wake-up
     * alarm" is swapped for the localized default_label string, so "7:00 AM - Wake-up alarm" is
     * shown in the device language.
     */
    fun formatAlarmLabel(context: Context, alarmInstance: AlarmInstance): String {
        var label = formatCalendarTime(context, alarmInstance.time)
        if (alarmInstance.mLabel.isNotEmpty()) {
            label += " - " + (if (alarmInstance.mLabel == "Wake-up alarm") context.getString(R.string.default_label) else alarmInstance.mLabel)
        }
        return label
    }

    /**
     * The weekday skeleton is combined with 24-hour hours, or with 12-hour hours plus a marker,
     * according to the user's clock setting. The locale then orders the fields.
     */
    fun formatCalendarTime(context: Context, calendar: Calendar): String {
        val pattern: String =
            if (DateFormat.is24HourFormat(context)) "EHm" else "Ehma"
        val bestDateTimePattern: String =
            DateFormat.getBestDateTimePattern(Locale.getDefault(), pattern)
        return DateFormat.format(bestDateTimePattern, calendar) as String
    }

    /**
     * The number is formatted with the default locale's grouping, for example 1234 as "1,234" in a
     * US locale, while the raw int chooses the plural form.
     */
    @JvmStatic
    fun formatQuantity(context: Context, res: Int, quantity: Int): String {
        val str: String = NumberFormat.getInstance().format(quantity.toLong())
        return context.resources.getQuantityString(res, quantity, str)
    }

    /**
     * Builds an android.resource URI whose path is the numeric raw resource id, not the resource
     * name.
     */
    fun getResourceUri(context: Context): Uri {
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(context.packageName).path(R.raw.silence_short.toString())
            .build()
    }

    /**
     * The dialog can be left only through its OK button, whose clicks go to DialogActionListener
     * with code 0.
     */
    @JvmStatic
    fun showPermissionDialog(context: Context) {
        val builder: AlertDialogBuilder = AlertDialogBuilder(context)
        val title: String = context.getString(R.string.dialog_timer_permission_needed)
        builder.setTitle(title)

        val message: String = context.getString(R.string.permission_needed)
        builder.setMessage(message)

        val positiveText: String = context.getString(R.string.ok)

        val dialogActionListener: DialogActionListener =
            DialogActionListener(0, context)
        builder.setPositiveButton(positiveText, dialogActionListener)

        builder.setCancelable(false)

        val alertDialog = builder.create()
        alertDialog.show()

        // The message view exists only after show(). Looking it up earlier returns null and the !!
        // would throw.
        val tvMessage: TextView = alertDialog.findViewById(android.R.id.message)!!
        val color: Int = ContextCompat.getColor(context, R.color.default_text)
        tvMessage.setTextColor(color)
    }

    /**
     * Stops at the first permission that is not granted. An empty array returns true.
     */
    @JvmStatic
    fun hasAllPermissions(context: Context, permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    // Hidden app-op queried through reflection
    fun isOpAllowed(context: Context): Boolean {
        // Returns false without setting appOpsUnsupported when the service is missing or of
        // another type. Any reflection or cast failure sets the flag and returns false.
        try {
            val appOpsSystemService: Any? = context.getSystemService(Context.APP_OPS_SERVICE)
            if (appOpsSystemService !is AppOpsManager) {
                return false
            }
            val appOpsManager: AppOpsManager = appOpsSystemService
            // The op is checked for this process's own uid through the public checkOpNoThrow
            // lookup.
            val checkOpNoThrowMethod: java.lang.reflect.Method = AppOpsManager::class.java.getMethod(
                "checkOpNoThrow", Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java
            )
            val result: Any? = checkOpNoThrowMethod.invoke(
                appOpsManager,
                10021,
                Process.myUid(),
                context.packageName
            )
            return (result as Int) == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            appOpsUnsupported = true
            Log.d("Exception", e.toString())
            return false
        }
    }

    // Hidden app-op queried through reflection
    fun isAutostartAllowed(context: Context): Boolean? {
        try {
            val appOpsSystemService: Any? = context.getSystemService(Context.APP_OPS_SERVICE)
            if (appOpsSystemService !is AppOpsManager) {
                return false
            }

            val checkOpNoThrowMethod: java.lang.reflect.Method = AppOpsManager::class.java.getDeclaredMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java
            )

            val result: Any? = checkOpNoThrowMethod.invoke(
                appOpsSystemService,
                10020,
                Binder.getCallingUid(),
                context.packageName
            )
            return (result as Int) == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            appOpsUnsupported = true
            Log.d("Exception", e.message.toString())
            return false
        }
    }

    @JvmStatic
    fun getElapsedRealtime(): Long {
        val scope = DataModel.scope
        val dataModel = DataModel.current()
        val mTimeModel = dataModel.timeModel
        if (mTimeModel == null) {
            throw UninitializedPropertyAccessException("lateinit property mTimeModel has not been initialized")
        }
        return SystemClock.elapsedRealtime()
    }

    @JvmStatic
    fun getActivityPendingIntent(context: Context, intent: Intent): PendingIntent {
        // Every call uses request code 0, so intents that compare equal under Intent.filterEquals
        // share one PendingIntent.
        return PendingIntent.getActivity(context, 0, intent.addFlags(268435456), 201326592)
    }

    fun getServicePendingIntent(context: Context, intent: Intent): PendingIntent {
        return PendingIntent.getService(context, 0, intent, 201326592)
    }

    /**
     * time is a wall-clock time in ms, and the bar shows the time left until then. The bottom margin
     * becomes 120 dp, for example 330 px at density 2.75. The same text is announced for
     * accessibility.
     */
    @JvmStatic
    fun showCountdownSnackbar(group: ViewGroup, time: Long) {
        val currentTimeMillis = System.currentTimeMillis()
        // A time already past gives a negative remaining value, which formatDuration shows with
        // its first format.
        val remaining = time - currentTimeMillis
        val context: Context = group.context
        val formattedDuration = formatDuration(context, remaining)
        val snackbar: Snackbar = Snackbar.make(group, formattedDuration, -1)
        val view: View = snackbar.view

        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        val marginLeft = layoutParams.leftMargin
        val marginTop = layoutParams.topMargin
        val marginRight = layoutParams.rightMargin

        val displayMetrics = group.context.resources.displayMetrics
        layoutParams.setMargins(marginLeft, marginTop, marginRight, (displayMetrics.density * 120).toInt())
        view.layoutParams = layoutParams

        WeakReference(snackbar)
        snackbar.show()
        group.announceForAccessibility(formattedDuration)
    }

    /**
     * Cancels the toast held from an earlier call before storing and showing the new one, so
     * countdown toasts replace each other rather than queueing. A null context throws at the !!.
     */
    @JvmStatic
    fun showCountdownToast(context: Context?, time: Long) {
        val currentTimeMillis = System.currentTimeMillis()
        val remaining = time - currentTimeMillis
        val duration = 1
        val formattedDuration = formatDuration(context!!, remaining)
        val toast = Toast.makeText(context, formattedDuration, duration)
        val sToastHolder = ToastHolder.current
        if (sToastHolder != null) {
            sToastHolder.cancel()
        }
        ToastHolder.current = toast
        toast.show()
    }

    /**
     * On API 31 and above the default vibrator comes from VibratorManager, and earlier levels use
     * the older service. Devices without vibrator hardware are skipped. From API 26 up the
     * vibration comes from ApiHelper; below that the deprecated duration call is used.
     */
    @JvmStatic
    fun vibrate(
        context: Context,
        duration: Long,
    ) {
        val sdk = Build.VERSION.SDK_INT
        val vibrator: Vibrator = if (sdk >= 31) {
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        if (vibrator.hasVibrator()) {
            when (sdk) {
                in 26..Int.MAX_VALUE -> {
                    vibrator.vibrate(ApiHelper.createOneShotVibration(duration))
                }
                else -> {
                    vibrator.vibrate(duration)
                }
            }
        }
    }

    /**
     * Vibrates only when the "key_vibrations" preference is true, and a missing preference counts
     * as true. Throws when the current DataModel has no settings model.
     */
    @JvmStatic
    fun vibrateIfEnabled(context: Context, duration: Long) {

        val scope = DataModel.scope
        val dataModel = DataModel.current()
        val settingsModel: SettingsModel? = dataModel.settings
        if (settingsModel == null) {
            throw UninitializedPropertyAccessException("lateinit property mSettingsModel has not been initialized")
        }
        if (settingsModel.prefs.getBoolean("key_vibrations", true)) {
            vibrate(context, duration)
        }
    }

    /**
     * Calls DataModel.current() before returning the wall-clock time.
     */
    fun getCurrentTimeMillis(): Long {
        val scope = DataModel.scope
        DataModel.current()
        return System.currentTimeMillis()
    }
}
