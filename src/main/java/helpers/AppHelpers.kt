/*
 * Groups static helpers used across the app: reflective lookups and calls that return null instead
 * of throwing, numeric clamps and hashing, a stream copier, a reader that pulls a 33-bit value out
 * of a packet buffer, key-event dispatch for Android releases below API 28, and several Compose
 * screen functions. The screen functions share one shape. Each folds its arguments' change state
 * into bit masks. It reuses the value read back from composer.I() unless that value is identical
 * to f0.k_2.a or an input is flagged, in which case it builds a new one and passes it to
 * composer.f0. It then emits its content and ends by storing a lambda with its arguments in the
 * object from composer.r(). dispatchKeyEvent depends on the four companion fields, which cache
 * reflective lookups so each is attempted once per process.
 */
package helpers

import actions.CourseActionLambda
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.coordinatorlayout.widget.CoordinatorLayout
import astronomy.AstroCalculator
import astronomy.AstroValues
import astronomy.GeoLocation
import dates.GregorianDate as SimpleDate
import app.compass.ui.D1_2
import calculation.PrayerCalculator
import calendar.CalendarMode
import calendar.CalendarOption
import app.calendar.CalendarUiState
import com.elrino.learning.model.Course
import com.example.compass.R
import com.example.compass.models.PrayerTimesOfDay
import app.compass.analytics.AppComposeUtils
import course.CourseBodyLambda
import app.learning.ui.CourseContentLambda
import E.u0_2
import f0.S_2
import f0.U0_2
import f0.W_2
import f0.c0_2
import f0.o0
import I.A_2
import I.b0_2
import I.x_2
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.Collections
import K.G_2
import M.Q_2
import N.O_2
import observers.LifecycleObserverLambda
import pagecount.PageCountLambda
import app.prayer.model.CalculationMethod
import prayertimes.DayCount
import prayertimes.PrayerOption
import app.prayer.model.TimeOfDay as PrayerTime
import progress.DashedProgressDrawer
import progress.ProgressBarRestartLambda
import app.ui.message.ProgressDirection
import restart.CalendarRestartLambda
import restart.CourseScreenRestartLambda
import screens.CalendarModeEffect
import screens.MonthPageContent
import screens.PagerPageEffect
import screens.ScrollDerivedLambda
import screens.SelectedDateEffect
import screenstate.DefaultScreenState
import screenstate.LifecycleRestartLambda
import screenstate.ScreenState
import prefs.AppPreferences
import timing.PrayerTimeSlots
import typography.TextStyleFactory
import U1.T_2
import U1.U_2
import W.j0_2

/**
 * Shared utility functions: prayer time calculation, reflection helpers, key event dispatch
 * and Compose screen content.
 */
abstract class AppHelpers {
    /**
     * Subclasses implement these offset, margin and threshold members. Nothing in the companion
     * object calls them, so they can change without touching the helpers below.
     */
    abstract fun getCoordinatorInset(parent: CoordinatorLayout): Int
    abstract fun getEdgeOffset(): Int
    abstract fun isBeyondThreshold(value: Float): Boolean
    abstract fun acceptsView(view: View): Boolean
    abstract fun isPastThreshold(first: Float, second: Float): Boolean
    abstract fun onMessage(message: com.google.firebase.messaging.r_2, callback: je.g_2)
    abstract fun shouldSettle(view: View, velocity: Float): Boolean
    abstract fun lookup(key: String): je.j_2
    abstract fun setMargin(params: ViewGroup.MarginLayoutParams, margin: Int)
    abstract fun setMargins(params: ViewGroup.MarginLayoutParams, first: Int, second: Int)
    abstract fun getMargin(params: ViewGroup.MarginLayoutParams): Int
    abstract fun valueAt(position: Int): Float
    abstract fun getOppositeMargin(params: ViewGroup.MarginLayoutParams): Int
    abstract fun getMinOffset(): Int
    abstract fun getMaxOffset(): Int
    abstract fun getHiddenOffset(): Int
    abstract fun getExpandedOffset(): Int
    abstract fun getViewOffset(view: View): Int

    companion object {
        /**
         * Set after the first attempt to find onMenuKeyEvent, whether or not it was found, so a
         * missing method is never looked up again. The method comes from the class of the first
         * action bar seen, and later calls reuse it for any action bar.
         */
        @JvmField
        var menuKeyLookupDone = false

        /**
         * Holds the result of that lookup. It stays null when the method does not exist, and
         * dispatchKeyEvent then skips the action bar step for the menu key.
         */
        @JvmField
        var onMenuKeyEventMethod: Method? = null

        /**
         * Once-only flag for the reflective lookup of Dialog's mOnKeyListener field, set after
         * both success and NoSuchFieldException.
         */
        @JvmField
        var onKeyListenerLookupDone = false

        /**
         * Accessible handle to Dialog.mOnKeyListener, or null when the field could not be found;
         * in that case every dialog is treated as having no key listener.
         */
        @JvmField
        var onKeyListenerField: Field? = null

        /**
         * Folds the high 32 bits into the low 32 with xor and then truncates, the same formula as
         * Long.hashCode. Example: for 0x1_0000_0002, ushr 32 gives 1, xor gives 0x1_0000_0003, and
         * toInt keeps 3. Negative inputs work too, because ushr shifts in zeros.
         */
        @JvmStatic
        fun hashLong(value: Long) = (value xor (value ushr 32)).toInt()

        /**
         * Calls method on receiver and returns its result, or null on any failure. A non-null
         * receiver is first cast to clazz, so a receiver of the wrong type throws
         * ClassCastException, which the outer catch handles. A null receiver is passed through
         * unchanged, as a static call needs.
         */
        @JvmStatic
        fun invokeMethod(clazz: Class<*>, receiver: Any?, method: Method, vararg args: Any?): Any? {
            // When z9.a_2.b returns true for this class, nothing is invoked and null comes back.
            // The same guard opens findClass, findDeclaredMethod and findMethod.
            if (z9.a_2.b(AppHelpers::class.java)) {
                return null
            }
            return try {
                val target = if (receiver != null) clazz.cast(receiver) else receiver
                try {
                    // The spread passes a copy of args. An exception thrown by the target arrives
                    // wrapped in InvocationTargetException and is dropped, so callers cannot tell
                    // it apart from a method that returned null.
                    method.invoke(target, *args.copyOf())
                } catch (ignored: IllegalAccessException) {
                    null
                } catch (ignored: InvocationTargetException) {
                    null
                }
            } catch (th: Throwable) {
                // Any other throwable, including the cast failure above, is passed to z9.a_2.a
                // with this class before null is returned.
                z9.a_2.a(AppHelpers::class.java, th)
                null
            }
        }

        /**
         * Looks for every entry in i4.c_2.c whose a field equals the name, and returns true as
         * soon as one match reports true from a() or b().
         */
        @JvmStatic
        fun isFeatureSupported(feature: String): Boolean {
            val featureInternals = i4.t_2.a
            // Iterates through a read-only view, so this loop cannot alter the shared set.
            val features: Collection<*> = Collections.unmodifiableSet(i4.c_2.c)
            val matches = HashSet<i4.k_2>()
            for (item in features as Collection<i4.k_2>) {
                if ((item as i4.c_2).a.equals(feature)) {
                    matches.add(item)
                }
            }
            // An unknown name is an error rather than a false answer: the caller gets a
            // RuntimeException naming the feature.
            if (matches.isEmpty()) {
                throw RuntimeException("Unknown feature " + feature)
            }
            // Several entries may share a name. One positive entry is enough, and false comes back
            // only when every match answers false to both checks.
            for (item in matches) {
                val apiFeature = item as i4.c_2
                if (apiFeature.a() || apiFeature.b()) {
                    return true
                }
            }
            return false
        }

        /**
         * Returns a new Typeface with its weight shifted by the system font-weight adjustment, or
         * null when no adjustment applies, in which case the caller keeps its original face.
         */
        @JvmStatic
        fun adjustFontWeight(config: Configuration, face: Typeface?): Typeface? {
            // Configuration.fontWeightAdjustment exists only from API 31. Int.MAX_VALUE is the
            // platform's undefined value and 0 means no change, and both lead to null.
            if (Build.VERSION.SDK_INT < 31 || config.fontWeightAdjustment == Int.MAX_VALUE || config.fontWeightAdjustment == 0) {
                return null
            }
            // A null face also yields null. The weight is clamped to 1..1000 and italic is kept.
            // Example: weight 400 with adjustment 300 gives 700, while 900 with 300 would be 1200
            // and is clamped to 1000.
            return face?.let {
                Typeface.create(it, clampInt(config.fontWeightAdjustment + it.weight, 1, 1000), it.isItalic)
            }
        }

        /**
         * Returns a value from the packet at startPosition only when the header read by packet.h()
         * passes every check; every rejected case returns -9223372036854775807.
         */
        @JvmStatic
        fun readPcrFromPacket(packet: y2.q_2, startPosition: Int, pcrPid: Int): Long {
            packet.G(startPosition)
            // If packet.a() is below 5, the method stops here with the same value that every other
            // rejection returns.
            if (packet.a() < 5) {
                return -9223372036854775807L
            }
            val header = packet.h()
            // Rejects the packet in any of these cases: bit 23 of the header (8388608) is set; the
            // 13-bit field in bits 8 to 20 differs from pcrPid; bit 5 is clear; packet.u() or
            // packet.a() is below 7; or bit 4 of packet.u() is clear. The || chain stops at the
            // first failing test.
            return if (header and 8388608 != 0 || header shr 8 and 8191 != pcrPid || header shr 5 and 1 == 0 || packet.u() < 7 || packet.a() < 7 || packet.u() and 16 != 16) {
                -9223372036854775807L
            } else {
                // Six bytes are read, but only the first five contribute. Bytes 0 to 3 fill bits
                // 32 down to 1, and the top bit of byte 4 becomes bit 0. Example: bytes 00 00 00
                // 01 80 give (1 shl 1) or 1 = 3. Masking each byte with 255 prevents sign
                // extension of negative bytes.
                val bytes = ByteArray(6)
                packet.f(bytes, 0, 6)
                (bytes[0].toLong() and 255) shl 25 or ((bytes[1].toLong() and 255) shl 17) or ((bytes[2].toLong() and 255) shl 9) or ((bytes[3].toLong() and 255) shl 1) or ((bytes[4].toLong() and 255) shr 7)
            }
        }

        /**
         * Passes three lambdas wrapped by n0.d_2.e, plus container color z0.q_2.e, to a.a_2.a;
         * they are built from course, the two actions, scrollState and a derived value. Unlike the
         * other screen functions, it never tests changed or calls composer.y(), so its body runs
         * on every call.
         */
        @JvmStatic
        fun CourseScreen(
            course: Course,
            onPrimaryAction: Function0<*>,
            onSecondaryAction: Function0<*>,
            composer: f0.o_2,
            changed: Int
        ) {
            composer.W(-1127593667)
            val scrollState = G_2.a(composer)
            composer.U(-1511441852)
            // The ScrollDerivedLambda wrapper is built only when composer.I() returns the
            // identical f0.k_2.a object, so it is created once, captures this scrollState, and is
            // reused afterwards.
            var derived = composer.I()
            if (derived === f0.k_2.a) {
                derived = f0.b_2.q(ScrollDerivedLambda(scrollState, 1))
                composer.f0(derived)
            }
            val scrolledState = derived as U0_2
            composer.p(false)
            val containerColor = z0.q_2.e
            a.a_2.a(
                null, false, n0.d_2.e(1086622069, CourseContentLambda(course, onPrimaryAction, scrolledState, 7), composer),
                n0.d_2.e(1008631798, CourseActionLambda(onSecondaryAction, 8), composer), null, null, containerColor, null,
                n0.d_2.e(618680443, CourseBodyLambda(7, scrollState, course), composer), composer, 102239616, 179
            )
            // When composer.r() returns an object, its d field gets a CourseScreenRestartLambda
            // holding the caller's changed flags and the three arguments.
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = CourseScreenRestartLambda(changed, 8, course, onPrimaryAction, onSecondaryAction)
            }
        }

        @JvmStatic
        fun ProgressBar(
            modifier: s0.p_2,
            color: Long,
            strokeWidth: Float,
            segmentLength: Float,
            segmentSpacing: Float,
            progress: Float,
            direction: ProgressDirection,
            composer: f0.o_2,
            changed: Int
        ) {
            var appliedStrokeWidth = strokeWidth
            var appliedSegmentLength = segmentLength
            var appliedSegmentSpacing = segmentSpacing
            composer.W(118097795)
            // Each tracked argument owns a three-bit group in changed. When the caller left the
            // group at zero, the code asks composer.g (modifier), composer.f (color) or composer.d
            // (progress) and stores the higher code on true: 4 or 2, 32 or 16, 131072 or 65536.
            val dirty = if ((changed and 0xe) == 0) {
                changed or (if (composer.g(modifier)) 4 else 2)
            } else {
                changed
            }
            // The constants 0x6d80 and 0x180000 fill the groups of the remaining arguments without
            // consulting the composer.
            val dirty1 = (if ((changed and 0x70) == 0) dirty or (if (composer.f(color)) 32 else 16) else dirty) or 0x6d80
            val dirty2 = (if ((changed and 0x70000) == 0) dirty1 or (if (composer.d(progress)) 131072 else 65536) else dirty1) or 0x180000
            val appliedDirection: ProgressDirection
            // The body is skipped, and composer.O() called, only when the masked bits equal 599186
            // and composer.y() is true; in that case the caller's direction goes into the restart
            // lambda.
            if ((0x2db6db and dirty2) == 599186 && composer.y()) {
                composer.O()
                appliedDirection = direction
            } else {
                appliedDirection = ProgressDirection.Horizontal
                composer.U(1013796851)
                // invalid is 1 when any checked group holds its higher code. Together with the
                // identity test against f0.k_2.a, it decides whether the stored drawer is
                // replaced.
                val invalid = (if ((0x70000 and dirty2) == 131072) 1 else 0) or
                    ((if ((dirty2 and 0x1c00) == 2048) 1 else 0) or (if ((0xe000 and dirty2) == 16384) 1 else 0)) or
                    (if ((0x380000 and dirty2) == 1048576) 1 else 0) or (if ((dirty2 and 0x70) == 32) 1 else 0) or
                    (if ((dirty2 and 0x380) != 256) 0 else 1)
                var remembered = composer.I()
                if (invalid != 0 || remembered === f0.k_2.a) {
                    remembered = DashedProgressDrawer(10.0f, 10.0f, progress, appliedDirection, color, 2.0f)
                    composer.f0(remembered)
                }
                val onDraw = remembered as Function1<*, *>
                composer.p(false)
                J0.c_2.b(modifier, onDraw, composer, dirty2 and 0xe)
                appliedStrokeWidth = 2.0f
                appliedSegmentLength = 10.0f
                appliedSegmentSpacing = 10.0f
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = ProgressBarRestartLambda(
                    modifier, color, appliedStrokeWidth, appliedSegmentLength, appliedSegmentSpacing, progress,
                    appliedDirection, changed
                )
            }
        }

        /**
         * Builds a column holding a row of weekday titles and a pager of month pages. A month
         * cache and the last page number are kept across calls. Three effect objects are passed to
         * f0.b_2.f, one each alongside pagerState, isHijri and selectedDate.
         */
        @JvmStatic
        fun CalendarContent(
            uiState: CalendarUiState,
            days: List<*>,
            onDayClick: Function2<*, *, *>,
            onMonthChanged: Ke.c_2,
            composer: f0.o_2,
            changed: Int
        ) {
            composer.W(1835312303)
            // uiState uses group 0xe, onDayClick 0x380 and onMonthChanged 0x1c00. days has no
            // group, so a new days list on its own never marks anything here as changed.
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.g(uiState)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.i(onDayClick)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.i(onMonthChanged)) 2048 else 1024)
            }
            // Today's date is read on every call and shared by the date effect and the month
            // pages, so a call after midnight uses the new day.
            val date = LocalDate.now()
            val pagerState = O_2.b(1073741823, PageCountLambda(11), composer, 390, 2)
            val isHijri = uiState.mode == CalendarMode.HIJRI
            composer.U(-1659359576)
            var monthCache = composer.I()
            val empty = f0.k_2.a
            // The LinkedHashMap is wrapped by f0.b_2.t and stored once. The page effect, the mode
            // effect and MonthPageContent all receive the same instance.
            if (monthCache === empty) {
                monthCache = f0.b_2.t(LinkedHashMap<Any?, Any?>())
                composer.f0(monthCache)
            }
            val daysByMonth = monthCache as W_2
            composer.p(false)
            composer.U(-1659356383)
            var pageCounter = composer.I()
            // The c0_2 counter starts at 0, is created only once, and is shared by the page and
            // mode effects.
            if (pageCounter === empty) {
                pageCounter = c0_2(0)
                composer.f0(pageCounter)
            }
            val lastPage = pageCounter as c0_2
            composer.p(false)
            composer.U(-1659353779)
            val pagerChanged = composer.g(pagerState)
            val monthCallbackBits = dirty and 0x1c00
            // The page effect is rebuilt when composer.g(pagerState) is true or the onMonthChanged
            // group equals 2048, the code set above when composer.i flagged that callback. A new
            // onDayClick never rebuilds it.
            val pageEffectInvalid = pagerChanged or (monthCallbackBits == 2048)
            var pageEffect = composer.I()
            if (pageEffectInvalid || pageEffect === empty) {
                val effect = PagerPageEffect(pagerState, onMonthChanged, daysByMonth, lastPage, null)
                composer.f0(effect)
                pageEffect = effect
            }
            val onPageChanged = pageEffect as Function2<*, *, *>
            composer.p(false)
            f0.b_2.f(composer, pagerState, onPageChanged)
            composer.U(-1659336157)
            // Only a flagged onMonthChanged rebuilds the mode effect. A change between Hijri and
            // another mode reaches it through the isHijri value passed to f0.b_2.f.
            val modeEffectInvalid = if (monthCallbackBits == 2048) 1 else 0
            var modeEffect = composer.I()
            if (modeEffectInvalid != 0 || modeEffect === empty) {
                modeEffect = CalendarModeEffect(onMonthChanged, daysByMonth, lastPage, null)
                composer.f0(modeEffect)
            }
            val onModeChanged = modeEffect as Function2<*, *, *>
            composer.p(false)
            f0.b_2.f(composer, isHijri, onModeChanged)
            // A fresh SelectedDateEffect is created on every call and captures uiState, today and
            // pagerState directly.
            val dateEffect = SelectedDateEffect(uiState, date, pagerState, null)
            f0.b_2.f(composer, uiState.selectedDate, dateEffect)
            val centerHorizontally = s0.c_2.n
            val columnArrangement = I.l_2.c
            val emptyModifier = s0.m.a
            val fillElement = androidx.compose.foundation.layout.c_2.c
            // The column and the row repeat one sequence: read composer.P and composer.m(), call
            // composer.Y(), then either composer.l(nodeFactory) when composer.O is set or
            // composer.i0() otherwise. Policy, locals and modifier are then applied through
            // f0.b_2.z. The key hash is applied only when composer.O is set or composer.I()
            // differs from it.
            val columnPolicy = x_2.a(columnArrangement, centerHorizontally, composer, 54)
            val columnKeyHash = composer.P
            val columnLocals = composer.m()
            val columnModifier = s0.a_2.d(composer, fillElement)
            R0.j_2.X7.javaClass
            val nodeFactory = R0.i_2.b
            composer.Y()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.i0()
            }
            val setMeasurePolicy = R0.i_2.e
            f0.b_2.z(composer, columnPolicy, setMeasurePolicy)
            val setLocals = R0.i_2.d
            f0.b_2.z(composer, columnLocals, setLocals)
            val setKeyHash = R0.i_2.f
            if (composer.O || composer.I() != columnKeyHash) {
                L3.a_2.v(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = R0.i_2.c
            f0.b_2.z(composer, columnModifier, setModifier)
            val rowModifierBase = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f)
            val rowPolicy = b0_2.a(I.l_2.g, s0.c_2.j, composer, 6)
            val rowKeyHash = composer.P
            val rowLocals = composer.m()
            val rowModifier = s0.a_2.d(composer, rowModifierBase)
            composer.Y()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.i0()
            }
            f0.b_2.z(composer, rowPolicy, setMeasurePolicy)
            f0.b_2.z(composer, rowLocals, setLocals)
            if (composer.O || composer.I() != rowKeyHash) {
                L3.a_2.v(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            f0.b_2.z(composer, rowModifier, setModifier)
            composer.U(1754112955)
            // Weekday header
            for (option in CalendarOption.entries) {
                // Each title is looked up from option.titleRes and upper-cased, giving one header
                // cell per CalendarOption entry in declaration order.
                val title = a.a_2.F(option.titleRes, composer).uppercase()
                if (!(1.0f > 0.0)) {
                    J.a_2.a("invalid weight; must be greater than zero")
                }
                // Every cell gets weight 1.0 with fill enabled, so the row splits its width
                // equally among the entries.
                val weightElement = LayoutWeightElement(kotlin.ranges.b_2.c(1.0f, Float.MAX_VALUE), true)
                val style = TextStyleFactory.create(16, 400, 4, z0.m.d(4285887861L))
                D1_2.b(
                    title, weightElement, 0L, 0L, null, null, null, 0L, null, n1.k_2(3), 0L, 0, false, 0, 0, null, style,
                    composer, 0, 0, 65020
                )
            }
            composer.p(false)
            composer.p(true)
            I.c_2.b(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, 16.0f))
            // The page content is a MonthPageContent built from isHijri, today, uiState, days, the
            // shared month cache and onDayClick. It shares pagerState with the page and date
            // effects.
            SharedHelpers.Pager(
                pagerState, A_2.a(emptyModifier, 1.0f), null, null, 3, 0.0f, null, null, false, false, null, null, null, null,
                n0.d_2.e(2039690584, MonthPageContent(isHijri, date, uiState, days, daysByMonth, onDayClick), composer),
                composer, 24576, 24576, 16364
            )
            composer.p(true)
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = CalendarRestartLambda(changed, 6, uiState, days, onMonthChanged, onDayClick)
            }
        }

        /**
         * Builds a LifecycleObserverLambda from owner, onEvent and onCleanup and passes it with
         * owner to f0.b_2.d.
         */
        @JvmStatic
        fun LifecycleEffect(
            owner: androidx.lifecycle.D_2,
            onEvent: Function1<*, *>,
            onCleanup: Function0<*>,
            composer: f0.o_2,
            changed: Int
        ) {
            composer.W(-1868327245)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.i(owner)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(onEvent)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.i(onCleanup)) 256 else 128)
            }
            // Skipped when all three groups hold their lower codes and bit 0 is clear, and
            // composer.y() is true. For example, 2 or 16 or 128 gives 146 after masking with 0x93.
            if ((dirty and 0x93) == 146 && composer.y()) {
                composer.O()
            } else {
                // The observer is rebuilt when onEvent or onCleanup carries its higher code, or
                // when composer.i(owner) is true. That owner comparison runs on every pass,
                // whatever the owner's bits hold.
                val invalid = ((dirty and 0x70) == 32) or composer.i(owner) or ((dirty and 0x380) == 256)
                var remembered = composer.I()
                if (invalid || remembered === f0.k_2.a) {
                    remembered = LifecycleObserverLambda(owner, onEvent, onCleanup, 19)
                    composer.f0(remembered)
                }
                f0.b_2.d(owner, remembered as Function1<*, *>, composer)
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = LifecycleRestartLambda(owner, onEvent, onCleanup, changed, 7)
            }
        }

        /**
         * Assembles a horizontal pager from objects stored in the composer. These are a page count
         * and a current page taken from state, an item provider built from pageContent and key, a
         * coroutine scope, a measure policy, a semantics state, fling handling, a bring-into-view
         * spec and, when scrolling is enabled, a beyond-bounds helper. Each object is rebuilt only
         * when one of the inputs it captures is flagged or compares unequal. The parts are joined
         * into one modifier chain for M.A_2.a.
         */
        @JvmStatic
        fun PagerContent(
            modifier: s0.p_2,
            state: N.e_2,
            contentPadding: I.W_2,
            reverseLayout: Boolean,
            flingBehavior: F.h_2,
            userScrollEnabled: Boolean,
            overscrollEffect: C.n,
            beyondViewportPageCount: Int,
            pageSpacing: Float,
            pageSize: N.m,
            nestedScrollConnection: K0.a_2,
            key: Function1<*, *>,
            verticalAlignment: s0.g_2,
            snapPosition: F.m,
            pageContent: n0.c_2,
            composer: f0.o_2,
            changed: Int,
            changed1: Int
        ) {
            // Orientation is fixed to Horizontal and horizontal alignment to s0.c_2.n. Both still
            // take part in the change bits like ordinary arguments.
            val orientation = u0_2.Horizontal
            val centerHorizontally = s0.c_2.n
            composer.W(1125194810)
            // Each argument has a three-bit group. The first ten land in dirtyA, from modifier at
            // 0x6 up to pageSpacing at 0x30000000, and the next seven land in dirtyB from changed1
            // in the same layout.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.g(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(contentPadding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(reverseLayout)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.g(orientation)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.g(flingBehavior)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.h(userScrollEnabled)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.g(overscrollEffect)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.e(beyondViewportPageCount)) 67108864 else 33554432)
            }
            val dirtyA = if ((changed and 0x30000000) == 0) dirty or (if (composer.d(pageSpacing)) 536870912 else 268435456) else dirty
            var dirtyB = if ((changed1 and 6) == 0) {
                changed1 or (if (composer.g(pageSize)) 4 else 2)
            } else {
                changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirtyB = dirtyB or (if (composer.i(nestedScrollConnection)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirtyB = dirtyB or (if (composer.i(key)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirtyB = dirtyB or (if (composer.g(centerHorizontally)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirtyB = dirtyB or (if (composer.g(verticalAlignment)) 16384 else 8192)
            }
            if ((changed1 and 0x30000) == 0) {
                dirtyB = dirtyB or (if (composer.g(snapPosition)) 131072 else 65536)
            }
            if ((changed1 and 0x180000) == 0) {
                dirtyB = dirtyB or (if (composer.i(pageContent)) 1048576 else 524288)
            }
            // The body runs when composer.L agrees. Its second argument is true unless both masked
            // values equal the constants produced when every group holds its lower code.
            if (composer.L(dirtyA and 1, (dirtyA and 0x12492493) != 306783378 || (0x92493 and dirtyB) != 599186)) {
                // A negative beyondViewportPageCount is passed to H.a_2.a with the offending value
                // in the message before the rest runs.
                if (beyondViewportPageCount < 0) {
                    H.a_2.a("beyondViewportPageCount should be greater than or equal to 0, you selected " + beyondViewportPageCount)
                }
                // stateBits equal to 32 means state carried its higher code. That alone rebuilds
                // the page count, current page, fling and bring-into-view objects.
                val stateBits = dirtyA and 0x70
                val pageCountInvalid = if (stateBits == 32) 1 else 0
                var pageCountRemembered = composer.I()
                val empty = f0.k_2.a
                if (pageCountInvalid != 0 || pageCountRemembered === empty) {
                    pageCountRemembered = N.g_2(state, 1)
                    composer.f0(pageCountRemembered)
                }
                val pageCount = pageCountRemembered as Function0<*>
                val shiftedA = dirtyA shr 3
                val stateShifted = shiftedA and 0xe
                val shiftedB = dirtyB shr 15
                // Repacks three groups into one mask: state moves down 3 bits into 0xe,
                // pageContent moves down 15 bits into 0x70, and key stays in 0x380.
                val itemDirty = stateShifted or (shiftedB and 0x70) or (dirtyB and 0x380)
                val contentState = f0.b_2.y(pageContent, composer)
                val keyState = f0.b_2.y(key, composer)
                // This is the group test used throughout. For a group masked by 0xe, 0 xor 6 = 6 >
                // 4, so a group left at zero asks composer.g(state). 2 xor 6 = 4 and 6 xor 6 = 0
                // skip the comparison. (group and 6) == 4 counts a higher code of 4 as changed
                // without asking.
                val stateInvalid = (((itemDirty and 0xe) xor 6) > 4 && composer.g(state)) || (itemDirty and 6) == 4
                val providerInvalid = composer.g(contentState) or stateInvalid or composer.g(keyState) or composer.g(pageCount)
                var providerRemembered = composer.I()
                // The provider is built in layers. E.h_2 combines the content and key values with
                // the page count, and B.f_2 wraps that with state, each through f0.b_2.p with
                // policy S_2.d. K.k_2 then references the value getter of the result.
                if (providerInvalid || providerRemembered === empty) {
                    f0.b_2.w()
                    val policy = S_2.d
                    val intervalContent = f0.b_2.p(policy, E.h_2(contentState, keyState, pageCount, 3))
                    f0.b_2.w()
                    val valueHolderClass = U0_2::class.java
                    val itemProvider = f0.b_2.p(policy, B.f_2(11, intervalContent, state))
                    providerRemembered = K.k_2(0, 2, valueHolderClass, itemProvider, "value", "getValue()Ljava/lang/Object;")
                    composer.f0(providerRemembered)
                }
                val itemProviderLambda = providerRemembered as Re.l_2
                var scopeRemembered = composer.I()
                // The coroutine scope is created once and never rebuilt; the measure policy and
                // the N.t_2 scroll handler both receive it.
                if (scopeRemembered === empty) {
                    scopeRemembered = f0.b_2.n(kotlin.coroutines.h_2.a, composer)
                    composer.f0(scopeRemembered)
                }
                val coroutineScope = scopeRemembered as Ue.C_2
                val currentPageInvalid = if (stateBits == 32) 1 else 0
                var currentPageRemembered = composer.I()
                if (currentPageInvalid != 0 || currentPageRemembered === empty) {
                    currentPageRemembered = N.g_2(state, 0)
                    composer.f0(currentPageRemembered)
                }
                val currentPage = currentPageRemembered as Function0<*>
                val shiftedA9 = dirtyA shr 9
                val shiftedB15 = dirtyB shl 15
                // Gathers every group the measure policy depends on into one mask. dirtyA's low 16
                // bits hold modifier through orientation. beyondViewportPageCount and pageSpacing
                // are shifted down 9 bits to 0x70000 and 0x380000. pageSize is shifted up 21 bits
                // to 0x1c00000, and centerHorizontally and verticalAlignment up 15 bits to
                // 0xe000000 and 0x70000000.
                val measureDirty = (dirtyA and 0xfff0) or (shiftedA9 and 0x70000) or (shiftedA9 and 0x380000) or
                    ((dirtyB shl 21) and 0x1c00000) or (shiftedB15 and 0xe000000) or (shiftedB15 and 0x70000000)
                val measureInvalid1 = ((((measureDirty and 0x70) xor 0x30) > 32 && composer.g(state)) || (measureDirty and 0x30) == 32) or
                    ((((measureDirty and 0x380) xor 0x180) > 256 && composer.g(contentPadding)) || (measureDirty and 0x180) == 256) or
                    ((((measureDirty and 0x1c00) xor 0xc00) > 2048 && composer.h(reverseLayout)) || (measureDirty and 0xc00) == 2048) or
                    ((((0xe000 and measureDirty) xor 0x6000) > 16384 && composer.g(orientation)) || (measureDirty and 0x6000) == 16384)
                val measureInvalid2 = ((((measureDirty and 0xe000000) xor 0x6000000) > 67108864 && composer.g(centerHorizontally)) || (measureDirty and 0x6000000) == 67108864) or
                    measureInvalid1 or
                    ((((measureDirty and 0x70000000) xor 0x30000000) > 536870912 && composer.g(verticalAlignment)) || (measureDirty and 0x30000000) == 536870912) or
                    ((((measureDirty and 0x380000) xor 0x180000) > 1048576 && composer.d(pageSpacing)) || (measureDirty and 0x180000) == 1048576) or
                    ((((measureDirty and 0x1c00000) xor 0xc00000) > 8388608 && composer.g(pageSize)) || (measureDirty and 0xc00000) == 8388608)
                // snapPosition is tested straight from shiftedB, and currentPage and
                // coroutineScope are compared on every pass, so a change in any of them also
                // rebuilds N.z_2.
                val measureInvalid3 = ((((shiftedB and 0xe) xor 6) > 4 && composer.g(snapPosition)) || (shiftedB and 6) == 4) or
                    measureInvalid2 or composer.g(currentPage) or
                    ((((measureDirty and 0x70000) xor 0x30000) > 131072 && composer.e(beyondViewportPageCount)) || (measureDirty and 0x30000) == 131072) or
                    composer.g(coroutineScope)
                var measureRemembered = composer.I()
                if (measureInvalid3 || measureRemembered === empty) {
                    // N.z_2 receives state, padding, reverseLayout, spacing, page size, the
                    // provider, current page, vertical alignment, beyond-viewport count, snap
                    // position and scope. centerHorizontally and orientation only decide whether
                    // it is rebuilt.
                    measureRemembered = N.z_2(
                        state, contentPadding, reverseLayout, pageSpacing, pageSize, itemProviderLambda, currentPage,
                        verticalAlignment, beyondViewportPageCount, snapPosition, coroutineScope
                    )
                    composer.f0(measureRemembered)
                }
                val measurePolicy = measureRemembered as Function2<*, *, *>
                val vertical = u0_2.Vertical
                val semanticsStateInvalid = ((stateShifted xor 6) > 4 && composer.g(state)) || (shiftedA and 6) == 4
                // composer.h(false) is evaluated on every pass with a constant. The semantics
                // state is also rebuilt whenever state's group is flagged or compares unequal.
                val semanticsInvalid = composer.h(false) or semanticsStateInvalid
                var semanticsRemembered = composer.I()
                if (semanticsInvalid || semanticsRemembered === empty) {
                    semanticsRemembered = K.e_2(state, false, 1)
                    composer.f0(semanticsRemembered)
                }
                val semanticState = semanticsRemembered as Q_2
                // Only higher codes count here: the object is rebuilt when state or flingBehavior
                // (group 0x70000 of dirtyA) is flagged. Groups left at zero trigger no comparison.
                val flingInvalid = (if (stateBits == 32) 1 else 0) or (if ((dirtyA and 0x70000) == 131072) 1 else 0)
                var flingRemembered = composer.I()
                if (flingInvalid != 0 || flingRemembered === empty) {
                    flingRemembered = N.Q_2(flingBehavior, state)
                    composer.f0(flingRemembered)
                }
                val pagerFling = flingRemembered as N.Q_2
                // The value returned by composer.k(E.f_2.a) is compared on every pass, so a
                // different value rebuilds N.o_2 even when state is unchanged.
                val bringIntoView = composer.k(E.f_2.a) as E.c_2
                val bringInvalid = (stateBits == 32) or composer.g(bringIntoView)
                var bringRemembered = composer.I()
                if (bringInvalid || bringRemembered === empty) {
                    bringRemembered = N.o_2(state, bringIntoView)
                    composer.f0(bringRemembered)
                }
                val bringSpec = bringRemembered as N.o_2
                val emptyModifier = s0.m.a
                val beyondModifier: s0.p_2
                // Only with user scrolling enabled is an N.n object built and turned into a
                // modifier; otherwise emptyModifier takes its place in the chain.
                if (userScrollEnabled) {
                    composer.U(1935359245)
                    // beyondDirty combines state's group with beyondViewportPageCount's group,
                    // which dirtyA shr 21 brings to 0x70, so a change in either rebuilds N.n.
                    val beyondDirty = stateShifted or ((dirtyA shr 21) and 0x70)
                    val beyondStateInvalid = if ((((beyondDirty and 0xe) xor 6) > 4 && composer.g(state)) || (beyondDirty and 6) == 4) 1 else 0
                    val beyondInvalid = (if ((((beyondDirty and 0x70) xor 0x30) <= 32 || !composer.e(beyondViewportPageCount)) && (beyondDirty and 0x30) != 32) 0 else 1) or beyondStateInvalid
                    var beyondRemembered = composer.I()
                    if (beyondInvalid != 0 || beyondRemembered === empty) {
                        beyondRemembered = N.n(state, beyondViewportPageCount)
                        composer.f0(beyondRemembered)
                    }
                    beyondModifier = androidx.compose.foundation.lazy.layout.a_2.a(beyondRemembered as N.n, state.w, reverseLayout, orientation)
                    composer.p(false)
                } else {
                    composer.U(1935788068)
                    composer.p(false)
                    beyondModifier = emptyModifier
                }
                // The chain starts from the caller's modifier plus state.z and state.x. Next come
                // the a_2.b modifier with the provider and semantics state, then the Z0.k_2
                // modifier when scrolling is enabled, then the beyond-bounds modifier. After those
                // come a_2.k with fling, overscroll and bring spec, an L0.D_2 modifier, and
                // finally nestedScrollConnection.
                val semanticsModifier = androidx.compose.foundation.lazy.layout.a_2.b(
                    modifier.e(state.z).e(state.x), itemProviderLambda, semanticState, orientation, userScrollEnabled, reverseLayout
                )
                // M.A_2.a receives the provider, the complete modifier, state.v and the stored
                // measure policy.
                M.A_2.a(
                    itemProviderLambda,
                    androidx.compose.ui.input.nestedscroll.a_2.a(
                        androidx.compose.foundation.a_2.k(
                            (if (userScrollEnabled) semanticsModifier.e(Z0.k_2.a(emptyModifier, false, N.t_2(false, state, coroutineScope)))
                            else semanticsModifier.e(emptyModifier)).e(beyondModifier),
                            state, orientation, userScrollEnabled, reverseLayout, pagerFling, state.r, false, overscrollEffect, bringSpec
                        ).e(L0.D_2.a(emptyModifier, state, B8.o_2(state, 4))),
                        nestedScrollConnection, null
                    ),
                    state.v, measurePolicy, composer, 0
                )
            } else {
                composer.O()
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = N.f_2(
                    modifier, state, contentPadding, reverseLayout, flingBehavior, userScrollEnabled, overscrollEffect,
                    beyondViewportPageCount, pageSpacing, pageSize, nestedScrollConnection, key, verticalAlignment,
                    snapPosition, pageContent, changed, changed1
                )
            }
        }

        /**
         * Builds two provided values, contentColor and an absolute elevation, and passes them to
         * f0.b_2.b with content built by j0_2. j0_2 also receives modifier, shape, color, border,
         * interactionSource, enabled and onClick.
         */
        @JvmStatic
        fun ClickableSurface(
            onClick: Function0<*>,
            modifier: s0.p_2,
            enabled: Boolean,
            shape: z0.J_2,
            color: Long,
            contentColor: Long,
            border: Ef.b_2,
            elevation: Float,
            interactionSource: G.k_2,
            content: n0.c_2,
            composer: f0.o_2,
            changed: Int
        ) {
            composer.W(1560876237)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.i(onClick)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(enabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(shape)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.f(color)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.f(contentColor)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.g(border)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.d(elevation)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.g(interactionSource)) 67108864 else 33554432)
            }
            // The ten argument groups are folded into the mask inline. The body is skipped only
            // when every group holds its lower code and composer.y() is true.
            if (((if ((0x30000000 and changed) == 0) dirty or (if (composer.i(content)) 536870912 else 268435456) else dirty) and 0x12492493) == 306783378 &&
                composer.y()
            ) {
                composer.O()
            } else {
                composer.Q()
                // When bit 0 of changed is set and composer.x() returns false, composer.O() is
                // called before the body continues.
                if ((changed and 1) != 0 && !composer.x()) {
                    composer.O()
                }
                composer.q()
                val provided = arrayOfNulls<o0>(2)
                val elevationLocal = W.O_2.b
                // Adds this surface's elevation to the value read from W.O_2.b. With an inherited
                // 2.0 and elevation 4.0, provided[1] carries 6.0, so nested surfaces accumulate
                // elevation.
                val absoluteElevation = (composer.k(elevationLocal) as o1.f_2).a + elevation
                provided[0] = W.B_2.a.a(z0.q_2(contentColor))
                provided[1] = elevationLocal.a(o1.f_2(absoluteElevation))
                f0.b_2.b(
                    provided,
                    n0.d_2.e(
                        2031491085,
                        j0_2(modifier, shape, color, absoluteElevation, border, elevation, interactionSource, enabled, onClick, content),
                        composer
                    ),
                    composer, 56
                )
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = W.k0_2(onClick, modifier, enabled, shape, color, contentColor, border, elevation, interactionSource, content, changed)
            }
        }

        /**
         * Returns f when a is below f, f2 when a is above f2, and a otherwise; clampFloat(5, 0, 3)
         * is 3. The lower bound is tested first, so if f exceeds f2, a value below f still returns
         * f. A NaN input fails both comparisons and comes back unchanged.
         */
        @JvmStatic
        fun clampFloat(a: Float, f: Float, f2: Float): Float {
            if (a < f) {
                return f
            }
            return if (a > f2) {
                f2
            } else a
        }

        /**
         * Same order of tests for integers: clampInt(-4, 1, 1000) is 1 and clampInt(1200, 1, 1000)
         * is 1000. adjustFontWeight relies on it to keep weights in range.
         */
        @JvmStatic
        fun clampInt(input: Int, min: Int, max: Int): Int {
            if (input < min) {
                return min
            }
            return if (input > max) {
                max
            } else input
        }

        /**
         * Overwrites screenState.state.value with DefaultScreenState and touches nothing else in
         * screenState.
         */
        @JvmStatic
        fun resetState(screenState: ScreenState) {
            screenState.state.value = DefaultScreenState
        }

        /**
         * Copies until read returns a negative value and returns the byte count; neither stream is
         * closed or flushed. Example: a 10-byte stream with bufferSize 4 reads 4, 4 and 2 bytes,
         * then -1, and the result is 10. Only the bytes read in each chunk are written, so a short
         * final read copies no stale buffer bytes.
         */
        @JvmStatic
        fun copyStream(inputStream: InputStream, outputStream: OutputStream, bufferSize: Int): Long {
            val buffer = ByteArray(bufferSize)
            var total = 0L
            var read = inputStream.read(buffer)
            while (read >= 0) {
                outputStream.write(buffer, 0, read)
                total += read.toLong()
                read = inputStream.read(buffer)
            }
            return total
        }

        /**
         * On API 28 and above this always returns false. Below that, it returns true when a view
         * reference is recorded for the event's key code in the view's bookkeeping.
         */
        @JvmStatic
        fun dispatchUnhandledKeyEvent(view: View, event: KeyEvent): Boolean {
            val keyListeners = U_2.a
            val sdk = Build.VERSION.SDK_INT
            var handled = false
            if (sdk < 28) {
                val trackedViews = T_2.d
                // Per-view bookkeeping lives in a T_2 stored in the view's tag under
                // R.id.dispatch_unhandled_key_event_tag. It is created on first use with all three
                // fields null.
                var tagHolder = view.getTag(R.id.dispatch_unhandled_key_event_tag) as T_2?
                var reference: Reference<*>? = null
                if (tagHolder == null) {
                    tagHolder = T_2()
                    tagHolder.a = null
                    tagHolder.b = null
                    tagHolder.c = null
                    view.setTag(R.id.dispatch_unhandled_key_event_tag, tagHolder)
                }
                val lastEvent = tagHolder.c
                // An event identical to the one held weakly in c is ignored, so passing the same
                // KeyEvent twice only acts on the first pass.
                if (lastEvent == null || lastEvent.get() !== event) {
                    tagHolder.c = WeakReference(event)
                    if (tagHolder.b == null) {
                        tagHolder.b = SparseArray()
                    }
                    val capturedKeys = tagHolder.b
                    // Action 1 is KeyEvent.ACTION_UP. A release removes the entry for its key code
                    // from b, while other actions only look it up.
                    if (event.action == 1) {
                        val indexOfKey = capturedKeys.indexOfKey(event.keyCode)
                        if (indexOfKey >= 0) {
                            reference = capturedKeys.valueAt(indexOfKey) as WeakReference<*>
                            capturedKeys.removeAt(indexOfKey)
                        }
                    }
                    if (reference == null) {
                        reference = capturedKeys.get(event.keyCode) as WeakReference<*>?
                    }
                    // A found reference yields true even when its view has been collected or is no
                    // longer attached.
                    if (reference != null) {
                        val target = reference.get() as View?
                        if (target != null && target.isAttachedToWindow) {
                            val listeners = target.getTag(R.id.unhandled_key_listeners) as ArrayList<*>?
                            if (listeners != null) {
                                val last = listeners.size - 1
                                if (last >= 0) {
                                    listeners[last]!!.javaClass
                                    throw ClassCastException()
                                }
                            }
                        }
                        handled = true
                    }
                }
            }
            return handled
        }

        /**
         * Returns false for a null owner, and delegates to owner.superDispatchKeyEvent on API 28
         * and above. Below that, activities and dialogs take their own paths, and any other
         * callback tries the view and then the owner.
         */
        @JvmStatic
        fun dispatchKeyEvent(owner: U1.i_2?, view: View?, callback: Window.Callback?, event: KeyEvent): Boolean {
            var handled = false
            if (owner == null) {
                return false
            }
            if (Build.VERSION.SDK_INT >= 28) {
                return owner.superDispatchKeyEvent(event)
            }
            val dispatcherState: KeyEvent.DispatcherState? = null
            var result = true
            // Activity path: onUserInteraction runs first. The menu key may then go to the action
            // bar, then to the window, then to U_2.c on the decor view, and finally to
            // KeyEvent.dispatch into the activity. result starts true, and only that last step can
            // make it false.
            if (callback is Activity) {
                callback.onUserInteraction()
                val window = callback.window
                if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                    val actionBar = callback.actionBar
                    if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                        // The lookup of onMenuKeyEvent happens only once; the flag is set after
                        // both success and NoSuchMethodException.
                        if (!menuKeyLookupDone) {
                            try {
                                onMenuKeyEventMethod =
                                    actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                            } catch (ignored: NoSuchMethodException) {
                            }
                            menuKeyLookupDone = true
                        }
                        val menuMethod = onMenuKeyEventMethod
                        if (menuMethod != null) {
                            try {
                                // A non-null result becomes handled. Access and invocation
                                // exceptions are dropped and leave handled false, so the event
                                // falls through to the window.
                                val invoked = menuMethod.invoke(actionBar, event)
                                if (invoked != null) {
                                    handled = invoked as Boolean
                                }
                            } catch (ignored: IllegalAccessException) {
                            } catch (ignored: InvocationTargetException) {
                            }
                        }
                        if (handled) {
                            return result
                        }
                    }
                }
                if (!window.superDispatchKeyEvent(event)) {
                    val decorView = window.decorView
                    if (!U_2.c(decorView, event)) {
                        // The decor view's dispatcher state is passed when a decor view exists,
                        // otherwise null. The activity is both the receiver and the target.
                        result = event.dispatch(
                            callback, if (decorView != null) decorView.keyDispatcherState else dispatcherState, callback
                        )
                    }
                }
                return result
            }
            if (callback is Dialog) {
                val dialog = callback
                // The private mOnKeyListener field is found and made accessible once; every later
                // dialog reuses the cached Field.
                if (!onKeyListenerLookupDone) {
                    try {
                        onKeyListenerField = Dialog::class.java.getDeclaredField("mOnKeyListener")
                        onKeyListenerField?.isAccessible = true
                    } catch (ignored: NoSuchFieldException) {
                    }
                    onKeyListenerLookupDone = true
                }
                val keyListenerField = onKeyListenerField
                val dialogListener: DialogInterface.OnKeyListener? = if (keyListenerField != null) {
                    try {
                        keyListenerField.get(dialog) as DialogInterface.OnKeyListener?
                    } catch (ignored: IllegalAccessException) {
                        null
                    }
                } else {
                    null
                }
                // The dialog's own key listener gets the first chance. The event goes on to the
                // window, the decor view check and KeyEvent.dispatch only if that listener is
                // missing or returns false.
                if (dialogListener == null || !dialogListener.onKey(dialog, event.keyCode, event)) {
                    // A dialog without a window makes this line throw.
                    val window = dialog.window!!
                    if (!window.superDispatchKeyEvent(event)) {
                        val decorView = window.decorView
                        if (!U_2.c(decorView, event)) {
                            result = event.dispatch(
                                dialog, if (decorView != null) decorView.keyDispatcherState else dispatcherState, dialog
                            )
                        }
                    }
                }
                return result
            }
            // For any other callback, U_2.c on the given view is tried and then
            // owner.superDispatchKeyEvent. False comes back only when both decline, or when view
            // is null and the owner declines.
            return if (view != null && U_2.c(view, event) || owner.superDispatchKeyEvent(event)) true else handled
        }

        /**
         * Class.forName(String) also initializes the class it finds. A missing class gives null,
         * and other failures go to z9.a_2.a.
         */
        @JvmStatic
        fun findClass(className: String): Class<*>? {
            if (z9.a_2.b(AppHelpers::class.java)) {
                return null
            }
            return try {
                try {
                    Class.forName(className)
                } catch (ignored: ClassNotFoundException) {
                    null
                }
            } catch (th: Throwable) {
                z9.a_2.a(AppHelpers::class.java, th)
                null
            }
        }

        /**
         * getDeclaredMethod sees methods of any visibility declared on clazz itself, but not
         * inherited ones. A missing method gives null.
         */
        @JvmStatic
        fun findDeclaredMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
            if (z9.a_2.b(AppHelpers::class.java)) {
                return null
            }
            return try {
                try {
                    clazz.getDeclaredMethod(methodName, *args)
                } catch (ignored: NoSuchMethodException) {
                    null
                }
            } catch (th: Throwable) {
                z9.a_2.a(AppHelpers::class.java, th)
                null
            }
        }

        /**
         * getMethod finds only public methods, including inherited ones, which sets it apart from
         * findDeclaredMethod; failures are handled the same way.
         */
        @JvmStatic
        fun findMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
            if (z9.a_2.b(AppHelpers::class.java)) {
                return null
            }
            return try {
                try {
                    clazz.getMethod(methodName, *args)
                } catch (ignored: NoSuchMethodException) {
                    null
                }
            } catch (th: Throwable) {
                z9.a_2.a(AppHelpers::class.java, th)
                null
            }
        }
    }
}
