/*
 * Prayer-times screen. A horizontal calendar strip selects a day, and the view model's LiveData is
 * observed to fill the screen. The selected day is held in calendarAdapter.selectedDay as an
 * epoch-day int, which is also used as the adapter position for scrolling and for item refreshes.
 * onViewCreated starts on today, or on the "epochDay" argument when one is given. onResume asks
 * the view model to select its current day again and shows or hides emptyText depending on
 * purchase state. A global dialog callback is set while the fragment exists and cleared in
 * onDestroy.
 */
package com.example.compass.ui.screen.prayertimes

import app.adapters.CalendarAdapter
import app.adapters.MixedListAdapter
import app.compass.analytics.AppComposeUtils
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BindingFragment
import app.billing2.BillingManager
import app.callbacks.DispatchAction
import com.example.compass.R
import com.example.compass.activities.MainActivity
import com.example.compass.models.RemoteConfig
import com.example.compass.utility.AllDialogs
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.GlobalVariables
import com.example.compass.utility.toDate
import app.ui.binding.ProgressScreenBaseBinding
import app.compass.lambdas.SwitchFunction1
import app.home.callbacks.FunctionWrapper
import app.compass.prayertimes.PrayerTimesClickListener
import app.compass.prayertimes.PrayerTimesFragmentCallback
import app.compass.prayertimes.PrayerTimesLifecycleCollector
import app.compass.prayertimes.PrayerTimesStoreSupplier
import prefs.AppPreferences
import util.AppUtils
import content.PrayerTimesViewModel
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class PrayerTimesFragment :
    BindingFragment<ProgressScreenBaseBinding>(R.layout.fragment_prayer_times) {


    /**
     * Store, factory and extras come from the same supplier class with indexes 0, 2 and 1, and the
     * view model is created on first access.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModelLazy = ViewModelLazy(PrayerTimesViewModel::class, PrayerTimesStoreSupplier(this, 0) as () -> ViewModelStore, PrayerTimesStoreSupplier(this, 2) as () -> ViewModelProvider.Factory, PrayerTimesStoreSupplier(this, 1) as () -> CreationExtras)
    /**
     * Null until onCreate looks it up under the key "ads_open_app".
     */
    var remoteConfig: RemoteConfig? = null
    lateinit var headerAdapter: MixedListAdapter
    /**
     * Assigned in onViewCreated. updateDateText reads it, so calling that earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var calendarAdapter: CalendarAdapter

    /**
     * Both bounds flows start as an empty Rect, with all sides at zero.
     */
    val firstBounds = MutableStateFlow(Rect())
    val secondBounds = MutableStateFlow(Rect())

    init {
        AtomicBoolean(false)
    }


    val viewModel: PrayerTimesViewModel get() = viewModelLazy.value



    /**
     * Converts the selected epoch day to a date and formats it as a two-digit day, a short month
     * name and a year, with month names in the device's default locale.
     */
    fun updateDateText() {
        binding.titleText.text =
            SimpleDateFormat(
                "dd MMM, yyyy",
                Locale.getDefault()
            )
                .format(LocalDate.ofEpochDay(calendarAdapter.selectedDay.toLong()).toDate())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        App_Utilities.appLanguage(context)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)


        // Looked up once for each fragment instance, not again when the view is recreated.
        remoteConfig = AppComposeUtils.findRemoteConfig("ads_open_app")

    }



    override fun onDestroy() {
        super.onDestroy()

        // Clears the global callback set in onViewCreated, so that static field no longer points
        // at this fragment after it is destroyed.
        AllDialogs.SubscriptionFinishInPrayer = null

    }

    override fun onResume() {
        GlobalVariables.notifyLocationPermissionsChange()
        // Selects the view model's current day again on every resume, so its data for that day is
        // requested again when the user returns.
        viewModel.selectDay(viewModel.selectedEpochDay.toInt())

        // Checked on every resume, so a purchase made on another screen hides emptyText when the
        // user comes back. Without active purchases it is shown.
        if (!BillingManager.hasActivePurchases()) {
            binding.emptyText.visibility = View.VISIBLE
        } else {
            binding.emptyText.visibility = View.GONE
        }
        // The base onResume runs only after the location notification, the day reselection and the
        // emptyText update.
        super.onResume()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)


        AppComposeUtils.trackEvent(null, "prayer_scr")

        // "showPointer" defaults to true, so the header icon shows unless the preference was
        // stored as false.
        if(AppPreferences.getInstance().getBoolean("showPointer", true)) {
            binding.headerBinding.iconView.visibility = View.VISIBLE
        } else{
            binding.headerBinding.iconView.visibility = View.GONE
        }

        AppUtils.runSafelyOnActivity(
            requireActivity(),
            false
        )
        // The lambda builds and runs DispatchAction(this, 14) each time the global callback is
        // invoked.
        AllDialogs.SubscriptionFinishInPrayer = { DispatchAction(this, 14)() }

        // Both dates are today's, the Hijri one from the helper and the Gregorian one with the
        // full month name. They are not tied to the selected calendar day.
        binding.hintText.text = App_Utilities.getHijriDate(requireContext())
        binding.detailText.text = SimpleDateFormat(
            "dd MMMM, yyyy",
            Locale.getDefault()
        ).format(Date())



        // Observers registered with viewLifecycleOwner are removed when the view is destroyed, so
        // a recreated view does not get duplicate callbacks.
        GlobalVariables.lastLocation.observe(
            viewLifecycleOwner, FunctionWrapper(3,PrayerTimesFragmentCallback(this, 5))
        )



        viewModel.prayerTimesOfDayLiveData.observe(
            viewLifecycleOwner, FunctionWrapper(3,PrayerTimesFragmentCallback(this, 1))
        )


        // Launched on the fragment's lifecycleScope rather than the view's, so the collector keeps
        // running until the fragment itself is destroyed.
        lifecycleScope.launch { with(PrayerTimesLifecycleCollector(this@PrayerTimesFragment)) { invoke() } }

        // The strip starts on today's epoch day.
        calendarAdapter = CalendarAdapter().apply {
            selectedDay = LocalDate.now().toEpochDay().toInt()
            onDayClick = { SwitchFunction1(15)(it) }
        }

        val linearLayoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Scrolling to selectedDay treats the adapter position as an epoch day, and the
        // notifyItemChanged calls below use the same mapping.
        linearLayoutManager.scrollToPosition(calendarAdapter.selectedDay)
        binding.list.adapter = calendarAdapter
        binding.list.layoutManager = linearLayoutManager
        calendarAdapter.onDayClick = PrayerTimesFragmentCallback(this, 6)



        updateDateText()



        // getInt returns 0 when the key is missing, so the key is checked first. Without the key,
        // the selection stays on today.
        val epochDay = arguments?.takeIf { it.containsKey("epochDay") }?.getInt("epochDay")
        // When the key is present, the old and new days are both refreshed so the highlight moves.
        // For example, with today as day N and an argument of N + 3, positions N and N + 3 are
        // redrawn.
        if (epochDay != null) {
            val previousDay = calendarAdapter.selectedDay
            calendarAdapter.selectedDay = epochDay
            calendarAdapter.notifyItemChanged(previousDay)
            calendarAdapter.notifyItemChanged(epochDay)
        }


        binding.footer.setSelected(true)
        binding.footer.setOnClickListener(PrayerTimesClickListener(this, 5))



        // The progress tint is a fixed green, parsed from the hex string.
        binding.loadingBar.setProgressTintList(
            ColorStateList.valueOf(
                Color.parseColor(
                    "#4CAF50"
                )
            )
        )

        // Registered after the calendar and the arguments are set up, and bound to the view
        // lifecycle like the earlier observers.
        viewModel.prayerModelsLiveData.observe(
            viewLifecycleOwner, FunctionWrapper(3,PrayerTimesFragmentCallback(this, 0))
        )

        // Each clickable view gets its own listener instance with a distinct index from 0 to 4.
        // The footer uses index 5.
        binding.emptyText.setOnClickListener(PrayerTimesClickListener(this, 0))

        binding.closeButton.setOnClickListener(PrayerTimesClickListener(this, 1))

        binding.actionButton.setOnClickListener(PrayerTimesClickListener(this, 2))

        binding.badgeView.setOnClickListener(PrayerTimesClickListener(this, 3))

        binding.iconView.setOnClickListener(PrayerTimesClickListener(this, 4))
    }
}
