/*
 * Keeps app-wide state and helpers in one process-wide object. Screens read and write its mutable
 * fields: the current location, the selected dua, ayat and category, the navigation target, the
 * purpose and the service base URLs. It also holds fixed prayer names with their alarm request
 * codes, and helpers for dates, sharing, clipboard, language and dialogs. Date strings stored in
 * preferences drive two flows: getAyat and getDua advance a daily index once getDifferenceDate
 * reports a whole day since the stored date, and showRateUsDialog shows only after findDifference
 * reports more than a day since setDifferenceDate last stamped the time. The repos and dua
 * categories are built lazily on first request and then kept in fields, while context stays null
 * until setContextAndActivity runs.
 */
package com.example.compass.utility

import permission.PermissionCallback
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.icu.util.IslamicCalendar
import android.location.Location
import android.net.ConnectivityManager
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.example.compass.R
import com.example.compass.models.AllDua
import com.example.compass.models.AyatModel
import com.example.compass.models.DuaCategoryModel
import com.example.compass.models.LanguageModel
import com.google.android.play.core.review.ReviewManagerFactory
import app.hijri.HijriCalendar2
import app.hijri.HijriEvent
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import net.time4j.SystemClock
import net.time4j.calendar.HijriCalendar
import net.time4j.engine.StartOfDay
import net.time4j.format.expert.ChronoFormatter
import net.time4j.format.expert.PatternType
import app.compass.analytics.AppComposeUtils
import app.localization.LocalizedNumbers
import app.ui.util.UiUtils
import prefs.AppPreferences

/**
 * The lint check SimpleDateFormat flags formats created without an explicit Locale, as in
 * getCurrentDate and getDifferenceDate. StaticFieldLeak flags the Activity and Context held in
 * fields of this object, which live as long as the process.
 */
@SuppressLint("SimpleDateFormat", "StaticFieldLeak")
object App_Utilities {

    // Location related utilities
    @JvmField
    var location: Location? = null

    @JvmField
    var nearbyRepoInstance: NearbyRepo? = null
    @JvmField
    var ayatAndDuaRepoInstance: AyatAndDuaRepo? = null
    /**
     * Filled by getAllDuaCategories, and getDuaCategories rebuilds it whenever it is null or
     * empty.
     */
    @JvmField
    var duaCategories: ArrayList<DuaCategoryModel>? = null
    @JvmField
    var selectedDuaCategory: DuaCategoryModel? = null
    @JvmField
    var selectedDua: AllDua? = null
    @JvmField
    var selectedAyat: AyatModel? = null
    @JvmField
    var goTo: String? = null

    /**
     * getRequestCode compares against these exact spellings, case included, so any other string
     * passed there maps to 0.
     */
    const val ASAR = "Asar"
    const val ZUHUR = "Zuhur"
    const val FAJAR = "Fajar"
    const val Sunrise = "Sunrise"
    const val ISHA = "Isha"
    const val MAGHRIB = "Maghrib"
    const val AYAT_OF_THE_DAY_REQ_CODE = 112234
    const val DUA_OF_THE_DAY_REQ_CODE = 112245
    const val DAILY_NOTIFICATION_ID = 120000
    /**
     * The five prayer alarm codes are what getRequestCode returns, and each is distinct from the
     * others and from the daily codes above.
     */
    const val FAJAR_ALARM_REQ_CODE = 224412
    const val ZUHUR_ALARM_REQ_CODE = 224434
    const val ASAR_ALARM_REQ_CODE = 224456
    const val MAGHRIB_ALARM_REQ_CODE = 224478
    const val ISHA_ALARM_REQ_CODE = 224490

    const val Sehr_Ramazan_Code = 212121

    var showBackRateDialog = false

    private var activity: Activity? = null
    @JvmField
    var context: Context? = null
    /**
     * getHijriDifferenceUpdated returns this same instance, so observers attached through either
     * the field or the getter see the same values.
     */
    @JvmField
    val hijriDifferenceUpdated = MutableLiveData<Long>()

    // Kaaba's coordinates
    const val KAABA_LAT = 21.422487
    /**
     * Decimal degrees, paired with KAABA_LAT; the longitude is positive because the point lies
     * east of the prime meridian.
     */
    const val KAABA_LNG = 39.826206

    /**
     * Private, so other code reads and replaces it only through getPRAYERTIMES_API_BASE_URL and
     * setPRAYERTIMES_API_BASE_URL.
     */
    private var PRAYERTIMES_API_BASE_URL: String = "https://api.pray.zone/v2/"
    var prayerTimeApiBaseUrl2 = "https://api.aladhan.com/v1/"
    /**
     * Exposed both as a static field and through getFOURSQUARE_BASE_URL and
     * setFOURSQUARE_BASE_URL, and both paths read and write this one value.
     */
    @JvmField
    var FOURSQUARE_BASE_URL = "https://api.foursquare.com/v2/"
    @JvmField
    var FOURSQUARE_API_VERSION = "20161010"
    /**
     * Read and written only through getSelectedPurpose and setSelectedPurpose.
     */
    private var purpose = ""

    @JvmField
    var activityFinishCounter = 0

    /**
     * Formats today in the default locale and time zone as two-digit day, two-digit month and
     * four-digit year, separated by dashes. getAyat and getDua store this string and
     * getDifferenceDate parses it back with the same pattern, so the pattern has to stay identical
     * in all three places.
     */
    fun getCurrentDate(): String {
        val c: Date = Calendar.getInstance().time
        val df = SimpleDateFormat("dd-MM-yyyy")
        return df.format(c)
    }

    /**
     * Returns whole minutes elapsed since the stamp saved by setDifferenceDate. Before anything is
     * saved, a fixed past default is parsed instead, so the first call gives a large positive
     * value. The division truncates: 119999 ms gives 1 minute.
     */
    private fun findDifference(): Long {
        // hh with aa is a 12-hour clock with an AM/PM marker. Locale.ENGLISH keeps the marker in
        // English whatever the device language, and it must match the format in setDifferenceDate.
        val df = SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH)

        val currentDate = Date()
        val oldDate = df.parse(
            AppPreferences.getInstance()
                .getString("rate_us_dialog_show_if_rating_is_then_4", "01/03/2021 11:00 PM")
        )

        // Calculate difference in milliseconds
        var diff: Long = 0
        // With a null date the difference stays 0, which gives 0 minutes.
        if (oldDate != null)
            diff = currentDate.time - oldDate.time

        return diff / (60 * 1000)

    }

    /**
     * Writes the current time to the key that findDifference reads, which restarts the wait before
     * showRateUsDialog shows again. Being private, it is reached only from the low-rating branch
     * of onRateButtonClick.
     */
    private fun setDifferenceDate() {
        val df = SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH)
        val currentDate = Date()

        AppPreferences.getInstance()
            .putString("rate_us_dialog_show_if_rating_is_then_4", df.format(currentDate))
    }

    /**
     * Counts calendar days from oldDate to today. Both sides are parsed from dd-MM-yyyy, so the
     * time of day drops out and each side is local midnight. Rounding instead of truncating
     * absorbs a daylight-saving shift: 23 hours is 23/24, about 0.96, which rounds to 1. A future
     * oldDate gives a negative count, and an unparseable one is logged and gives 0.
     */
    fun getDifferenceDate(oldDate: String): Long {
        val df = SimpleDateFormat("dd-MM-yyyy")
        var oldDateObj: Date? = null
        try {
            oldDateObj = df.parse(oldDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }


        // Calculate difference in milliseconds
        var diff: Long = 0
        if (oldDateObj != null) {
            // Today is formatted and then parsed again, so it also lands on local midnight,
            // matching oldDateObj.
            diff = df.parse(df.format(Calendar.getInstance().time)).time - oldDateObj.time

            //Convert to days
            return Math.round(diff.toDouble() / TimeUnit.DAYS.toMillis(1))
        }

        return diff

    }


    fun getHijriDifferenceUpdated(): MutableLiveData<Long> {
        return hijriDifferenceUpdated
    }

    // Checks network connectivity
    fun isNetworkAvailable(context: Context): Boolean {
        // Returns false when there is no active network at all; otherwise it returns whether that
        // network is connected. activeNetworkInfo is fetched twice.
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
    }

    // Returns position of Spinner on the basis of date difference (Hijri Difference)
    fun getSpinnerPosition(dateOffset: Int): Int {
        // Maps a Hijri day offset from -3 to 3 onto spinner indices 0 to 6 by adding 3, so -1
        // gives 2. Any offset outside that range gives 3, the index for offset 0.
        return when (dateOffset) {
            -3 -> 0
            -2 -> 1
            -1 -> 2
            0 -> 3
            1 -> 4
            2 -> 5
            3 -> 6
            else -> 3
        }
    }

    // Converts Gregorian Date to Hijri date
    fun gregorian_to_hijri(): IslamicCalendar {
        // The ICU IslamicCalendar is set to the current instant, so its fields read as today's
        // Islamic date in the default time zone.
        val calendar = IslamicCalendar()
        calendar.time = Calendar.getInstance().time
        return calendar
    }

    //Converts Hijri Date to Gregorian date
    fun hijri_to_gregorian(hijyear: Int, hijmonth: Int, hijday: Int): GregorianCalendar {
        // Fields not set below, such as the time of day, keep the values from the instant at which
        // the calendar was created. EXTENDED_YEAR sets the Islamic year directly.
        val calendar = IslamicCalendar()
        calendar[android.icu.util.Calendar.EXTENDED_YEAR] = hijyear
        // Input months are 1-based and calendar months are 0-based, so hijmonth 9 becomes 8.
        calendar[Calendar.MONTH] = hijmonth - 1
        calendar[Calendar.DAY_OF_MONTH] = hijday
        val gregorian = GregorianCalendar()
        // The conversion goes through the shared instant: the Gregorian calendar takes the same
        // moment and reads its own fields from it.
        gregorian.time = calendar.time
        return gregorian
    }

    // Returns today's Hijri date
    fun getHijriDate(context: Context): String {
        // Splits HijriCalendar2's string form on slashes and passes the pieces to setGregorianDate
        // in reverse order (third, second, first), then calls julianToHijri. The day and year are
        // rendered with localized digits, and the month label comes from getDescriptionString. Any
        // exception is logged, and the literal "Error" is returned instead of throwing.
        try {
            val hijriCalendar = HijriCalendar2()
            val gregorianDate = hijriCalendar.toString().split("/")
            hijriCalendar.setGregorianDate(
                gregorianDate[2].toInt(),
                gregorianDate[1].toInt(),
                gregorianDate[0].toInt()
            )
            hijriCalendar.julianToHijri()
            // month - 1 is passed as the label index, so month 1 maps to index 0.
            return "${
                LocalizedNumbers.toLocalizedNumber(
                    context, StringBuilder().append(hijriCalendar.day).toString()
                )
            } ${
                AppComposeUtils.getDescriptionString(
                    context, hijriCalendar.month - 1
                )
            }, ${LocalizedNumbers.toLocalizedNumber(context, "${hijriCalendar.year}")}"
        } catch (e: Exception) {
            e.printStackTrace()
            return "Error"
        }

    }

    //Getting the Date like this format " 26 May, 2022"
    fun convertIslamicDateToHijri(context: Context, date: String): String {
        // Expects three comma-separated plain integers, passed in order to setHijriDate. The day,
        // month and year fields are then read after julianToGregorian, with the month label taken
        // from getIndexedString. A part with spaces or letters throws NumberFormatException, and
        // fewer than three parts throws IndexOutOfBoundsException. Neither is caught here.
        val hijriCalendar = HijriCalendar2()
        val gregorianDate = date.split(",")
        hijriCalendar.setHijriDate(
            gregorianDate[0].toInt(),
            gregorianDate[1].toInt(),
            gregorianDate[2].toInt()
        )
        hijriCalendar.julianToGregorian()
        return "${
            LocalizedNumbers.toLocalizedNumber(
                context, StringBuilder().append(hijriCalendar.day).toString()
            )
        } ${
            AppComposeUtils.getIndexedString(
                context, hijriCalendar.month - 1
            )
        }, ${LocalizedNumbers.toLocalizedNumber(context, "${hijriCalendar.year}")}"

    }

    //Getting the Date like this format " 26 /12/ 2022"
    fun convertIslamicDateToHijri2(context: Context, date: String): String {
        // Takes the same input and conversion as convertIslamicDateToHijri. Here every part is
        // localized and the parts are joined with slashes, and the month stays a 1-based number
        // instead of a label.
        val hijriCalendar = HijriCalendar2()
        val gregorianDate = date.split(",")
        hijriCalendar.setHijriDate(
            gregorianDate[0].toInt(),
            gregorianDate[1].toInt(),
            gregorianDate[2].toInt()
        )
        hijriCalendar.julianToGregorian()
        return "${LocalizedNumbers.toLocalizedNumber(context, hijriCalendar.day.toString())}/${
            LocalizedNumbers.toLocalizedNumber(context, hijriCalendar.month.toString())
        }/${LocalizedNumbers.toLocalizedNumber(context, "${hijriCalendar.year}")}"

    }

    //Getting the Date this format " 26"
    fun convertIslamicDateToHijriReturnDayJust(context: Context, date: String): String {
        // Uses the same parsing and conversion again, but returns only the localized day.
        val hijriCalendar = HijriCalendar2()
        val gregorianDate = date.split(",")
        hijriCalendar.setHijriDate(
            gregorianDate[0].toInt(),
            gregorianDate[1].toInt(),
            gregorianDate[2].toInt()
        )
        hijriCalendar.julianToGregorian()
        return LocalizedNumbers.toLocalizedNumber(context, hijriCalendar.day.toString()).toString()

    }


    /**
     * Formats today in the umalqura variant of time4j's HijriCalendar, as an English ordinal day
     * followed by the month name and year. The returned value uses StartOfDay.EVENING, so the
     * Hijri day turns over in the evening instead of at midnight. The midnight-based today above
     * is only printed. Any Throwable is logged and rethrown.
     */
    fun getCurrentIslamicDate(): String {

        try {
            val pattern = ChronoFormatter.setUp(HijriCalendar.family(), Locale.ENGLISH)
                .addEnglishOrdinal(HijriCalendar.DAY_OF_MONTH)
                .addPattern(" MMMM yyyy", PatternType.CLDR)
                .build().withCalendarVariant("islamic-umalqura")
            val today: HijriCalendar =
                SystemClock.inLocalView().today().transform(HijriCalendar::class.java, "islamic-umalqura")

            println(pattern.format(today)) // Hijri date

            val hijriCalendar: HijriCalendar? =
                SystemClock.inLocalView().now(HijriCalendar.family(), "islamic-umalqura", StartOfDay.EVENING).toDate()
            Log.e("HIJRI_DATE", pattern.format(hijriCalendar))
            return pattern.format(hijriCalendar)
        } catch (t: Throwable) {
            Log.e("TIME4A-ERROR-ON-CLICK", t.message, t)
            throw t
        }
    }

    /**
     * Formats the ordinal day directly followed by "MM,yyyy", so the output has exactly one comma.
     * Splitting on it gives two parts, and part 1 holds the year digits. It uses the same evening
     * day boundary as getCurrentIslamicDate.
     */
    fun getCurrentIslamicYear(): String {

        try {
            val pattern = ChronoFormatter.setUp(HijriCalendar.family(), Locale.ENGLISH)
                .addEnglishOrdinal(HijriCalendar.DAY_OF_MONTH)
                .addPattern("MM,yyyy", PatternType.CLDR)
                .build().withCalendarVariant("islamic-umalqura")
            val today: HijriCalendar =
                SystemClock.inLocalView().today()
                    .transform(HijriCalendar::class.java, "islamic-umalqura")

            println(pattern.format(today)) // Hijri date

            val hijriCalendar: HijriCalendar? = SystemClock.inLocalView()
                .now(HijriCalendar.family(), "islamic-umalqura", StartOfDay.EVENING).toDate()

            // getEvents calls this method fourteen times, and each call reads the clock again.
            val a = pattern.format(hijriCalendar).split(",")
            return a[1]
        } catch (t: Throwable) {
            Log.e("Error", t.message, t)
            throw t
        }
    }

    /**
     * Rotates one ayat per calendar day. When getDifferenceDate reports at least one day since
     * ayat_old_date, the stored index advances by one. Otherwise the stored index is reused. Both
     * branches write the index and today's date back. On the first run the date defaults to today,
     * so diff is 0 and the default index 0 picks the first ayat. Skipping several days still
     * advances by only one. An empty list throws IndexOutOfBoundsException.
     */
    fun getAyat(allAyats: ArrayList<AyatModel>): AyatModel {
        val oldDate =
            AppPreferences.getInstance()
                .getString("ayat_old_date", getCurrentDate())
        val diff = getDifferenceDate(oldDate)
        val currentIndex: Int
        // A negative diff, from a stored date in the future, also falls to the reuse branch.
        return if (diff > 0) {
            //Little Gap
            currentIndex =
                AppPreferences.getInstance()
                    .getInt("daily_ayat_index", -1) + 1
            // Wraps at the end of the list: with a stored index of 4 and five ayats, currentIndex
            // is 5, which is not below 5, so index 0 is used.
            val index = if (currentIndex < allAyats.size) {
                currentIndex
            } else {
                0
            }
            val ayat = allAyats[index]


            AppPreferences.getInstance()
                .putInt(index, "daily_ayat_index")
            AppPreferences.getInstance()
                .putString("ayat_old_date", getCurrentDate())
            ayat
        } else {
            val index =
                AppPreferences.getInstance()
                    .getInt("daily_ayat_index", 0)
            val ayat = allAyats[index]
            AppPreferences.getInstance()
                .putInt(index, "daily_ayat_index")
            AppPreferences.getInstance()
                .putString("ayat_old_date", getCurrentDate())
            ayat
        }
    }

    /**
     * Follows the same daily rotation as getAyat, but keeps its own dua_old_date and
     * daily_dua_index. The two sequences therefore advance independently.
     */
    fun getDua(allDuas: ArrayList<AllDua>): AllDua {
        val oldDate =
            AppPreferences.getInstance().getString("dua_old_date", getCurrentDate())
        val diff = getDifferenceDate(oldDate)

        val currentIndex: Int
        return if (diff > 0) {
            currentIndex =
                AppPreferences.getInstance()
                    .getInt("daily_dua_index", -1) + 1
            val index = if (currentIndex < allDuas.size) {
                currentIndex
            } else {
                0
            }
            val dua = allDuas[index]
            AppPreferences.getInstance()
                .putInt(index, "daily_dua_index")
            AppPreferences.getInstance()
                .putString("dua_old_date", getCurrentDate())

            dua
        } else {
            val index =
                AppPreferences.getInstance().getInt("daily_dua_index", 0)
            val dua = allDuas[index]
            AppPreferences.getInstance()
                .putInt(index, "daily_dua_index")
            AppPreferences.getInstance()
                .putString("dua_old_date", getCurrentDate())

            dua
        }
    }


    /**
     * Fills in and fires the location permission dialog, then calls FetchLocation.getLocation
     * right after request() returns and returns its result. The callbacks only record the outcome
     * under isPermissionGranted.
     */
    fun checkLocation(context: Context, result: FetchLocation.LocationResult): Boolean {

        val infoObj = UiUtils.createDefaultDialogInfo(context)

        infoObj.callback = object : PermissionCallback {
            override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
                AppPreferences.getInstance()
                    .putBoolean("isPermissionGranted", false)
            }

            override fun onPermissionGranted() {
                AppPreferences.getInstance()
                    .putBoolean("isPermissionGranted", true)
            }

        }

        infoObj.message = context.getString(R.string.dialog_location_description)

        infoObj.permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )

        infoObj.request()

        return FetchLocation.getInstance().getLocation(context, result)
    }

    //returns set Location
    fun getLocation(): Location? {
        return location
    }


    //sets the current Location
    fun setLocation(location: Location) {
        this.location = location
    }

    /**
     * Builds a new list on every call, so callers may sort or change it freely. Each entry holds a
     * flag drawable, an English name, a native-script label and a language code. Indonesian is
     * listed as "in", which is the value setLanguageAndReturn compares against Locale.getLanguage.
     */
    fun getLanguages(): ArrayList<LanguageModel> {
        val list = ArrayList<LanguageModel>()
        list.add(LanguageModel(R.drawable.flag_af, "Afrikaans", "(Afrikaans)", "af"))
        list.add(LanguageModel(R.drawable.flag_ar, "Arabic", "(\u0639\u0631\u0628\u064a)", "ar"))
        list.add(LanguageModel(R.drawable.flag_zh, "Chinese", "(\u4e2d\u56fd\u4eba)", "zh"))
        list.add(LanguageModel(R.drawable.flag_en, "English", "(En)", "en"))
        list.add(LanguageModel(R.drawable.flag_fr, "French", "(Fran\u00e7ais)", "fr"))
        list.add(LanguageModel(R.drawable.flag_de, "German", "(Deutsch)", "de"))
        list.add(LanguageModel(R.drawable.flag_hi, "Hindi", "((\u0939\u093f\u0902\u0926\u0940)", "hi"))
        list.add(LanguageModel(R.drawable.flag_in, "Indonesian", "(bahasa)", "in"))
        list.add(LanguageModel(R.drawable.flag_it, "Italian", "(feminine)", "it"))
        list.add(LanguageModel(R.drawable.flag_ms, "Malay", "(Melayu)", "ms"))
        list.add(LanguageModel(R.drawable.flag_pt, "Portuguese", "(Portugu\u00eas)", "pt"))
        list.add(LanguageModel(R.drawable.flag_ru, "Russian", "(\u0420\u0443\u0441\u0441\u043a\u0438\u0439)", "ru"))
        list.add(LanguageModel(R.drawable.flag_es, "Spanish", "(Espa\u00f1ola)", "es"))
        list.add(LanguageModel(R.drawable.flag_th, "Thai", "(\u0e41\u0e1a\u0e1a\u0e44\u0e17\u0e22)", "th"))
        list.add(LanguageModel(R.drawable.flag_tr, "Turkish", "(T\u00fcrk\u00e7e)", "tr"))
        list.add(LanguageModel(R.drawable.flag_vi, "Vietnamese", "(Ti\u1ebfng Vi\u1ec7t)", "vi"))
        return list
    }

    // gets the Language Dialog Data
    fun setLanguageAndReturn(): ArrayList<LanguageModel> {

        // Sorts by English name and moves the entry whose code equals the default locale's
        // language to the front. It then appends one more entry built from 0 and empty strings, so
        // the result always has 17 entries. If no code matches, the order stays alphabetical.
        val allLanguages = getLanguages()


        if (allLanguages.size > 1) {
            allLanguages.sortBy { it.langName }
        }

        var defaultLanguage: LanguageModel? = null
        // The loop keeps the last match, but the codes are distinct, so at most one entry matches.
        for (model in allLanguages) {
            if (model.langCode == Locale.getDefault().language) {
                defaultLanguage = model
            }
        }

        if (defaultLanguage != null) {
            allLanguages.remove(defaultLanguage)
            allLanguages.add(0, defaultLanguage)
        }
        allLanguages.add(LanguageModel(0, "", "", ""))

        return allLanguages
    }

    /**
     * Reads the saved "locale" preference, falling back to "en", and sets it as the default
     * Locale. It then pushes the locale into this context's resources. Calling this before
     * setLanguageAndReturn puts the saved language at the top of that list.
     */
    fun appLanguage(context: Context) {

        //Language needs to be set globally
        val lang = if (AppPreferences.getInstance()
                .readString("locale").toString().isNotEmpty()
        ) AppPreferences.getInstance()
            .readString("locale") else "en"

        // The stored string is used as-is, so it needs to be a language code like those in
        // getLanguages.
        val locale = Locale(lang)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        context.resources.updateConfiguration(config, context.resources.displayMetrics)

    }

    /**
     * Returns true and shows a success toast when the clip is set. Any exception shows a failure
     * toast and returns false. The clip label is a localized resource string.
     */
    fun copyToClipboard(context: Context, text: String): Boolean {
        return try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(context.getString(R.string.copied_text), text)
            clipboard.setPrimaryClip(clip)
            showToast(
                context,
                context.getString(R.string.copied_to_clipboard)
            )
            true
        } catch (e: Exception) {
            showToast(context, context.getString(R.string.failed_to_copy_to_clipboard))
            false
        }
    }

    // Compose Email
    fun composeEmail(context: Activity, addresses: Array<String>, subject: String?, body: String) {
        // The mailto: URI carries no recipient; recipients, subject and body travel in extras
        // instead. The intent is wrapped in a chooser.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:") // only email apps should handle this
            putExtra(Intent.EXTRA_EMAIL, addresses)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }
        try {
            // If no activity can take the chooser, the error is logged and a toast is shown
            // instead of crashing.
            context.startActivity(Intent.createChooser(intent, "Send via..."))
        } catch (e: Throwable) {
            e.printStackTrace()
            showToast(context, context.getString(R.string.could_not_find_email_application_on_your_device))
        }

    }

    fun getFOURSQUARE_BASE_URL(): String {
        return FOURSQUARE_BASE_URL
    }

    /**
     * Replaces the base URL for all later callers of getPRAYERTIMES_API_BASE_URL; the value is not
     * checked here.
     */
    fun setPRAYERTIMES_API_BASE_URL(PRAYERTIMES_API_BASE_URL: String) {
        this.PRAYERTIMES_API_BASE_URL = PRAYERTIMES_API_BASE_URL
    }

    fun getPRAYERTIMES_API_BASE_URL(): String {
        return PRAYERTIMES_API_BASE_URL
    }

    fun setFOURSQUARE_BASE_URL(FOURSQUARE_BASE_URL: String) {
        this.FOURSQUARE_BASE_URL = FOURSQUARE_BASE_URL
    }

    fun getFOURSQUARE_API_VERSION(): String {
        return FOURSQUARE_API_VERSION
    }

    fun setFOURSQUARE_API_VERSION(FOURSQUARE_API_VERSION: String) {
        this.FOURSQUARE_API_VERSION = FOURSQUARE_API_VERSION
    }

    /**
     * Appends a fixed promotional sentence and download link to the caller's text after a blank
     * line, then opens a share chooser. Unlike shareApp, nothing is caught here and
     * FLAG_ACTIVITY_NEW_TASK is not set.
     */
    fun shareText(mText: String, context: Context) {
        val text =
            "$mText\n\nI am using this android application to find the direction using compass must try it. \n https://compass-app.example/download"
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, "")
            putExtra(Intent.EXTRA_TEXT, text)
        }
        val shareIntent = Intent.createChooser(sendIntent, "Share via...")
        context.startActivity(shareIntent)
    }


    /**
     * Compares today's epoch day against a fixed, inclusive window of hard-coded Gregorian days.
     * No Hijri calendar is consulted, so it returns true only inside that one window.
     */
    fun isRamadan(): Boolean {
        val startDate = LocalDate.of(2025, 3, 1).toEpochDay()
        val endDate = LocalDate.of(2025, 3, 30).toEpochDay()
        val date = LocalDate.now().toEpochDay()
        return (startDate <= date) && (date <= endDate)
    }

    // Show a Toast
    fun showToast(context: Context, message: String) {
        // Always uses LENGTH_LONG; like any Toast, it has to be shown from a thread with a Looper,
        // normally the main thread.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    // Setting Ayat, Dua and Category Data
    fun setSelectedDuaCategory(category: DuaCategoryModel) {
        selectedDuaCategory = category
    }

    fun setSelectedDua(dua: AllDua) {
        selectedDua = dua
    }

    fun setSelectedAyat(prayer: AyatModel) {
        selectedAyat = prayer
    }

    /**
     * Stores both references for the life of the process; context is the value that getContext
     * returns.
     */
    fun setContextAndActivity(mContext: Context, mActivity: Activity) {
        context = mContext
        activity = mActivity
    }

    fun getContext(): Context? {
        return context
    }

    // Shared preferences
    fun setBooleanSettings(key: String, value: Boolean) {
        // Uses a private preferences file named settings through CompassApplication.instance,
        // separate from AppPreferences. apply() writes to disk asynchronously, but
        // getBooleanSettings sees the new value at once from the in-memory copy.
        val settings = CompassApplication.instance.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val editor = settings.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun getBooleanSettings(key: String, value: Boolean): Boolean {
        // value is the default returned when key has never been written.
        return CompassApplication.instance.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean(key, value)
    }

    // Open Terms and Conditions in Browser
    fun showTermsAndConditions(context: Context) {
        // Opens the page with ACTION_VIEW. Any exception, such as when no browser is installed, is
        // caught and ignored without a toast.
        try {
            val url = "https://compass-app.example/terms"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            context.startActivity(i)
        } catch (e: Exception) {
        }

    }

    // Open Privacy Policy in Browser
    @SuppressLint("QueryPermissionsNeeded")
    fun showPrivacyPolicy(context: Context) {
        // Behaves the same way as showTermsAndConditions, for the privacy page.
        try {
            val url = "https://compass-app.example/privacy-policy"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)

            context.startActivity(i)
        } catch (e: Exception) {
        }

    }

    // Show Rate Us Dialog
    fun showRateUsDialog(context: Activity, from: String = "") {
        // Builds a full-width, untitled dialog with a transparent background that a tap outside
        // cannot dismiss. The feedback field starts hidden. rate_value is a shared mutable int
        // that the rating listener writes and the button listener reads. All views and listeners
        // are set up before the time check below decides whether the dialog appears.
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_rate_us)
        val window: Window? = dialog.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val window2: Window? = dialog.window
        window2?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        val emoji_iv = dialog.findViewById(R.id.emoji_iv) as ImageView

        val message = dialog.findViewById(R.id.message_et) as EditText
        message.visibility = View.GONE

        val later = dialog.findViewById(R.id.later_tv) as TextView
        val rate_us_tv = dialog.findViewById(R.id.rate_us_tv) as TextView
        val ratingBar = dialog.findViewById(R.id.rating_bar) as SimpleRatingBar

        //Dialog Close Button
        later.setOnClickListener {
            dialog.dismiss()
        }

        //Rate Us Button
        val rate_value = Ref.IntRef()
        rate_us_tv.setOnClickListener {
            onRateButtonClick(rate_value, context, dialog, message, rate_us_tv)
        }

        //Changing emoji and button according to Stars
        ratingBar.setOnRatingBarChangeListener { simpleRatingBar, rating, fromUser ->
            onRatingChanged(rate_value, emoji_iv, message, from, simpleRatingBar, rating, fromUser)
        }

        // 24 * 60 is 1440 minutes, so exactly 1440 does not show the dialog; 1441 does.
        if (findDifference() > 24 * 60) //if more then 60*24 minutes or 24 hours
            dialog.show()


    }

    //Changing emoji and feedback field according to the rating
    private fun onRatingChanged(rate_value: Ref.IntRef, emoji_iv: ImageView, message: EditText, from: String, simpleRatingBar: SimpleRatingBar?, rating: Float, fromUser: Boolean) {
        // Rounds a fractional rating up to whole stars: (0,1] gives 1, (1,2] gives 2, and so on up
        // to (4,5] giving 5. For example, 3.5 stores 4 and shows star4. A rating of 0 or less
        // resets the value to 0, hides the feedback field and shows the star4 image. A rating
        // above 5 leaves the previous value and image but still reveals the field.
        if (rating > 0) {
            when {
                rating <= 1 -> {
                    rate_value.element = 1
                    emoji_iv.setImageResource(R.drawable.star1)
                }
            }
            val star2 = R.drawable.star2
            if (rating > 1 && rating <= 2) {
                rate_value.element = 2
                emoji_iv.setImageResource(star2)
            }
            val star3 = R.drawable.star3
            if (rating > 2 && rating <= 3) {
                rate_value.element = 3
                emoji_iv.setImageResource(star3)
            }
            val star4 = R.drawable.star4
            if (rating > 3 && rating <= 4) {
                rate_value.element = 4
                emoji_iv.setImageResource(star4)
            }
            val image = R.drawable.star5
            if (rating > 4 && rating <= 5) {
                rate_value.element = 5
                emoji_iv.setImageResource(image)
            }
            message.visibility = View.VISIBLE
            if (from == "home_fragment") {
                // Only reads the shared list; the value is not used
            }
        } else {
            rate_value.element = 0
            message.visibility = View.GONE
            emoji_iv.setImageResource(R.drawable.star4)
        }
    }

    //On Rate Button Click Event
    fun onRateButtonClick(rate: Ref.IntRef, context: Activity, dialog: Dialog, message: EditText, rate_us_tv: TextView) {
        // Sets rating_given before branching. Only a value of 5 launches the review flow, and that
        // branch leaves the stamp untouched. Values 1 to 4, and 0 when no star was picked, restamp
        // the wait, close the dialog and open an email draft whose body is the typed feedback.
        AppPreferences.getInstance()
            .putBoolean("rating_given", true)

        if (rate.element > 4) {
            rateApp(context)
            dialog.dismiss()
        } else {
            setDifferenceDate()
            dialog.dismiss()
            composeEmail(context,
                arrayOf("support@compass-app.example"),
                context.getString(R.string.compass_app_feedback),
                message.text.toString())
        }
    }

    //Handling the Rating
    fun rateApp(context: Activity) {
        // Requests a ReviewInfo from the Play in-app review API and, on success, launches the flow
        // on this activity. A failed request is ignored. The API decides whether any UI appears,
        // so the completion listener gets no rating outcome.
        val manager = ReviewManagerFactory.create(context)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(context, reviewInfo)
                flow.addOnCompleteListener { flowTask ->
                    // Nothing to do once the review flow has finished
                }
            }
        }

    }

    /**
     * Returns seven fixed events in this order, each with a Hijri month and day pair, a
     * day-month-year key and a display label. The pair appears in the key in reverse order: 3, 12
     * goes with "12-3-" plus the year. Each key and label fetches the current Islamic year
     * separately.
     */
    fun getEvents(context: Context): ArrayList<HijriEvent> {
        val events = ArrayList<HijriEvent>()

        val a = HijriEvent(context.getString(R.string.islamic_new_year), R.string.event_desc_new_year, 1, 1, "1-1-${getCurrentIslamicYear()}", "1 Muharram ${getCurrentIslamicYear()} AH")
        val b = HijriEvent(context.getString(R.string.the_birthday_of_muhammad), R.string.event_desc_mawlid, 3, 12, "12-3-${getCurrentIslamicYear()}", "12 Rabi-ul-Awal ${getCurrentIslamicYear()} AH")
        val c = HijriEvent(context.getString(R.string.event_ramadan_begins), R.string.event_desc_ramadan, 9, 1, "1-9-${getCurrentIslamicYear()}", "1 Ramadan ${getCurrentIslamicYear()} AH")
        val d = HijriEvent(context.getString(R.string.the_night_of_the_divine_decree), R.string.event_desc_qadr, 9, 27, "27-9-${getCurrentIslamicYear()}", "27 Ramadan ${getCurrentIslamicYear()} AH")
        val e = HijriEvent(context.getString(R.string.eid_al_fitr), R.string.event_desc_eid_fitr, 10, 1, "1-10-${getCurrentIslamicYear()}", "1 Shawwal ${getCurrentIslamicYear()} AH")
        val f = HijriEvent(context.getString(R.string.beginning_of_the_sacred_months), R.string.event_desc_hajj_days, 12, 9, "9-12-${getCurrentIslamicYear()}", "9 Dhu'l-Hijjah ${getCurrentIslamicYear()} AH")
        val g = HijriEvent(context.getString(R.string.day_of_arafat), R.string.event_desc_eid_adha, 12, 10, "10-12-${getCurrentIslamicYear()}", "10 Dhu'l-Hijjah ${getCurrentIslamicYear()} AH")

        events.add(a)
        events.add(b)
        events.add(c)
        events.add(d)
        events.add(e)
        events.add(f)
        events.add(g)
        return events
    }

    /**
     * Creates one NearbyRepo on the first call and returns that same instance afterwards.
     */
    fun getNearbyRepoInstance(): NearbyRepo {
        if (nearbyRepoInstance == null)
            nearbyRepoInstance = NearbyRepo()
        return nearbyRepoInstance as NearbyRepo
    }

    /**
     * Creates one AyatAndDuaRepo on the first call and returns that same instance afterwards.
     */
    fun getAyatAndDuaRepoInstance(): AyatAndDuaRepo {
        if (ayatAndDuaRepoInstance == null)
            ayatAndDuaRepoInstance = AyatAndDuaRepo()
        return ayatAndDuaRepoInstance as AyatAndDuaRepo
    }

    /**
     * Returns the cached list when it has entries. When it is null or empty, getAllDuaCategories
     * rebuilds and stores it. Callers all share the cached list, so a change one caller makes is
     * seen by later callers.
     */
    fun getDuaCategories(): ArrayList<DuaCategoryModel> {
        if (duaCategories == null)
            return getAllDuaCategories()

        return if (duaCategories!!.size > 0)
            duaCategories as ArrayList<DuaCategoryModel>
        else getAllDuaCategories()
    }

    fun getSelectedDuaCategory(): DuaCategoryModel? {
        return selectedDuaCategory
    }

    fun getSelectedDua(): AllDua? {
        return selectedDua
    }

    /**
     * Always replaces duaCategories with a new list of twelve, starting with the All category.
     * Each entry has a drawable, a display name and an identifier string.
     */
    private fun getAllDuaCategories(): ArrayList<DuaCategoryModel> {
        duaCategories = ArrayList()
        duaCategories!!.add(DuaCategoryModel(R.drawable.group_all, "All", "duas_scr_all_click"))
        duaCategories!!.add(DuaCategoryModel(R.drawable.group_morning_and_evening, "Morning and Evening", "duas_scr_mor_eve_click"))
        duaCategories!!.add(DuaCategoryModel(R.drawable.group_home_and_family, "Home And Family", "duas_scr_home_farmily_click"))
        duaCategories!!.add(DuaCategoryModel(R.drawable.group_food_and_drink, "Food And Drink", "duas_scr_food_click"))
        duaCategories!!.add(DuaCategoryModel(R.drawable.group_joy_and_distress, "Joy And Distress", "duas_scr_joy_click"))
        duaCategories!!.add(DuaCategoryModel(R.drawable.group_travel, "Travel", "duas_scr_travel_click"))
        duaCategories!!.add(DuaCategoryModel(R.drawable.group_prayer, "Prayer", "duas_scr_prayer_click"))
        duaCategories!!.add(DuaCategoryModel(R.drawable.group_praising_allah, "Praising Allah", "duas_scr_praising_allah_click"))
        duaCategories!!.add(DuaCategoryModel(R.drawable.group_hajj_and_umrah, "Hajj And Umrah", "duas_scr_hajj_click"))
        duaCategories!!.add(DuaCategoryModel(R.drawable.group_good_etiquette, "Good Etiquette", "duas_scr_good_etiquette_click"))
        duaCategories!!.add(DuaCategoryModel(R.drawable.group_nature, "Nature", "duas_scr_nature_click"))
        duaCategories!!.add(DuaCategoryModel(R.drawable.group_sickness_and_death, "Sickness And Death", "duas_scr_sickness_click"))
        return duaCategories as ArrayList<DuaCategoryModel>
    }

    fun getGoTo(): String? {
        return goTo
    }

    fun setGoTo(goTo: String?) {
        this.goTo = goTo
    }

    fun getSelectedPurpose(): String {
        return purpose
    }

    fun setSelectedPurpose(mPurpose: String) {
        purpose = mPurpose
    }

    fun getSelectedAyat(): AyatModel? {
        return selectedAyat
    }

    fun setActivityFinishCounter(activityFinishCounter: Int) {
        this.activityFinishCounter = activityFinishCounter
    }

    fun getActivityFinishCounter(): Int {
        return activityFinishCounter
    }

    /**
     * Sends a plain-text download message directly, without a chooser. FLAG_ACTIVITY_NEW_TASK
     * allows starting from a non-Activity context. Any exception, such as no app accepting text,
     * is logged.
     */
    fun shareApp(context: Context) {
        try {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Download this great app at: https://compass-app.example/download")
            sendIntent.type = "text/plain"
            context.startActivity(sendIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps each of the five prayer constants to its alarm request code. Sunrise, and any other or
     * differently cased name, gives 0.
     */
    fun getRequestCode(prayer: String): Int {
        return when (prayer) {
            FAJAR -> {
                FAJAR_ALARM_REQ_CODE
            }
            ZUHUR -> {
                ZUHUR_ALARM_REQ_CODE
            }
            ASAR -> {
                ASAR_ALARM_REQ_CODE
            }
            MAGHRIB -> {
                MAGHRIB_ALARM_REQ_CODE
            }
            ISHA -> {
                ISHA_ALARM_REQ_CODE
            }
            else -> {
                0
            }
        }
    }
}
