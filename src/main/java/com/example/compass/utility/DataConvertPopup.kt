package com.example.compass.utility

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import com.example.compass.R
import java.time.DateTimeException
import java.time.LocalDate
import java.time.chrono.HijrahChronology
import java.time.chrono.HijrahDate
import java.time.temporal.ChronoField

/**
 * The date converter popup of the calendar screen: a Gregorian date becomes its Hijri date and a
 * Hijri date its Gregorian date (Umm al-Qura reckoning), shown on opening with today's date.
 */
class DataConvertPopup(context: Context) {

    val dialog = Dialog(context)
    /** true: the entered date is Gregorian and the result Hijri; false the other way round. */
    var fromGregorian = true
        private set

    private val dayField: EditText
    private val monthField: EditText
    private val yearField: EditText
    private val directionView: TextView
    val resultView: TextView

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_date_convert)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dayField = dialog.findViewById(R.id.convertDay)
        monthField = dialog.findViewById(R.id.convertMonth)
        yearField = dialog.findViewById(R.id.convertYear)
        directionView = dialog.findViewById(R.id.convertDirection)
        resultView = dialog.findViewById(R.id.convertResult)
        val today = LocalDate.now()
        setDate(today.dayOfMonth, today.monthValue, today.year)
        directionView.setOnClickListener { switchDirection() }
        dialog.findViewById<View>(R.id.convertButton).setOnClickListener { convert() }
        dialog.findViewById<View>(R.id.convertClose).setOnClickListener { dismissPopup(dialog, it) }
        showDirection()
        dialog.show()
    }

    fun setDate(day: Int, month: Int, year: Int) {
        dayField.setText(day.toString())
        monthField.setText(month.toString())
        yearField.setText(year.toString())
    }

    /** Swaps the direction; the last result becomes the entered date. */
    fun switchDirection() {
        val parts = convertedParts()
        fromGregorian = !fromGregorian
        if (parts != null) setDate(parts[0], parts[1], parts[2])
        showDirection()
        resultView.text = ""
    }

    private fun showDirection() {
        directionView.setText(if (fromGregorian) R.string.convert_gregorian_to_hijri else R.string.convert_hijri_to_gregorian)
    }

    /** Converts the entered date and shows it as "day-month-year", or an error when it is no date. */
    fun convert(): String {
        val parts = convertedParts()
        val text = if (parts == null) dialog.context.getString(R.string.convert_invalid_date)
        else "${parts[0]}-${parts[1]}-${parts[2]}"
        resultView.text = text
        return text
    }

    private fun convertedParts(): IntArray? {
        val d = dayField.text.toString().trim().toIntOrNull() ?: return null
        val m = monthField.text.toString().trim().toIntOrNull() ?: return null
        val y = yearField.text.toString().trim().toIntOrNull() ?: return null
        return try {
            if (fromGregorian) {
                val h = gregorianToHijri(LocalDate.of(y, m, d))
                intArrayOf(h.get(ChronoField.DAY_OF_MONTH), h.get(ChronoField.MONTH_OF_YEAR), h.get(ChronoField.YEAR))
            } else {
                val g = hijriToGregorian(y, m, d)
                intArrayOf(g.dayOfMonth, g.monthValue, g.year)
            }
        } catch (e: DateTimeException) {
            null
        }
    }

    companion object {
        fun gregorianToHijri(date: LocalDate): HijrahDate = HijrahChronology.INSTANCE.date(date)

        fun hijriToGregorian(year: Int, month: Int, day: Int): LocalDate =
            LocalDate.from(HijrahChronology.INSTANCE.date(year, month, day))

        /** Closes the popup (its close button). */
        @JvmStatic
        fun dismissPopup(dialog: Dialog, view: View) {
            dialog.dismiss()
        }
    }
}
