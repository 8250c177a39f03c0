/*
 * Onboarding screen where the user picks which prayer notifications are on. When the view is
 * created it marks the six prayer switches from stored preferences and gives each row its own
 * click listener instance, keyed by index. It also sets the ongoing-notification icon from a
 * setting and, on Android 13 and later, asks for notification permission if notifications are off.
 * App-open ads are turned off while the screen is resumed and turned back on only when the
 * fragment is destroyed. An activity ad load starts on every onStart.
 */
package com.example.compass.ui.screen.onboard

import androidx.compose.runtime.currentComposer
import app.ads.load.ActivityAdManager
import ads.AdManagerProvider
import app.compass.analytics.trackEvent
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import app.ads5.AppOpenManager
import app.ui.base.BindingFragment
import com.example.compass.R
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.PermissionUtil
import app.ui.binding.SwitchRowsBindingBase
import notification.NotificationLifecycleObserver
import app.onboard.OnboardComposableSingletonsC
import app.onboard.OnboardPrayerTimeClickListener
import prefs.AppPreferences
import util.AppUtils

class OnboardPrayerTimeFragment :
    BindingFragment<SwitchRowsBindingBase>(R.layout.fragment_onboard_prayer_time) {
    /**
     * Created once, in onViewCreated. The isInitialized check there stops a recreated view from
     * adding a second observer to the same fragment lifecycle.
     */
    lateinit var notificationLifecycleObserver: NotificationLifecycleObserver



    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs on attach, so the app language is applied before any view of this fragment is
        // inflated.
        App_Utilities.appLanguage(context)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Turns back on the app-open ads that onResume turned off. Pausing does not turn them back
        // on, so they stay off until the fragment is destroyed.
        AppOpenManager.getInstance().enabled = true
    }

    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().enabled = false
    }

    override fun onStart() {
        super.onStart()
        val adManager = AdManagerProvider.activityAdManager()
        // Called on every onStart, so going back to the screen starts a new load with the same
        // arguments.
        ActivityAdManager.load(
            adManager,
            requireActivity(),
            false,
            6
        )
    }



    /**
     * Each switch defaults to its preference value when no value is stored. Sunrise defaults to
     * off and the other five prayers default to on. Rows get listener indexes 1 to 6 in the same
     * order the switches are set, the title gets 0 and the fifth row gets 7.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Logs the screen event each time the view is created, including when it is recreated.
        trackEvent(null, "set_noti_fo_scr")

        AppUtils.runSafelyOnActivity(requireActivity(), true)



        (binding as SwitchRowsBindingBase).titleView.setOnClickListener(OnboardPrayerTimeClickListener(this, 0))
        (binding as SwitchRowsBindingBase).secondSwitch.setChecked(
            (AppPreferences.getInstance().getBoolean("isFajarNotificationEnabled", true))
        )
        (binding as SwitchRowsBindingBase).sixthSwitchInfo.setChecked(
            (AppPreferences.getInstance().getBoolean(
                "isSunriseNotificationEnabled",
                false
            ))
        )
        (binding as SwitchRowsBindingBase).seventhSwitch.setChecked(
            (AppPreferences.getInstance().getBoolean(
                "isZuhurNotificationEnabled",
                true
            ))
        )
        (binding as SwitchRowsBindingBase).firstSwitch.setChecked(
            (AppPreferences.getInstance().getBoolean(
                "isAsarNotificationEnabled",
                true
            ))
        )
        (binding as SwitchRowsBindingBase).fourthSwitch.setChecked(
            (AppPreferences.getInstance().getBoolean(
                "isMaghribNotificationEnabled",
                true
            ))
        )
        (binding as SwitchRowsBindingBase).thirdSwitch.setChecked(
            (AppPreferences.getInstance().getBoolean(
                "isIshaNotificationEnabled",
                true
            ))
        )
        (binding as SwitchRowsBindingBase).secondRow.setOnClickListener(OnboardPrayerTimeClickListener(this, 1))
        (binding as SwitchRowsBindingBase).sixthRow.setOnClickListener(OnboardPrayerTimeClickListener(this, 2))
        (binding as SwitchRowsBindingBase).seventhRow.setOnClickListener(OnboardPrayerTimeClickListener(this, 3))
        (binding as SwitchRowsBindingBase).firstRow.setOnClickListener(OnboardPrayerTimeClickListener(this, 4))
        (binding as SwitchRowsBindingBase).fourthRow.setOnClickListener(OnboardPrayerTimeClickListener(this, 5))
        (binding as SwitchRowsBindingBase).thirdRow.setOnClickListener(OnboardPrayerTimeClickListener(this, 6))

        (binding as SwitchRowsBindingBase).backButton.setImageResource(
            if (App_Utilities.getBooleanSettings(
                    "ongoing_notification_show_time",
                    true
                )
            ) R.drawable.check_circle_filled else R.drawable.ic_checkbox
        )

        (binding as SwitchRowsBindingBase).fifthRow.setOnClickListener(OnboardPrayerTimeClickListener(this, 7))

        (binding as SwitchRowsBindingBase).composeView.setContent { OnboardComposableSingletonsC.composable(currentComposer, 0) }


        // The fragment instance, and so this property, can outlive its view. Without this guard a
        // second observer would be registered on the same lifecycle.
        if (!::notificationLifecycleObserver.isInitialized) {
            // Built from the activity's result registry and the activity itself, so the permission
            // request result is delivered through the activity.
            notificationLifecycleObserver = NotificationLifecycleObserver(
                requireActivity().activityResultRegistry,
                requireActivity()
            )
            // Added to the fragment lifecycle, not the view lifecycle, so it lives as long as the
            // fragment.
            lifecycle.addObserver(notificationLifecycleObserver)
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33. On API 32, for example, the
        // condition is false and nothing is requested. On API 33 and above with notifications
        // already enabled, nothing is requested either.
        if (Build.VERSION.SDK_INT >= 33 && !PermissionUtil.isNotiEnabled(requireContext())){
            val observer = notificationLifecycleObserver
            val launcher = observer.systemLauncher
            // Uses the observer's launcher. It exists at this point because the block above always
            // initializes the observer first.
            launcher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        }

    }

}
