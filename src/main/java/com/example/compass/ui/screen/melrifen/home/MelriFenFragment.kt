/*
 * Hosts the home screen of the MelriFen feature, where the user can open the listen screen, switch
 * a notification on or off and pick its time. Whether notifications count as on combines the view
 * model's stored setting with a local permission flag. onResume refreshes that flag from the
 * system, and the permission launcher updates it from the user's answer. Switching on requests
 * POST_NOTIFICATIONS and stores the new setting at the same moment, without waiting for the
 * answer.
 */
package com.example.compass.ui.screen.melrifen.home

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ads.load.ActivityAdManager
import analytics.AnalyticsHelper as AnalyticsUtils
import com.example.compass.R
import com.example.compass.utility.App_Utilities
import app.ui.base.LegacyComposeFragment
import app.melrifen.MelriFenViewModel
import dailydeenui.MelriFenContent
import navhelper.closeScreen

class MelriFenFragment : LegacyComposeFragment() {

    private val viewModel: MelriFenViewModel by viewModels()

    /**
     * Starts as true, so the switch follows only the stored setting until onResume has checked the
     * real permission.
     */
    private val notificationPermissionGranted = mutableStateOf(true)

    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            notificationPermissionGranted.value = isGranted
        }

    @Composable
    override fun composeContent() {
        // The switch shows on only when both hold. For example, a stored true with a denied
        // permission renders as off, and a tap then requests the permission again and stores
        // false.
        val enabledNotification =
            viewModel.notificationEnabled.value && notificationPermissionGranted.value
        val notificationTime = viewModel.notificationTime.intValue
        MelriFenContent(
            { closeScreen(this) },
            { findNavController().navigate(R.id.melriFenListenFragment) },
            enabledNotification,
            { if (!enabledNotification) permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS); viewModel.setNotificationEnabled(!enabledNotification) },
            notificationTime,
            viewModel::onMelriFenNotificationTimeChange
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        App_Utilities.appLanguage(context)
    }

    override fun onResume() {
        super.onResume()
        var granted = true
        // Below API 33 (TIRAMISU) there is no runtime notification permission to check, so granted
        // stays true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            granted =
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        }
        notificationPermissionGranted.value = granted
    }

    override fun onStart() {
        super.onStart()
        ActivityAdManager.adManagerLazy.value.onScreenStart(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsUtils.logScreen(null, "daily_deen_scr")
    }
}
