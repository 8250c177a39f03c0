/*
 * Builds and shows the app's modal dialogs from one singleton, each on a fresh Dialog that
 * inflates a layout, stretches to full width with a transparent window, wires its buttons and then
 * shows itself. Results go back through lambdas or listeners passed in by the caller, or through
 * side effects: preference writes, launched intents, or finishing and restarting the activity. The
 * lansalor count dialog keeps its chosen count in one local variable shared by the click listeners
 * and a TextWatcher, so whichever changed it last wins. The exit dialog writes rating preferences
 * that change how it looks the next time it opens.
 */
package com.example.compass.utility

import app.compass.analytics.AppComposeUtils
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.compass.R
import com.example.compass.models.LansalorModel
import com.facebook.shimmer.ShimmerFrameLayout
import app.hijri.HijriEvent
import inappupdate.InAppUpdateConfirmationListener
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import prefs.AppPreferences

object AllDialogs {
    /**
     * Nullable callback slots held on the singleton, so they live as long as the process; anyone
     * calling them has to null-check first.
     */
    var SubscriptionFinishInHome: (() -> Unit)? = null
    var SubscriptionFinishInPrayer: (() -> Unit)? = null

    @SuppressLint("SetTextI18n")
    fun showLansalorDialog(
        activity: Activity,
        context: Context,
        model: LansalorModel?,
        onSaveButtonClick: (Int) -> Unit
    ) {
        // The context supplies the dialog, its resources and the toast; the activity is used only
        // for the lifecycle guards in the click handlers.
        val dialog = Dialog(context)
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_lansalor)

        dialog.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // A transparent window background lets the layout's own background and corner shapes show,
        // instead of the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val lansalorCount33: TextView = dialog.findViewById<TextView>(R.id.lansalorCount33)
        val lansalorCount99: TextView = dialog.findViewById<TextView>(R.id.lansalorCount99)
        val lansalorCount100: TextView = dialog.findViewById<TextView>(R.id.lansalorCount100)
        val customCount: EditText = dialog.findViewById<EditText>(R.id.customCount)
        val cancel: TextView = dialog.findViewById<TextView>(R.id.cancel)
        val tvSave_dialog = dialog.findViewById<TextView>(R.id.tvSave_dialog)

        // With no model the dialog starts at 33. A null model highlights the 33 preset
        // below.
        var totalCount = model?.lansalorTotalCount ?: 33

        // Highlights the option that matches the starting count; any other value, for example 50,
        // highlights the custom field and puts the number in it.
        if (model == null || model.lansalorTotalCount == 33) {
            lansalorCount33.setBackgroundResource(R.drawable.button_correct)
            lansalorCount99.setBackgroundResource(R.drawable.rounded_background_default)
            lansalorCount100.setBackgroundResource(R.drawable.rounded_background_default)
            customCount.setBackgroundResource(R.drawable.rounded_background_default)
        } else if (model?.lansalorTotalCount == 99) {
            lansalorCount33.setBackgroundResource(R.drawable.rounded_background_default)
            lansalorCount99.setBackgroundResource(R.drawable.button_correct)
            lansalorCount100.setBackgroundResource(R.drawable.rounded_background_default)
            customCount.setBackgroundResource(R.drawable.rounded_background_default)
        } else if (model?.lansalorTotalCount == 100) {
            lansalorCount33.setBackgroundResource(R.drawable.rounded_background_default)
            lansalorCount99.setBackgroundResource(R.drawable.rounded_background_default)
            lansalorCount100.setBackgroundResource(R.drawable.button_correct)
            customCount.setBackgroundResource(R.drawable.rounded_background_default)
        } else {
            lansalorCount33.setBackgroundResource(R.drawable.rounded_background_default)
            lansalorCount99.setBackgroundResource(R.drawable.rounded_background_default)
            lansalorCount100.setBackgroundResource(R.drawable.rounded_background_default)
            customCount.setBackgroundResource(R.drawable.button_correct)
            // This runs before the TextWatcher is attached further down, so it does not fire
            // afterTextChanged; totalCount already holds the model value.
            customCount.setText(model?.lansalorTotalCount.toString())
        }
        // Preset taps overwrite totalCount but leave any custom text in place; the next edit to
        // that text overrides the preset again.
        lansalorCount33.setOnClickListener {
            lansalorCount33.setBackgroundResource(R.drawable.button_correct)
            lansalorCount99.setBackgroundResource(R.drawable.rounded_background_default)
            lansalorCount100.setBackgroundResource(R.drawable.rounded_background_default)
            customCount.setBackgroundResource(R.drawable.rounded_background_default)
            totalCount = 33
        }
        lansalorCount99.setOnClickListener {
            lansalorCount33.setBackgroundResource(R.drawable.rounded_background_default)
            lansalorCount99.setBackgroundResource(R.drawable.button_correct)
            lansalorCount100.setBackgroundResource(R.drawable.rounded_background_default)
            customCount.setBackgroundResource(R.drawable.rounded_background_default)
            totalCount = 99
        }
        lansalorCount100.setOnClickListener {
            lansalorCount33.setBackgroundResource(R.drawable.rounded_background_default)
            lansalorCount99.setBackgroundResource(R.drawable.rounded_background_default)
            lansalorCount100.setBackgroundResource(R.drawable.button_correct)
            customCount.setBackgroundResource(R.drawable.rounded_background_default)
            totalCount = 100
        }
        // Tapping the custom field only moves the highlight; totalCount changes only when its text
        // changes.
        customCount.setOnClickListener {
            lansalorCount33.setBackgroundResource(R.drawable.rounded_background_default)
            lansalorCount99.setBackgroundResource(R.drawable.rounded_background_default)
            lansalorCount100.setBackgroundResource(R.drawable.rounded_background_default)
            customCount.setBackgroundResource(R.drawable.button_correct)
        }

        cancel.setOnClickListener {
            // Dismissing a dialog whose activity is finishing, destroyed or already dismissed can
            // throw, so the handler returns early in those cases.
            if (activity.isFinishing || activity.isDestroyed) return@setOnClickListener
            if (!dialog.isShowing) return@setOnClickListener
            dialog.dismiss()
        }

        // Add a TextWatcher to the EditText to keep the custom count in sync
        customCount.addTextChangedListener(object : TextWatcher {

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // Convert the input to an integer, falling back to the model's count
                totalCount = try {
                    // "250" gives 250. Empty text, "abc" or a number too large for Int throws, so
                    // totalCount falls back to the model's count, for example 500, or to 33 when
                    // there is no model.
                    customCount.text.toString().trim()
                        .toInt()
                } catch (e: Exception) {
                    model?.lansalorTotalCount ?: 33
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        tvSave_dialog.setOnClickListener {
            // Only counts from 10 to 999 are saved: 33 passes, while 5 or 1000 goes to the else
            // branch and the dialog stays open.
            if (totalCount.toString().isNotEmpty() && isInRange(totalCount)) {
                if (activity.isFinishing || activity.isDestroyed) return@setOnClickListener
                if (!dialog.isShowing) return@setOnClickListener
                // The dialog is dismissed before the callback runs, so the callback always sees it
                // closed.
                dialog.dismiss()
                onSaveButtonClick(totalCount)

            } else {
                // Clearing the field fires the TextWatcher, which resets totalCount to the model's
                // count or 33; saving again without typing then uses that fallback.
                customCount.setText("")
                Toast.makeText(
                    context,
                    context.getString(R.string.between_range),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        dialog.show()

    }

    /** Highlights only the chosen view among the three presets and the custom field. */
    private fun highlightLansalorChoice(chosen: View, vararg options: View) {
        // Uses reference identity, so only the exact view passed as chosen gets the selected
        // background.
        for (option in options) {
            option.setBackgroundResource(
                if (option === chosen) R.drawable.button_correct else R.drawable.rounded_background_default
            )
        }
    }

    /** The 33 preset of the lansalor dialog: highlighted and stored as the count. */
    fun select33LansalorCount(count33: TextView, count99: TextView, count100: TextView, customCount: EditText, totalCount: Ref.IntRef, view: View) {
        // The count lives in an IntRef so that lambdas in the caller holding the same ref see the
        // new value.
        highlightLansalorChoice(count33, count33, count99, count100, customCount)
        totalCount.element = 33
    }

    /** The 99 preset of the lansalor dialog: highlighted and stored as the count. */
    fun select99LansalorCount(count33: TextView, count99: TextView, count100: TextView, customCount: EditText, totalCount: Ref.IntRef, view: View) {
        highlightLansalorChoice(count99, count33, count99, count100, customCount)
        totalCount.element = 99
    }

    /** The 100 preset of the lansalor dialog: highlighted and stored as the count. */
    fun select100LansalorCount(count33: TextView, count99: TextView, count100: TextView, customCount: EditText, totalCount: Ref.IntRef, view: View) {
        highlightLansalorChoice(count100, count33, count99, count100, customCount)
        totalCount.element = 100
    }

    /** Tapping the custom field only moves the highlight; the count changes when the text does. */
    fun selectCustomLansalorCount(count33: TextView, count99: TextView, count100: TextView, customCount: EditText, view: View) {
        highlightLansalorChoice(customCount, count33, count99, count100, customCount)
    }

    /**
     * OK of the reset dialog: skipped once the activity is finishing or the dialog is gone, else the
     * callback gets the checkbox state and the dialog closes.
     */
    fun onResetLansalorConfirmed(activity: Activity, dialog: Dialog, cbDefaultCounter: CheckBox, isClearLoopTo: (Any?) -> Unit, view: View) {
        if (activity.isFinishing || activity.isDestroyed) return
        if (!dialog.isShowing) return
        isClearLoopTo(cbDefaultCounter.isChecked)
        dialog.dismiss()
    }

    private fun isInRange(number: Int): Boolean {
        // Accepts 10 through 999 inclusive: 10 and 999 return true, while 9 and 1000 return false.
        return !(number < 10 || number >= 1000)
    }

    fun resetLansalorDialog(
        activity: Activity,
        context: Context,
        isClearLoopTo: (Boolean) -> Unit
    ) {
        // Nothing sets cancelability here, so unlike the GPS or no-internet dialogs this one keeps
        // the Dialog defaults.
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_lansalor_reset)

        dialog.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val cbDefaultCounter = dialog.findViewById<CheckBox>(R.id.cbDefaultCounter)
        val tvCancel = dialog.findViewById<TextView>(R.id.cancel)
        val tvOk = dialog.findViewById<TextView>(R.id.tvOk)
        tvCancel.setOnClickListener {
            if (activity.isFinishing || activity.isDestroyed) return@setOnClickListener
            if (!dialog.isShowing) return@setOnClickListener
            dialog.dismiss()
        }

        tvOk.setOnClickListener {
            if (activity.isFinishing || activity.isDestroyed) return@setOnClickListener
            if (!dialog.isShowing) return@setOnClickListener

            // Here the callback runs before dismiss, the reverse of the order used by the save
            // button in the count dialog.
            isClearLoopTo(cbDefaultCounter.isChecked)
            dialog.dismiss()
        }

        dialog.show()
    }

    fun showLeaveAppDialog(context: Context, activity: Activity, sLat: String, sLng: String, dLat: String, dLng: String) {
        val custom_dialog: Dialog? = Dialog(context)
        custom_dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        custom_dialog.setContentView(R.layout.dialog_leave_app)
        custom_dialog.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        custom_dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps are blocked, so only the two buttons can close this
        // dialog.
        custom_dialog.setCanceledOnTouchOutside(false)
        custom_dialog.setCancelable(false)

        val textone: TextView = custom_dialog.findViewById(R.id.goMaps)
        val texttwo: TextView = custom_dialog.findViewById(R.id.cancelLeave)

        texttwo.setOnClickListener { _: View? ->
            custom_dialog.dismiss()
        }
        textone.setOnClickListener {
            // The dialog closes before the launch, so if no app can open the link only the toast
            // is left.
            custom_dialog.dismiss()
            try {
                // The coordinate strings go into the query as given, with no parsing or checks.
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?saddr=$sLat,$sLng&daddr=$dLat,$dLng")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                // if no activity found to handle the intent
                App_Utilities.showToast(
                    context,
                    context.getString(R.string.no_gmail_app_error)
                )
                e.printStackTrace()
            }
        }

        custom_dialog.show()

    }

    fun showExitDialog(context: Context, activity: Activity) {
        val custom_dialog: Dialog? = Dialog(context)
        custom_dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        custom_dialog.setContentView(R.layout.dialog_exit)
        custom_dialog.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        custom_dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val textone: TextView = custom_dialog.findViewById(R.id.tvOk_dialog)
        val texttwo: TextView = custom_dialog.findViewById(R.id.tvCancel_dialog)
        val ratingBar: SimpleRatingBar = custom_dialog.findViewById(R.id.rate)
        val adView: FrameLayout = custom_dialog.findViewById(R.id.adLayout)
        val shimmerFrameLayout: ShimmerFrameLayout = custom_dialog.findViewById(R.id.shimmerLayout)
        val layoutRating: ConstraintLayout = custom_dialog.findViewById(R.id.layoutRating)
        val tvThanks_dialog: TextView = custom_dialog.findViewById(R.id.tvThanks_dialog)

        // rating_given is written by the rating listener below; once it is true, later exit
        // dialogs show the thanks text in place of the rating row.
        if (AppPreferences.getInstance().getBoolean("rating_given", false)) {
            layoutRating.setVisibility(View.GONE)
            tvThanks_dialog.setVisibility(View.VISIBLE)
        } else {
            layoutRating.setVisibility(View.VISIBLE)
            tvThanks_dialog.setVisibility(View.GONE)
        }

        // The ad container is hidden every time this dialog is built.
        adView.setVisibility(View.GONE)

        // The event is tracked each time the dialog actually appears, not when it is built.
        custom_dialog.setOnShowListener { AppComposeUtils.trackEvent(null, "exit_popup") }

        // Handle only the first rating the user gives
        val shouldChange1 = Ref.BooleanRef()
        // The listener captures this BooleanRef, so only the first positive rating acts; any later
        // rating changes in the same dialog are ignored.
        shouldChange1.element = true
        ratingBar.setOnRatingBarChangeListener(object : SimpleRatingBar.OnRatingBarChangeListener {
            override fun onRatingChanged(
                simpleRatingBar: SimpleRatingBar,
                rating: Float,
                fromUser: Boolean
            ) {
                // A rating of 0 never acts and does not use up the one-time flag.
                if (rating > 0) {
                    if (shouldChange1.element) {
                        shouldChange1.element = false
                        // Above 3, for example 4 or 3.5, the app marks the rating as given and
                        // opens the rating flow; 3 or less records the time and opens a feedback
                        // email with an empty body.
                        if (rating > 3f) {
                            AppPreferences.getInstance().putBoolean("rating_given", true)
                            App_Utilities.rateApp(activity)
                            custom_dialog.dismiss()
                        } else {
                            // The timestamp is saved before the dialog closes and the email app
                            // starts.
                            setDifferenceDate()
                            custom_dialog.dismiss()
                            App_Utilities.composeEmail(
                                activity,
                                arrayOf("support@app.example"),
                                context.getString(R.string.location_dialog_feedback_title),
                                ""
                            )
                        }
                    }


                }
            }
        })

        texttwo.setOnClickListener { _: View? -> custom_dialog.dismiss() }

        textone.setOnClickListener { _: View? ->
            custom_dialog.dismiss()
            // finishAffinity finishes this activity and the ones below it in the task that share
            // its affinity, so confirming closes the app's screens.
            activity.finishAffinity()
        }

        custom_dialog.show()

    }

    // Remembers when a low rating was given
    private fun setDifferenceDate() {
        // The 12-hour "hh" pattern with an "aa" AM/PM marker and the English locale keep the
        // markers fixed; anything that reads this value has to parse it with the same pattern.
        val format: DateFormat = SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH)
        val date = Date()
        AppPreferences.getInstance().putString("rate_us_dialog_show_if_rating_is_then_4", format.format(date))
    }

    fun showEnableGpsDialog(activity: Activity, context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.alert_dialog_enable_gps)
        dialog.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back and outside taps are blocked, so the user has to choose one of the two buttons.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val oopsTV: TextView = dialog.findViewById(R.id.oopsTV)
        val enableTV: TextView = dialog.findViewById(R.id.enableTV)

        oopsTV.setOnClickListener { _: View? ->
            if (activity.isFinishing || activity.isDestroyed) return@setOnClickListener
            if (!dialog.isShowing) return@setOnClickListener
            dialog.dismiss()
        }

        enableTV.setOnClickListener { _: View? ->
            if (activity.isFinishing || activity.isDestroyed) return@setOnClickListener
            if (!dialog.isShowing) return@setOnClickListener
            dialog.dismiss()
            // The result comes back to the activity's onActivityResult with this request code, so
            // the activity has to check for the same number.
            activity.startActivityForResult(
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                1123456
            )
        }


        dialog.show()
    }

    fun showEventDialog(context: Context, e: HijriEvent) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.event_detail_row)

        dialog.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val eventName: TextView = dialog.findViewById(R.id.tvEventName)
        val hijriMonthDate: TextView = dialog.findViewById(R.id.tvHijriDate)
        val eventDescription: TextView = dialog.findViewById(R.id.tvEventDesc)
        val ok: TextView = dialog.findViewById(R.id.closeEvent)
        eventName.text = e.eventName
        hijriMonthDate.text = e.hijriDateWithMonth
        // eventId is used as a string resource id; if it is null, !! throws here, before the
        // dialog is shown.
        eventDescription.text = context.resources.getString(e.eventId!!)
        ok.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    fun showCompassSensorDialog(context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.alert_dialog_compass_sensor)
        dialog.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Only the button can close this dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val btnSensors: Button = dialog.findViewById(R.id.btnSensors)

        btnSensors.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    fun showInternetInfoDialog(context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.alert_dialog_internet_info)
        dialog.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // As with the sensor dialog, only the button can close this one.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val btnSensors: TextView = dialog.findViewById(R.id.btnInternet)


        btnSensors.setOnClickListener { view: View? ->
            dialog.dismiss()
        }

        dialog.show()
    }

    fun showCeliberateInfoDialog(context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.alert_dialog_celiberate_info)
        dialog.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // This dialog keeps the default cancelability, so back or an outside tap can also close
        // it.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        val btnSensors: TextView = dialog.findViewById(R.id.btnCeliberate)

        btnSensors.setOnClickListener { view: View? -> dialog.dismiss() }

        dialog.show()
    }

    fun noInternetDialog(activity: Activity, context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_no_internet)
        dialog.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Only Ok or Retry can close this dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val tvOk: TextView = dialog.findViewById(R.id.dismissNoInternet)
        val tvRetry: TextView = dialog.findViewById(R.id.tvRetry)

        tvOk.setOnClickListener { view: View? ->
            dialog.dismiss()
        }

        // Restart the activity to retry
        tvRetry.setOnClickListener { view: View? ->
            dialog.dismiss()
            // Finishing the activity and starting its own intent again reloads the screen, and the
            // two zero-animation overrides hide the close and open transitions.
            activity.finish()
            activity.overridePendingTransition(0, 0)
            activity.startActivity(activity.intent)
            activity.overridePendingTransition(0, 0)
        }

        dialog.show()
    }

    fun showInAppInstallationDialog(
        ctx: Context,
        inAppUpdateConfirmationClicked: InAppUpdateConfirmationListener
    ) {
        // The whole setup runs inside tryWithoutCatch rather than directly.
        tryWithoutCatch {
            val dialog = Dialog(ctx)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_compose_in_app_update)
            dialog.window?.setLayout(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Not cancelable, so the confirm button is the only way out and the listener is always
            // reached when the dialog closes.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            val complete = dialog.findViewById<TextView>(R.id.tvConfirmUpdateCompose)
            complete.setOnClickListener {
                // The dialog is dismissed before the listener runs, so the listener can start the
                // update flow with no dialog left on screen.
                dialog.dismiss()
                inAppUpdateConfirmationClicked.onConfirmClicked()
            }
            dialog.show()
        }

    }


}
