/*
 * Hosts the app's tab pager, bottom navigation, navigation drawer and drawer settings panel, and
 * keeps them in step with the selected tab held in UiDataModel. getCurrentFragment and
 * updateTabSelection both find the active fragment by scanning the pager adapter for the model's
 * selected tab. onCreate wires the views and registers a tab listener, an app update listener and
 * a broadcast receiver, and onDestroy removes each of them again. The drawer actions either leave
 * for another screen or app, or flip a boolean preference and redraw its switch icon. onCreate
 * must run before anything reads the static permissionManager.
 */
package com.lorvirio.clock.time.alarmclock.activity

import app.alarm.UiDataModel
import app.alarm.list.MainPagerAdapter
import ads.AdManager
import app.util.AdState
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.UserManager
import android.provider.Settings
import android.view.KeyEvent
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import com.lorvirio.clock.time.alarmclock.R
import com.lorvirio.clock.time.alarmclock.broadcastReceiver.PhoneStateReceiver
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import app.alarm.settings.MainPageChangeListener
import app.alarm.settings.ApiHelper
import app.alarm.settings.BaseSettingsActivity
import app.alarm.settings.BottomNavListener
import app.alarm.settings.DispatchClickListener
import app.alarm.settings.UpdateInstallListener
import app.alarm.settings.MainInitializer
import app.alarm.settings.RatingController
import common.SettingsCallback
import app.alarm.settings.AddOrSettingsClickListener
import app.alarm.settings.UpdateOrPickerCallback
import app.alarm.settings.ActionReceiver as UserUnlockReceiver
import app.alarm.settings.VersionLoader
import app.alarm.settings.ViewBinderFactory
import app.databinding.ContentBindingImpl
import app.databinding.ContentBinding
import app.databinding.NavigationBinding
import app.alarm.editor.BaseTabFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tabs.TabSelectionListener as TabListener
import app.alarm.TabType as Screen
import app.alarm.DataModel
import app.clock.PermissionManager
import app.clock.AlarmUtils
import app.clock.ActionScheduler
import app.clock.editor
import app.clock.permissionCount
import app.clock.preferences

public class MainActivity : BaseSettingsActivity() {

    /**
     * With LazyThreadSafetyMode.NONE there is no locking, so the first access must come from a
     * single thread. That first access is setContentView in onCreate, on the main thread.
     */
    val mainBinding: NavigationBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewBinderFactory(this, 4).invoke() as NavigationBinding
    }
    /**
     * Lazy gives back one instance per activity, so onDestroy removes exactly the object that
     * onCreate added to the tab listener list.
     */
    val tabListener: TabListener by lazy {
        MainInitializer(this, 2).invoke() as TabListener
    }
    /**
     * getCurrentFragment and updateTabSelection index into this adapter, not into the pager, so
     * both work before the adapter is attached in onCreate.
     */
    val pagerAdapter: MainPagerAdapter by lazy {
        MainInitializer(
            this,
            3
        ).invoke() as MainPagerAdapter
    }
    val appUpdateManager: AppUpdateManager by lazy {
        MainInitializer(
            this,
            4
        ).invoke() as AppUpdateManager
    }
    /**
     * onCreate casts this to ContentBindingImpl, so the factory must return that implementation or
     * onCreate throws ClassCastException.
     */
    val settingsBinding: ContentBinding by lazy {
        MainInitializer(
            this,
            5
        ).invoke() as ContentBinding
    }

    /**
     * These four listeners and receivers are built once per activity instance. onCreate registers
     * the same objects and onDestroy unregisters them.
     */
    val navigationListener = BottomNavListener(0)
    val phoneStateReceiver = PhoneStateReceiver()
    val updateListener = UpdateInstallListener(this)
    val unlockReceiver = UserUnlockReceiver(0, this)

    /**
     * Every drawer action calls this first. It only asks to close when the drawer is open, so
     * calling it with the drawer shut does nothing.
     */
    fun closeDrawer() {
        with(mainBinding) {
            if (drawerLayout.isDrawerOpen(navView)) drawerLayout.closeDrawer(GravityCompat.START)
        }
    }

    /**
     * This is a linear scan over the adapter for the fragment whose tab equals the model's
     * selected tab. The first match wins.
     */
    fun getCurrentFragment(): BaseTabFragment {
        for (i in 0 until pagerAdapter.count) {
            val fragment = pagerAdapter.getFragment(i)
            if (UiDataModel.getInstance().getSelectedTab() == fragment.tab) {
                return fragment
            }
        }
        // When no fragment matches, this throws instead of returning null. onCreate, the key
        // handlers and updateTabSelection all depend on a match existing.
        throw IllegalStateException("No fragment located ${UiDataModel.getInstance().getSelectedTab()}")
    }

    /**
     * Any exception is only printed, so the receiver can be left unregistered. onDestroy copes
     * with that by ignoring IllegalArgumentException when unregistering.
     */
    fun registerPhoneStateReceiver() {
        try {
            val filter = IntentFilter("android.intent.action.PHONE_STATE")
            if (Build.VERSION.SDK_INT >= 33) {
                // From SDK 33 the registration goes through ApiHelper.registerReceiverApi33 and
                // not the plain registerReceiver call.
                ApiHelper.registerReceiverApi33(this, phoneStateReceiver, filter)
            } else {
                registerReceiver(phoneStateReceiver, filter)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openLanguageScreen() {
        closeDrawer()
        val intent = Intent(this@MainActivity, LanguageActivity::class.java)
        // Only this drawer path sets back_visible. SplashActivity opens LanguageActivity without
        // it.
        intent.putExtra("back_visible", true)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.out_up)
    }

    fun showSnackbar() {
        // LENGTH_INDEFINITE keeps the bar up until it is dismissed or its action is tapped. It is
        // anchored to the pager view.
        val snackbar = Snackbar.make(
            mainBinding.deskClockPager,
            getString(R.string.permissions_denied),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(getString(R.string.rate_us),
            DispatchClickListener(1, this)
        )
        val color = ContextCompat.getColor(this, R.color.yellow)
        snackbar.setActionTextColor(color)
        snackbar.show()
    }

    fun openPrivacyPolicy() {
        closeDrawer()
        // The shared AdState.skipNextAppOpen flag is set before leaving for another app. rateApp
        // and shareApp set it the same way.
        AdState.skipNextAppOpen = true
        val browse: Intent = Intent(
            "android.intent.action.VIEW",
            Uri.parse("https://policy.example/privacy")
        )
        startActivity(browse)
    }

    fun rateApp() {
        closeDrawer()
        AdState.skipNextAppOpen = true
        startActivity(
            Intent(
                "android.intent.action.VIEW", Uri.parse(
                    "https://play.google.com/store/apps/details?id=" + getPackageName()
                )
            )
        )
    }

    /**
     * Builds a plain-text ACTION_SEND intent carrying a store link and opens it through a chooser.
     * The calling package and activity are stored under both the androidx and the support-library
     * extra keys, so a receiver reading either key finds the caller.
     */
    fun shareApp() {
        closeDrawer()
        AdState.skipNextAppOpen = true
        val referralString =
            "Hey ! Please Check-out this App: https://play.google.com/store/apps/details?id=" +
                    getPackageName()
        val msg =
            Intent().setAction(Intent.ACTION_SEND)
                .putExtra(
                    "androidx.core.app.EXTRA_CALLING_PACKAGE",
                    getPackageName()
                )
                .putExtra(
                    "android.support.v4.app.EXTRA_CALLING_PACKAGE",
                    getPackageName()
                )
        // FLAG_ACTIVITY_NEW_DOCUMENT lets the share target open as a separate task entry rather
        // than inside this task.
        msg.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        // Find the activity behind this context, if there is one
        var context: Context = this
        var activity: Activity? = null
        // Because this activity is itself an Activity, the first pass matches, activity becomes
        // this, and the loop exits.
        while (context is ContextWrapper) {
            if (context is Activity) {
                activity = context
                break
            }
            context = context.baseContext
        }
        if (activity != null) {
            val componentName = activity.getComponentName()
            msg.putExtra(
                "androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName
            )
                .putExtra(
                    "android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName
                )
        }
        msg.setType("text/plain")
        val intentTitle = "Share " + this.getString(R.string.app_name) + " via"
        msg.putExtra(Intent.EXTRA_TEXT, referralString)
        msg.setAction(Intent.ACTION_SEND)
        // The share carries only text, so any stream extra and clip data are removed. That leaves
        // no URI for the read-grant flag to cover.
        msg.removeExtra(Intent.EXTRA_STREAM)
        msg.setClipData(null)
        // Clear the read-URI grant flag
        msg.setFlags(msg.getFlags() and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv())
        // The title reads "Share <app name> via", with the name taken from R.string.app_name.
        startActivity(Intent.createChooser(msg, intentTitle))
    }

    /**
     * The order of checks matters. When READ_PHONE_STATE and the overlay permission are both held,
     * the switch flips at once. While settings.permissionCount is under 2, the count goes up and
     * the phone-state permission is requested or its callback runs. Once the count reaches 2,
     * every call opens the system permission settings instead.
     */
    fun checkPermissions() {
        closeDrawer()
        when {
            AlarmUtils.hasAllPermissions(this, arrayOf(android.Manifest.permission.READ_PHONE_STATE)) && Settings.canDrawOverlays(this) -> {
                togglePopupAfterCall()
            }

            settings.permissionCount < 2 -> {
                settings.permissionCount++
                val callback = MainInitializer(this, 0)
                val activity = permissionManager.activity
                if (ContextCompat.checkSelfPermission(
                        activity,
                        "android.permission.READ_PHONE_STATE"
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    callback.invoke()
                } else if (permissionManager.settings.permissionCount < 2) {
                    permissionManager.settings.permissionCount += 1
                    // The callback must be stored before launch, because the launcher delivers its
                    // result later and asynchronously.
                    permissionManager.callback = callback
                    permissionManager.permissionLauncher
                        .launch("android.permission.READ_PHONE_STATE")
                } else {
                    AlarmUtils.showPermissionSettings(activity)
                }
            }

            else -> AlarmUtils.showPermissionSettings(this)
        }
    }

    /** After READ_PHONE_STATE is granted: the overlay permission is needed too, then the switch flips. */
    fun onPhoneStatePermissionResult() {
        // If the phone-state permission is still denied, nothing else is asked for.
        if (!AlarmUtils.hasAllPermissions(this, arrayOf(android.Manifest.permission.READ_PHONE_STATE))) return
        permissionManager.continuePermissionRequests {
            // The switch flips only if overlay permission is held by the time the continuation
            // runs.
            if (Settings.canDrawOverlays(this)) togglePopupAfterCall()
        }
    }

    /**
     * Inverts key_popup_after_call, which defaults to false, and sets the switch icon to match the
     * new value. onCreate reads the same key to draw the icon at startup, so the two stay in
     * agreement.
     */
    fun togglePopupAfterCall() {
        val popUpAfterCallState = settings.preferences.getBoolean("key_popup_after_call", false)

        if (popUpAfterCallState) {
            with(settings) {
                editor.putBoolean("key_popup_after_call", false)
                // commit writes synchronously before returning. Its boolean result is not checked.
                editor.commit()
            }
            settingsBinding.popupAfterCallIcon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.sc_sync_off,
                    theme
                )
            )
        } else {
            with(settings) {
                editor.putBoolean("key_popup_after_call", true)
                editor.commit()
            }
            settingsBinding.popupAfterCallIcon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.sc_sync_on,
                    theme
                )
            )
        }
    }

    /**
     * Inverts dark_mode, updates its icon, and applies the matching night mode.
     * AppCompatDelegate.setDefaultNightMode applies the new mode to running AppCompat activities,
     * which can recreate this one.
     */
    fun toggleDarkMode() {
        closeDrawer()
        val darkModeState = settings.preferences.getBoolean("dark_mode", false)

        if (darkModeState) {
            with(settings) {
                editor.putBoolean("dark_mode", false)
                editor.commit()
            }
            settingsBinding.darkModeIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    this@MainActivity,
                    R.drawable.sc_sync_off
                )
            )
            AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_NO
            )
        } else {
            with(settings) {
                editor.putBoolean("dark_mode", true)
                editor.commit()
            }
            settingsBinding.darkModeIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    this@MainActivity,
                    R.drawable.sc_sync_on
                )
            )
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
        setTheme(R.style.Theme_AppCompat_Empty)
    }

    /**
     * Order matters here. The content view and permissionManager are set up before any handler can
     * fire. The drawer binding gets this activity as its variable. The pager gets its listener and
     * adapter. The switch icons are restored from preferences, and the registrations are made
     * last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mainBinding.root)
        // permissionManager is static and lateinit. Reading it before any MainActivity has run
        // onCreate throws UninitializedPropertyAccessException.
        permissionManager = PermissionManager(this)
        val binding = mainBinding
        // The cast to the generated implementation gives access to mActivity and mDirtyFlags,
        // which are not on ContentBinding.
        val contentBinding = settingsBinding as ContentBindingImpl
        // Bind this activity as the layout variable and request a rebind
        contentBinding.mActivity = this
        // The dirty flag is set under the binding's own lock, so the rebind requested below sees
        // the change.
        synchronized(contentBinding) {
            contentBinding.mDirtyFlags =
                contentBinding.mDirtyFlags or 1L
        }
        contentBinding.notifyChange()
        contentBinding.requestRebind()
        with(binding) {
            fab.setScaleType(ImageView.ScaleType.CENTER)
            // This depends on the model's selected tab matching a fragment in the adapter.
            // Otherwise getCurrentFragment throws during onCreate.
            getCurrentFragment().styleFab(fab)
            fab.setOnClickListener(
                AddOrSettingsClickListener(
                    this@MainActivity,
                    binding, 0
                )
            )
            actionButton.setOnClickListener(
                AddOrSettingsClickListener(
                    this@MainActivity, binding,
                    1
                )
            )
            menuButton.setOnClickListener(DispatchClickListener(0, binding))
            deskClockPager.offscreenPageLimit = 2 // Keep tabs laid out in memory
            deskClockPager.setAccessibilityDelegate(null)

            // The page-change listener is attached before the adapter, so it is in place for the
            // adapter's first pages.
            deskClockPager.addOnPageChangeListener(MainPageChangeListener(this@MainActivity))
            deskClockPager.adapter = pagerAdapter
            bottomNavigation.setOnItemSelectedListener(navigationListener)
        }


        // The dark_mode and key_popup_after_call icons are drawn from stored preferences with the
        // same false defaults as the toggle methods. That keeps the icons consistent with what the
        // toggles will read.
        if (settings.preferences.getBoolean("dark_mode", false)) {
            contentBinding.darkModeIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    this@MainActivity,
                    R.drawable.sc_sync_on
                )
            )
        } else {
            contentBinding.darkModeIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    this@MainActivity,
                    R.drawable.sc_sync_off
                )
            )
        }

        if (settings.preferences.getBoolean("key_popup_after_call", false)) {
            contentBinding.popupAfterCallIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    this@MainActivity,
                    R.drawable.sc_sync_on
                )
            )
        } else {
            contentBinding.popupAfterCallIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    this@MainActivity,
                    R.drawable.sc_sync_off
                )
            )
        }
        // Runs on the IO dispatcher inside lifecycleScope, so the load is cancelled if the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) { VersionLoader(this@MainActivity).load() }
        val tabDataModel = UiDataModel.getInstance()
        val listener = tabListener
        // The tab listener list is only changed on the main thread. onDestroy makes the same check
        // before removing the listener.
        AlarmUtils.assertMainThread()
        tabDataModel.mTabModel.tabListeners.add(listener)
        // The dispatcher ties this back callback to the activity's lifecycle, so no manual removal
        // is needed.
        onBackPressedDispatcher.addCallback(this, RatingController(this))
        // This listener is removed in onDestroy.
        appUpdateManager.registerListener(updateListener)
        // Only a success listener is added, so a failed update-info lookup goes unhandled here.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(
            SettingsCallback(
                1,
                UpdateOrPickerCallback(
                    0,
                    this
                )
            )
        )

        // The phone-state receiver is registered right away only when the user is unlocked.
        // Otherwise only unlockReceiver is registered here, waiting for ACTION_USER_UNLOCKED.
        if ((getSystemService(USER_SERVICE) as UserManager).isUserUnlocked) {
            registerPhoneStateReceiver()
        } else {
            val unlockFilter = IntentFilter(Intent.ACTION_USER_UNLOCKED)
            registerReceiver(
                unlockReceiver, unlockFilter
            )
        }
    }

    /**
     * Undoes onCreate's tab-listener, update-listener and receiver registrations before
     * super.onDestroy.
     */
    override fun onDestroy() {
        val tabDataModel = UiDataModel.getInstance()
        val listener = tabListener
        AlarmUtils.assertMainThread()
        tabDataModel.mTabModel.tabListeners.remove(listener)
        appUpdateManager.unregisterListener(updateListener)
        // Either receiver may not be registered (phone state before unlock, unlock once it fired).
        for (receiver in arrayOf(phoneStateReceiver, unlockReceiver)) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered, and that exception is caught and ignored.
                unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
            }
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        val adContainer = mainBinding.adViewContainer
        // A banner is requested on every resume, into the pager screen's ad container.
        AdState.loadBanner(this, adContainer, "MainActivity")
        AdManager.onScreenResumed("MainActivity")
        // A launch or new intent with the SHOW_STOPWATCH action selects the stopwatch tab in the
        // model before the views are synced.
        if (intent != null &&
            intent.action == "com.lorvirio.clock.time.alarmclock.action.SHOW_STOPWATCH"
        ) {
            UiDataModel.getInstance().setSelectedTab(Screen.STOPWATCH)
            // Clearing the action means later resumes with the same intent do not force the
            // stopwatch tab again.
            intent.setAction(null)
        }

        updateTabSelection()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val fragment = getCurrentFragment()
        // The current fragment handles the key first. The activity's default handling runs only
        // when the fragment returns false.
        return fragment.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        val fragment = getCurrentFragment()
        // The fragment's return value is ignored, so the activity's default key-up handling always
        // runs.
        fragment.onKeyUp(keyCode, event)
        return super.onKeyUp(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent lets onResume, which runs after this, see its action.
        setIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        AdManager.onScreenPaused("MainActivity")
    }

    override fun onStart() {
        // The app is marked foreground before the superclass starts the activity.
        DataModel.appStateModel().setInForeground(true)
        super.onStart()
    }

    override fun onStop() {
        // During a configuration change such as rotation, the foreground flag stays true, because
        // the recreated activity starts straight away.
        if (!isChangingConfigurations) {
            DataModel.appStateModel().setInForeground(false)
        }
        super.onStop()
    }

    /**
     * This syncs the bottom bar, the pager page, the title and the add button to the model's
     * selected tab. The pager is moved only when it shows a different page.
     */
    fun updateTabSelection() {
        val screen = UiDataModel.getInstance().getSelectedTab()
        mainBinding.bottomNavigation.setSelectedItemId(screen.menuItemId)

        // For example, if the selected tab sits at adapter index 2 and the pager shows 0,
        // setCurrentItem(2) is called. If the pager already shows 2, no call is made and the loop
        // runs to the end.
        for (i in 0 until pagerAdapter.count) {
            val fragment = pagerAdapter.getFragment(i)
            if (UiDataModel.getInstance().getSelectedTab() == fragment.tab &&
                mainBinding.deskClockPager.getCurrentItem() != i
            ) {
                mainBinding.deskClockPager.setCurrentItem(i)
                break
            }
        }

        mainBinding.toolbarTitle.setText(getString(screen.labelResId))
        // The fab is restyled for the newly selected tab's fragment.
        getCurrentFragment().styleFab(mainBinding.fab)
    }

    public companion object : app.clock.MainActivityCompanion() {
        /**
         * Each MainActivity.onCreate replaces this, so it holds the manager of the most recently
         * created activity.
         */
        public lateinit var permissionManager: PermissionManager

        @JvmField
        val scheduler: ActionScheduler = DataModel.scheduler()
    }
}
