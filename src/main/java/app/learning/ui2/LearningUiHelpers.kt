/*
 * Turns a string into a single row of bars and scales it into a bit matrix of fixed height, and
 * its companion holds a set of Jetpack Compose screens plus helpers that keep no state. Most of
 * the composable functions share one shape. They open a group with a constant key and fold the
 * caller's changed bits into a dirty mask through per-argument checks. When every slot holds its
 * lower code and composer.y() is true, they skip. Otherwise they build layout nodes through one
 * repeated create-or-reuse sequence, and at the end they store a restart object made from their
 * arguments. Values that persist between passes live only in slots read with composer.I and
 * written with composer.f0, with f0.k_2.a marking an empty slot. The other helpers pack floats and
 * layout constraints into longs, fill bar runs, match parentheses, compute image scales, filter
 * navigation arguments and pick synthesized typefaces; only parseKeywordEntries writes to a shared
 * list.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.learning.ui2

import A6.t_2
import A6.u_2
import B6.E_2
import B8.v_2
import C.d0_2
import C.e0_2
import C.f0_2
import I.A_2
import I.G_2
import I.b0_2
import I.j0_2
import I.r_2
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.format.DateFormat
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.createConstraints
import androidx.navigation.NavArgument
import androidx.compose.ui.platform.LocalContext
import androidx.recyclerview.widget.s0_2
import app.compass.ui.D0_2
import app.compass.ui.D1_2
import app.compass.ui.I0_2
import app.compass.ui.O_2
import app.compass.ui.Q0_2
import app.compass.ui.d2_2
import app.compass.ui.e2_2
import app.compass.ui.f1_2
import app.compass.ui.g2_2
import app.compass.ui.s_2
import c1.K_2
import com.elrino.learning.model.Chapter
import com.elrino.learning.model.Course
import com.example.compass.models.NameOfAllah
import f0.W_2
import f0.c0_2
import f0.x_2
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import java.util.ArrayList
import java.util.EnumMap
import java.util.LinkedHashMap
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlin.math.min
import org.json.JSONException
import org.json.JSONObject
import androidx.appcompat.content.res.AppCompatResources
import z0.J_2
import z0.q_2

/**
 * Subclasses supply encode and may change getDefaultMargin; only k uses them, and every companion
 * member is static and works without an instance.
 */
abstract class LearningUiHelpers : xc.d_2 {

    /** Renders the encoded bars into a matrix at least 200 wide and 200 high. */
    override fun k(contents: String, format: Int, hints: EnumMap<*, *>): Ac.b_2 {
        // Empty contents are rejected before encode runs, so k never hands a subclass an empty
        // string and never builds a matrix for one.
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }
        val defaultMargin = getDefaultMargin()
        val marginKey = xc.a_2.MARGIN
        // A MARGIN hint replaces the default by parsing its toString form. A non-numeric hint
        // throws NumberFormatException, and a key that is present but maps to null fails at the !!
        // with NullPointerException. No other hint key is read here.
        val margin = if (hints.containsKey(marginKey)) Integer.parseInt(hints[marginKey]!!.toString()) else defaultMargin
        val code = encode(contents)
        val codeWidth = code.size
        // The margin is counted once in fullWidth but ends up split across both sides. With 95
        // bars and margin 10, fullWidth is 105 and outputWidth is 200. multiple is 200 / 105 = 1
        // and leftPadding is (200 - 95) / 2 = 52, which leaves 52 blank columns on the left and 53
        // on the right.
        val fullWidth = margin + codeWidth
        val outputWidth = max(200, fullWidth)
        // The height is always 200 rows; no hint changes it.
        val outputHeight = max(1, 200)
        // Integer division keeps every bar a whole number of columns wide. multiple is at least 1
        // because outputWidth is never below fullWidth. With 40 bars and margin 10, fullWidth 50
        // gives multiple 4 and leftPadding (200 - 160) / 2 = 20.
        val multiple = outputWidth / fullWidth
        var leftPadding = (outputWidth - codeWidth * multiple) / 2
        val output = Ac.b_2(outputWidth, outputHeight)
        var inputX = 0
        // leftPadding advances by multiple on every entry, dark or light, so a false entry leaves
        // a blank stripe of the same width. Only true entries are drawn, each as a rectangle that
        // spans all rows.
        while (inputX < codeWidth) {
            if (code[inputX]) {
                output.c(leftPadding, 0, multiple, outputHeight)
            }
            inputX++
            leftPadding += multiple
        }
        return output
    }

    /**
     * Margin that k uses when the hints carry no MARGIN key.
     */
    open fun getDefaultMargin(): Int = 10

    /** Encodes the contents as a row of bars, true meaning a dark bar. */
    abstract fun encode(contents: String): BooleanArray

    companion object {
        @JvmField
        var fallbackTextStyle: z0.e_2? = null

        @JvmField
        var fallbackColor: z0.b_2? = null

        @JvmField
        var fallbackShape: B0.b_2? = null

        /**
         * Builds a dialog holding a time picker only while visible is true; when hidden it builds
         * nothing but still registers its restart object. changed gives three bits to each
         * argument starting at bit 1, in parameter order: 0xe, 0x70, 0x380, 0x1c00 and 0xe000
         * cover visible, onDismissRequest, initialHour, initialMinute and onConfirm.
         */
        @JvmStatic
        fun TimePickerDialog(
            visible: Boolean,
            onDismissRequest: () -> Unit,
            initialHour: Int,
            initialMinute: Int,
            onConfirm: (Int, Int) -> Unit,
            composer: f0.o_2,
            changed: Int,
        ) {
            composer.W(-1326579042)
            // When the caller left a slot at zero, a composer query fills it with the higher code
            // (4, 32, 256, 2048 or 16384) or the lower code (2, 16, 128, 1024 or 8192). A nonzero
            // slot is kept as given.
            var dirty = if ((changed and 0xe) == 0) (if (composer.h(visible)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.i(onDismissRequest)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.e(initialHour)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.e(initialMinute)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composer.i(onConfirm)) 16384 else 8192)
            }
            // 0xb6db keeps bit 0 plus the lowest and highest bit of each of the five slots, and
            // 9362 is exactly the lower code in every slot with bit 0 clear. Only that value,
            // together with composer.y() returning true, leads to composer.O instead of building
            // the dialog.
            if ((dirty and 0xb6db) == 9362 && composer.y()) {
                composer.O()
            } else if (visible) {
                // is24Hour comes from the system clock setting of the context in LocalContext. It
                // feeds both the new state and the invalid check, so changing that setting
                // rebuilds the picker state.
                val is24Hour = DateFormat.is24HourFormat(composer.consume(LocalContext))
                // Shifting by 6 moves the initialHour slot from 0x380 down to 0xe and the
                // initialMinute slot from 0x1c00 down to 0x70, so the same tests work for both.
                val shifted = dirty shr 6
                val timePickerDefault = e2_2.a
                val inputs = arrayOf<Any>()
                val saverType = O_2.i
                val saverMode = s_2.p
                val defaultSaver = p0.m.a
                val saver = s0_2(saverType, false, saverMode, 18)
                // Worked cases for the hour slot. A value of 4 makes (slot and 6) == 4 true
                // without a query. A value of 2 gives 2 xor 6 = 4, which is not above 4, and 2 and
                // 6 = 2, so the result is false. A value of 0 gives 6, which is above 4, so
                // composer.e(initialHour) decides. The minute test repeats this one slot higher.
                val hourChanged = ((shifted and 0xe) xor 6) > 4 && composer.e(initialHour) || (shifted and 6) == 4
                val invalid = ((((shifted and 0x70) xor 0x30) > 32 && composer.e(initialMinute) || (shifted and 0x30) == 32) or
                    hourChanged) or composer.h(is24Hour)
                // The d2_2 initializer is rebuilt from the current hour, minute and clock format
                // whenever any of them is reported changed, or when the slot still holds f0.k_2.a.
                // Otherwise the stored initializer is reused.
                var state = composer.I()
                if (invalid || state === f0.k_2.a) {
                    state = d2_2(initialHour, initialMinute, is24Hour)
                    composer.f0(state)
                }
                @Suppress("UNCHECKED_CAST")
                val pickerState = g9.i_2.y(inputs, saver, state as Function0<Any?>, composer, 0, 4) as g2_2
                // (dirty shr 3) and 0xe moves the onDismissRequest slot from 0x70 into the first
                // slot of the called function, which matches its place as that function's first
                // argument. 0x180 is added as a fixed code for the third argument.
                com.bumptech.glide.d_2.d(
                    onDismissRequest,
                    null,
                    n0.d_2.e(-76630832, E_2(pickerState, onDismissRequest, onConfirm, 5), composer),
                    composer,
                    ((dirty shr 3) and 0xe) or 0x180,
                    2,
                )
            }
            // composer.r() may return null. When it does not, its d field receives an object built
            // from the original arguments and changed, not from the folded dirty value.
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = r8.a_2(visible, onDismissRequest, initialHour, initialMinute, onConfirm, changed)
            }
        }

        /**
         * Shows a modal sheet while visible is true and nothing otherwise, yet on every pass that
         * is not skipped it resolves defaults and remembers a coroutine scope. The slots for
         * sheetState, shape and windowInsets are set to their lower codes without a query, so only
         * visible, onDismissRequest, containerColor and content can change the folded mask.
         */
        @JvmStatic
        fun BottomSheet(
            visible: Boolean,
            onDismissRequest: () -> Unit,
            sheetState: f1_2?,
            shape: J_2?,
            containerColor: Long,
            windowInsets: j0_2?,
            content: n0.c_2,
            composer: f0.o_2,
            changed: Int,
        ) {
            composer.W(-1034368417)
            var dirty = if ((changed and 0xe) == 0) (if (composer.h(visible)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.i(onDismissRequest)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or 0x80
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or 0x400
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composer.f(containerColor)) 16384 else 8192)
            }
            if ((changed and 0x70000) == 0) {
                dirty = dirty or 0x10000
            }
            if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (composer.i(content)) 1048576 else 524288)
            }
            val resolvedSheetState: f1_2?
            val resolvedShape: J_2?
            val resolvedInsets: j0_2?
            if ((dirty and 0x2db6db) == 599186 && composer.y()) {
                composer.O()
                resolvedSheetState = sheetState
                resolvedShape = shape
                resolvedInsets = windowInsets
            } else {
                composer.Q()
                val dirtyWithDefaults: Int
                // The caller's sheetState, shape and windowInsets are kept only when bit 0 of
                // changed is set and composer.x() is false. On every other pass they are replaced,
                // whatever the caller passed, by a new I0_2.f state, a rounded shape with both
                // radii 20f and zero insets.
                if ((changed and 1) != 0 && !composer.x()) {
                    composer.O()
                    resolvedSheetState = sheetState
                    resolvedInsets = windowInsets
                    // 0x71f80 covers the slots at 0x380, 0x1c00 and 0x70000. Its inverse therefore
                    // clears the change bits of sheetState, shape and windowInsets, the three
                    // values this block may have replaced.
                    dirtyWithDefaults = dirty and 0x71f80.inv()
                    resolvedShape = shape
                } else {
                    resolvedSheetState = I0_2.f(6, 2, composer, true)
                    val cornerRadius = 20f
                    val roundedShape = Q.e_2.c(cornerRadius, cornerRadius)
                    val zero = 0f
                    val noInsets = G_2(zero, zero, zero, zero)
                    dirtyWithDefaults = dirty and 0x71f80.inv()
                    resolvedShape = roundedShape
                    resolvedInsets = noInsets
                }
                composer.q()
                // The x_2 holder wrapping a scope from f0.b_2.n is stored on the first pass and
                // reused on every later one, so the dismiss handler built below always gets the
                // same scope.
                var remembered = composer.I()
                if (remembered === f0.k_2.a) {
                    val compositionScope = f0.b_2.n(EmptyCoroutineContext, composer)
                    val scopeHolder = x_2(compositionScope)
                    composer.f0(scopeHolder)
                    remembered = scopeHolder
                }
                val coroutineScope = (remembered as x_2).a
                // The sheet is built only in the visible case. The dismiss callback D8.c_2
                // receives the scope, the resolved sheet state and onDismissRequest, and B6.m
                // wraps content with tag 6.
                if (visible) {
                    I0_2.a(
                        D8.c_2(coroutineScope, resolvedSheetState, onDismissRequest, 3),
                        null,
                        resolvedSheetState,
                        0.0f,
                        resolvedShape,
                        containerColor,
                        0L,
                        0.0f,
                        0L,
                        null,
                        B6.j_2(resolvedInsets, 6),
                        null,
                        n0.d_2.e(-530084249, B6.m(content, 6), composer),
                        composer,
                        0x30000000 or (0x70000 and (dirtyWithDefaults shl 3)),
                        384,
                    )
                }
            }
            // The restart object captures the resolved values. So after defaults are built here, a
            // restart passes them back as if the caller had supplied them.
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = i6.d_2(visible, onDismissRequest, resolvedSheetState, resolvedShape, containerColor, resolvedInsets, content, changed)
            }
        }

        /**
         * Shows a titled column with one item per chapter. There is no skip check: each call
         * either returns early or rebuilds the whole column.
         */
        @JvmStatic
        fun ChapterList(chapters: List<Chapter>, modifier: s0.p_2, composer: f0.o_2, changed: Int) {
            composer.W(194612376)
            // An empty list ends the call right after the group is opened. It registers a restart
            // object whose last argument is 0 instead of 1, and builds no title and no layout
            // node.
            if (chapters.isEmpty()) {
                val restartScope = composer.r()
                if (restartScope != null) {
                    restartScope.d = w6.h_2(chapters, modifier, changed, 0)
                }
                return
            }
            val centerHorizontally = s0.c_2.n
            val spacing = I.l_2.g(10f)
            val columnModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            // The column centers its children horizontally with I.l_2.g(10f) between them and
            // fills the width of the caller's modifier.
            val columnPolicy = I.x_2.a(spacing, centerHorizontally, composer, 54)
            val compositeKey = composer.P
            val localMap = composer.m()
            val materialized = s0.a_2.d(composer, columnModifier)
            val nodeConstructor = R0.i_2.b
            // This is the node sequence used for every layout in this file. composer.Y runs first,
            // then composer.l with the node constructor when composer.O is true, or composer.i0
            // otherwise. After that, f0.b_2.z applies the measure policy, the local map and the
            // materialized modifier, and L3.a_2.v sets the composite key. Each node opened this
            // way is later closed by composer.p(true).
            composer.Y()
            if (composer.O) {
                composer.l(nodeConstructor)
            } else {
                composer.i0()
            }
            f0.b_2.z(composer, columnPolicy, R0.i_2.e)
            f0.b_2.z(composer, localMap, R0.i_2.d)
            val setCompositeKey = R0.i_2.f
            // The composite key is written only when composer.O is true or the stored value
            // differs from composer.P.
            if (composer.O || composer.I() != compositeKey) {
                L3.a_2.v(compositeKey, composer, compositeKey, setCompositeKey)
            }
            f0.b_2.z(composer, materialized, R0.i_2.c)
            val title = a.a_2.F(2132018357, composer)
            val titleStyle = G6.a_2.b(18, 700, 4, q_2.b)
            D1_2.b(
                title, androidx.compose.foundation.layout.c_2.c(s0.m.a, 1.0f), 0L, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532,
            )
            composer.U(-2053694005)
            // forEachIndexed gives each item its position along with the chapter. The group opened
            // with key -2053694005 wraps the loop and is closed by composer.p(false) before the
            // column's own composer.p(true).
            chapters.forEachIndexed { index, chapter ->
                T7.b_2.a(index, chapter, null, composer, 64)
            }
            composer.p(false)
            composer.p(true)
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = w6.h_2(chapters, modifier, changed, 1)
            }
        }

        /**
         * Shows a padded card with a divider, and under it content that animates in or out
         * depending on whether the course has last content. The card has no skip path, so each
         * call rebuilds it.
         */
        @JvmStatic
        fun LastContentCard(course: Course, onClick: (() -> Unit)?, modifier: s0.p_2, composer: f0.o_2, changed: Int) {
            composer.W(-93976564)
            composer.U(925857267)
            // The W_2 state wrapping course.lastContent is rebuilt whenever composer.g reports the
            // course as changed or the slot is still empty; otherwise the stored state is reused.
            val courseChanged = composer.g(course)
            var remembered = composer.I()
            if (courseChanged || remembered === f0.k_2.a) {
                remembered = f0.b_2.t(course.lastContent)
                composer.f0(remembered)
            }
            val lastContentState = remembered as W_2
            composer.p(false)
            val arrangement = I.l_2.a
            val dividerPadding = 5f
            val spacing = I.l_2.h(dividerPadding)
            val centerHorizontally = s0.c_2.n
            val background = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                z0.m.d(4279324201L),
                z0.m.a,
            )
            val sidePadding = 16f
            val padded = androidx.compose.foundation.layout.a_2.o(background, sidePadding, 0f, sidePadding, sidePadding)
            val columnPolicy = I.x_2.a(spacing, centerHorizontally, composer, 54)
            val compositeKey = composer.P
            val localMap = composer.m()
            val materialized = s0.a_2.d(composer, padded)
            val nodeConstructor = R0.i_2.b
            composer.Y()
            if (composer.O) {
                composer.l(nodeConstructor)
            } else {
                composer.i0()
            }
            f0.b_2.z(composer, columnPolicy, R0.i_2.e)
            f0.b_2.z(composer, localMap, R0.i_2.d)
            val setCompositeKey = R0.i_2.f
            if (composer.O || composer.I() != compositeKey) {
                L3.a_2.v(compositeKey, composer, compositeKey, setCompositeKey)
            }
            f0.b_2.z(composer, materialized, R0.i_2.c)
            val dividerColor = z0.m.d(4279395891L)
            Q0_2.c(androidx.compose.foundation.layout.a_2.m(s0.m.a, dividerPadding, dividerPadding), 1, dividerColor, composer, 432)
            // The visibility flag is whether lastContentState holds a non-null F6.e_2. The content
            // lambda u_2 receives onClick and the state object itself, so it reads the current
            // value when shown.
            androidx.compose.animation.b_2.d(
                (lastContentState.value as F6.e_2?) != null,
                null,
                null,
                null,
                null,
                n0.d_2.e(1470920026, u_2(0, onClick, lastContentState), composer),
                composer,
                1572870,
                30,
            )
            composer.p(true)
            val restartScope = composer.r()
            if (restartScope != null) {
                // The restart object receives the original arguments, with changed placed first
                // here, unlike the other restart objects in this file.
                restartScope.d = A6.s_2(changed, 0, course, onClick, modifier)
            }
        }

        /**
         * Draws a painter in a leaf layout with an optional description. The defaults bits mark
         * arguments the caller left out: 4 for modifier, 8 for alignment and 0x10 for
         * contentScale.
         */
        @JvmStatic
        fun PainterImage(
            painter: E0.b_2,
            contentDescription: String?,
            modifier: s0.p_2?,
            alignment: s0.d_2?,
            contentScale: P0.j_2?,
            alpha: Float,
            colorFilter: z0.k_2?,
            composer: f0.o_2,
            changed: Int,
            defaults: Int,
        ) {
            composer.W(1142754848)
            // In this function the slot masks hold the low two bits of each three-bit slot: 6,
            // 0x30, 0x180, 0xc00 and 0x6000. An omitted argument gets the value 3 in its slot
            // (0x180, 0xc00 or 0x6000) with no query, while a supplied one gets the higher or
            // lower code from composer.g.
            var dirty = if ((changed and 6) == 0) (if (composer.i(painter)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(contentDescription)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var resolvedModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(modifier)) 256 else 128)
            }
            val alignmentDefault = defaults and 8
            var resolvedAlignment = alignment
            if (alignmentDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(alignment)) 2048 else 1024)
            }
            val contentScaleDefault = defaults and 0x10
            var resolvedContentScale = contentScale
            if (contentScaleDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.g(contentScale)) 16384 else 8192)
            }
            // Alpha and color filter always take their defaults.
            val dirtyAll = dirty or 0x1b0000
            var resolvedAlpha = alpha
            val resolvedColorFilter: z0.k_2?
            if (composer.L(dirtyAll and 1, (dirtyAll and 0x92493) != 599186)) {
                var semantics: s0.p_2 = s0.m.a
                if (modifierDefault != 0) {
                    // Defaults are filled in only on the rendering path. On the skip path the
                    // resolved values stay as passed, which may be null, and reach the restart
                    // object that way.
                    resolvedModifier = semantics
                }
                if (alignmentDefault != 0) {
                    resolvedAlignment = s0.c_2.e
                }
                if (contentScaleDefault != 0) {
                    resolvedContentScale = P0.i_2.b
                }
                // The semantics modifier is added only for a non-null description, and the f0_2
                // block is rebuilt when the description slot equals 32, the higher code. Each
                // branch opens and closes its own group with a different key, so switching between
                // a described and an undescribed image changes the group structure.
                if (contentDescription != null) {
                    composer.U(1040425059)
                    val descriptionChanged = (dirtyAll and 0x70) == 32
                    var remembered = composer.I()
                    if (descriptionChanged || remembered === f0.k_2.a) {
                        remembered = f0_2(contentDescription, 0)
                        composer.f0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    semantics = Z0.k_2.a(semantics, false, remembered as Function1<Any?, Unit>)
                    composer.p(false)
                } else {
                    composer.U(1040583841)
                    composer.p(false)
                }
                // resolvedModifier!! throws NullPointerException if the caller passed a null
                // modifier without setting the modifier default bit. The draw modifier always gets
                // 1.0f and null in the alpha and colorFilter positions, not the alpha and
                // colorFilter arguments.
                val drawModifier = androidx.compose.ui.draw.a_2.d(
                    Ba.c_2.k(resolvedModifier!!.e(semantics)),
                    painter,
                    resolvedAlignment,
                    resolvedContentScale,
                    1.0f,
                    null,
                    2,
                )
                // The node has no children: it uses the d0_2.a policy and only its modifier draws.
                // Unlike the other nodes in this file, the modifier is materialized before the
                // local map is read, and it is applied before the composite key.
                val emptyPolicy = d0_2.a
                val compositeKey = composer.P
                val materialized = s0.a_2.d(composer, drawModifier)
                val localMap = composer.m()
                val nodeConstructor = R0.i_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(nodeConstructor)
                } else {
                    composer.i0()
                }
                f0.b_2.z(composer, emptyPolicy, R0.i_2.e)
                f0.b_2.z(composer, localMap, R0.i_2.d)
                f0.b_2.z(composer, materialized, R0.i_2.c)
                val setCompositeKey = R0.i_2.f
                if (composer.O || composer.I() != compositeKey) {
                    L3.a_2.v(compositeKey, composer, compositeKey, setCompositeKey)
                }
                composer.p(true)
                // On the rendering path the restart object gets a null filter and alpha 1.0f; on
                // the skip path it keeps the caller's colorFilter and alpha.
                resolvedColorFilter = null
                resolvedAlpha = 1.0f
            } else {
                composer.O()
                resolvedColorFilter = colorFilter
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = e0_2(
                    painter, contentDescription, resolvedModifier, resolvedAlignment, resolvedContentScale,
                    resolvedAlpha, resolvedColorFilter, changed, defaults,
                )
            }
        }

        /**
         * Runs a two-phase flow driven by one remembered integer. Step 0 shows the first screen
         * with back and select callbacks, and any other step shows the step screen with that step
         * and a step-change callback.
         */
        @JvmStatic
        fun StepFlowScreen(onBackClick: () -> Unit, composer: f0.o_2, changed: Int) {
            composer.W(1953241845)
            val dirty = if ((changed and 0xe) == 0) (if (composer.i(onBackClick)) 4 else 2) or changed else changed
            // 0xb keeps bit 0 plus the lowest and highest bit of the single slot. The value 2
            // means the onBackClick slot holds the lower code and bit 0 is clear.
            if ((dirty and 0xb) == 2 && composer.y()) {
                composer.O()
            } else {
                composer.U(-1066196465)
                var remembered = composer.I()
                val empty = f0.k_2.a
                if (remembered === empty) {
                    // The step state starts at 0 and is created only once, so later calls keep the
                    // current step even when they pass a new onBackClick.
                    remembered = c0_2(0)
                    composer.f0(remembered)
                }
                val stepState = remembered as c0_2
                composer.p(false)
                if (stepState.h() == 0) {
                    composer.U(1307715876)
                    composer.U(-1066193148)
                    var rememberedSelect = composer.I()
                    if (rememberedSelect === empty) {
                        // The select and step-change callbacks both wrap the same stepState
                        // through C8.a_2, with tags 2 and 3. Because they capture only that
                        // remembered state, each is created once and never rebuilt.
                        rememberedSelect = C8.a_2(stepState, 2)
                        composer.f0(rememberedSelect)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onSelect = rememberedSelect as Function1<Any?, Unit>
                    composer.p(false)
                    composer.U(-1066189382)
                    // Only the back callback depends on an argument. The t_2 wrapping onBackClick
                    // is rebuilt when the slot equals 4, the higher code, or when nothing is
                    // stored yet.
                    val backChanged = (dirty and 0xe) == 4
                    var rememberedBack = composer.I()
                    if (backChanged || rememberedBack === empty) {
                        rememberedBack = t_2(onBackClick, 21)
                        composer.f0(rememberedBack)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onBack = rememberedBack as Function0<Unit>
                    composer.p(false)
                    com.facebook.appevents.i_2.K(6, composer, onBack, onSelect)
                    composer.p(false)
                } else {
                    composer.U(1307925188)
                    // The step value is read from stepState.h() again inside this branch and
                    // passed on, together with the callback that can change it.
                    val step = stepState.h()
                    composer.U(-1066185730)
                    var rememberedStep = composer.I()
                    if (rememberedStep === empty) {
                        rememberedStep = C8.a_2(stepState, 3)
                        composer.f0(rememberedStep)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onStepChange = rememberedStep as Function1<Any?, Unit>
                    composer.p(false)
                    com.facebook.appevents.g_2.d(step, onStepChange, composer, 48)
                    composer.p(false)
                }
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = A6.j_2(onBackClick, changed, 8)
            }
        }

        /**
         * Shows one row per name with three children in order: a badge box showing the name's
         * index, a column with the English name and the meaning, and a trailing element built from
         * the name. Slot 0xe belongs to name and slot 0x70 to modifier.
         */
        @JvmStatic
        fun NameOfAllahItem(name: NameOfAllah, modifier: s0.p_2, composer: f0.o_2, changed: Int) {
            composer.W(1448277610)
            val dirty = if ((changed and 0xe) == 0) (if (composer.g(name)) 4 else 2) or changed else changed
            val dirtyAll = if ((changed and 0x70) == 0) dirty or (if (composer.g(modifier)) 32 else 16) else dirty
            // 0x5b keeps bit 0 plus the lowest and highest bit of both slots, and 18 is the lower
            // code in both (2 and 16) with bit 0 clear.
            if ((dirtyAll and 0x5b) == 18 && composer.y()) {
                composer.O()
            } else {
                val cardModifier = com.facebook.appevents.i_2.S(
                    439582078L,
                    com.facebook.applinks.b_2.r(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 15f),
                )
                val padding = 12f
                // The same padding value, 12f, pads the card here and is passed to I.l_2.i for the
                // row arrangement below.
                val padded = androidx.compose.foundation.layout.a_2.l(cardModifier, padding)
                composer.U(1170588795)
                val arrangement = I.l_2.a
                val rowPolicy = b0_2.a(I.l_2.i(padding, s0.c_2.n), s0.c_2.k, composer, 48)
                val rowKey = composer.P
                val rowLocals = composer.m()
                val rowModifier = s0.a_2.d(composer, padded)
                val nodeConstructor = R0.i_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(nodeConstructor)
                } else {
                    composer.i0()
                }
                val setMeasurePolicy = R0.i_2.e
                f0.b_2.z(composer, rowPolicy, setMeasurePolicy)
                val setLocals = R0.i_2.d
                f0.b_2.z(composer, rowLocals, setLocals)
                val setCompositeKey = R0.i_2.f
                if (composer.O || composer.I() != rowKey) {
                    L3.a_2.v(rowKey, composer, rowKey, setCompositeKey)
                }
                val setModifier = R0.i_2.c
                f0.b_2.z(composer, rowModifier, setModifier)
                val badgeModifier = androidx.compose.foundation.a_2.b(
                    com.facebook.applinks.b_2.j(androidx.compose.foundation.layout.c_2.j(s0.m.a, 34f)),
                    a9.a_2.a,
                    z0.m.a,
                )
                // The badge box aligns its content with s0.c_2.e and reuses the node constructor
                // and setters fetched for the row.
                composer.U(-1913470877)
                val badgePolicy = r_2.d(s0.c_2.e, false)
                val badgeKey = composer.P
                val badgeLocals = composer.m()
                val badgeMaterialized = s0.a_2.d(composer, badgeModifier)
                composer.Y()
                if (composer.O) {
                    composer.l(nodeConstructor)
                } else {
                    composer.i0()
                }
                f0.b_2.z(composer, badgePolicy, setMeasurePolicy)
                f0.b_2.z(composer, badgeLocals, setLocals)
                if (composer.O || composer.I() != badgeKey) {
                    L3.a_2.v(badgeKey, composer, badgeKey, setCompositeKey)
                }
                f0.b_2.z(composer, badgeMaterialized, setModifier)
                // The badge text is name.index converted with toString, so an index of 7 shows as
                // 7.
                D1_2.b(
                    name.index.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, a9.b_2.b(16, 700, q_2.e, 0, null, 24), composer, 0, 0, 65534,
                )
                // The first composer.p(true) closes the badge node, and composer.p(false) closes
                // the group opened with key -1913470877.
                composer.p(true)
                composer.p(false)
                if (!(1.0f > 0.0)) {
                    J.a_2.a("invalid weight; must be greater than zero")
                }
                // A weight of 1.0 with fill set to true makes the text column take the width the
                // row has left after the badge and the trailing element.
                val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                val textPolicy = I.x_2.a(I.l_2.g(4f), s0.c_2.m, composer, 6)
                val textKey = composer.P
                val textLocals = composer.m()
                val textModifier = s0.a_2.d(composer, weightElement)
                composer.Y()
                if (composer.O) {
                    composer.l(nodeConstructor)
                } else {
                    composer.i0()
                }
                f0.b_2.z(composer, textPolicy, setMeasurePolicy)
                f0.b_2.z(composer, textLocals, setLocals)
                if (composer.O || composer.I() != textKey) {
                    L3.a_2.v(textKey, composer, textKey, setCompositeKey)
                }
                f0.b_2.z(composer, textModifier, setModifier)
                val englishName = name.englishName
                val textColor = q_2.b
                D1_2.b(
                    englishName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    a9.b_2.b(16, 700, textColor, 0, null, 24), composer, 0, 0, 65534,
                )
                // name.meaning goes through a.a_2.F, the same call that turns the numeric
                // identifiers elsewhere in this file into text.
                D1_2.b(
                    a.a_2.F(name.meaning, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, a9.b_2.b(11, 500, textColor, 0, null, 24), composer, 0, 0, 65534,
                )
                composer.p(true)
                I.c_2.a(null, null, false, n0.d_2.e(2063848868, B6.m(name, 4), composer), composer, 3072)
                // After the trailing element, composer.p(true) closes the row node and
                // composer.p(false) closes the group keyed 1170588795.
                composer.p(true)
                composer.p(false)
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = B6.g_2(name, changed, 4, modifier)
            }
        }

        /**
         * Builds one onboarding page: an image, a block with title and description, a footer with
         * page dots and a next button, and a bottom area that shows the ad when present or a
         * loading animation on the second page. The dots and button colors treat index 2 as the
         * last of pages 0 to 2.
         */
        @JvmStatic
        fun OnboardingPage(
            nativeAd: x4.u_2?,
            pageIndex: Int,
            adStyle: Int,
            titleRes: Int,
            descriptionRes: Int,
            imageRes: Int,
            onNextClick: () -> Unit,
            buttonText: String?,
            composer: f0.o_2,
            changed: Int,
            defaults: Int,
        ) {
            composer.W(99703623)
            // Slot layout: nativeAd (0xe), pageIndex (0x70), the constant 3 (0x380), adStyle
            // (0x1c00), titleRes (0xe000), descriptionRes (0x70000), imageRes (0x380000),
            // onNextClick (0x1c00000) and buttonText (0xe000000). Because one slot is filled from
            // a constant, every argument after pageIndex sits one slot past its place in the
            // parameter list.
            var dirty = if ((changed and 0xe) == 0) (if (composer.g(nativeAd)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.e(pageIndex)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.e(3)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.e(adStyle)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composer.e(titleRes)) 16384 else 8192)
            }
            if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composer.e(descriptionRes)) 131072 else 65536)
            }
            if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (composer.e(imageRes)) 1048576 else 524288)
            }
            if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (composer.i(onNextClick)) 8388608 else 4194304)
            }
            var resolvedButtonText = buttonText
            if ((changed and 0xe000000) == 0) {
                // When the buttonText default bit 0x100 is set, the slot always gets the lower
                // code 33554432 and no query is made.
                dirty = dirty or (if ((defaults and 0x100) == 0 && composer.g(buttonText)) 67108864 else 33554432)
            }
            // 38347922 is the lower code in all nine slots with bit 0 clear. The page is built
            // unless the mask matches that value and composer.y() is true.
            if ((dirty and 0xb6db6db) != 38347922 || !composer.y()) {
                composer.Q()
                // buttonText takes the default text from identifier 2132018082 only outside the
                // case where bit 0 of changed is set and composer.x() is false. In that case the
                // passed buttonText stays, possibly null, even when the default bit is set. With
                // the default bit set, 0xf1ffffff clears the buttonText slot 0xe000000 in both
                // cases.
                if ((changed and 1) != 0 && !composer.x()) {
                    composer.O()
                    if ((defaults and 0x100) != 0) {
                        dirty = dirty and 0xf1ffffff.toInt()
                    }
                } else if ((defaults and 0x100) != 0) {
                    resolvedButtonText = a.a_2.F(2132018082, composer)
                    dirty = dirty and 0xf1ffffff.toInt()
                }
                composer.q()
                // The animation is loaded from identifier 2131951616 and its state is created on
                // every build, although only the loading branch below draws it.
                val compositionResult = T7.a_2.Z(Q5.p_2(2131951616), composer)
                val animationState = Ef.b_2.g(compositionResult.value as M5.i_2?, true, false, false, 0.0f, Int.MAX_VALUE, composer, 956)
                val root = s0.m.a
                val pageModifier = I.c_2.f(androidx.compose.foundation.layout.c_2.c)
                val pagePolicy = I.x_2.a(I.l_2.c, s0.c_2.m, composer, 0)
                val pageKey = composer.P
                val pageLocals = composer.m()
                val pageMaterialized = s0.a_2.d(composer, pageModifier)
                val nodeConstructor = R0.i_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(nodeConstructor)
                } else {
                    composer.i0()
                }
                val setMeasurePolicy = R0.i_2.e
                f0.b_2.z(composer, pagePolicy, setMeasurePolicy)
                val setLocals = R0.i_2.d
                f0.b_2.z(composer, pageLocals, setLocals)
                val setCompositeKey = R0.i_2.f
                if (composer.O || composer.I() != pageKey) {
                    L3.a_2.v(pageKey, composer, pageKey, setCompositeKey)
                }
                val setModifier = R0.i_2.c
                f0.b_2.z(composer, pageMaterialized, setModifier)
                // (dirty shr 18) and 0xe moves the imageRes slot from 0x380000 down to the first
                // slot for the painter lookup. The defaults value 104 includes bit 8, so
                // PainterImage uses its own alignment, while the modifier and contentScale passed
                // here are used as given.
                PainterImage(
                    T7.b_2.P(imageRes, composer, (dirty shr 18) and 0xe),
                    null,
                    A_2.a(androidx.compose.foundation.layout.c_2.c(root, 1.0f), 1.0f),
                    null,
                    P0.i_2.b,
                    0.0f,
                    null,
                    composer,
                    24632,
                    104,
                )
                val textBlockModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.c(root, 1.0f), 24f)
                val centerHorizontally = s0.c_2.n
                val smallSpacing = 8f
                val textPolicy = I.x_2.a(I.l_2.g(smallSpacing), centerHorizontally, composer, 54)
                val textKey = composer.P
                val textLocals = composer.m()
                val textMaterialized = s0.a_2.d(composer, textBlockModifier)
                composer.Y()
                if (composer.O) {
                    composer.l(nodeConstructor)
                } else {
                    composer.i0()
                }
                f0.b_2.z(composer, textPolicy, setMeasurePolicy)
                f0.b_2.z(composer, textLocals, setLocals)
                if (composer.O || composer.I() != textKey) {
                    L3.a_2.v(textKey, composer, textKey, setCompositeKey)
                }
                f0.b_2.z(composer, textMaterialized, setModifier)
                val title = a.a_2.F(titleRes, composer)
                val accentColor = a9.a_2.a
                val titleStyle = a9.b_2.b(24, 900, accentColor, 0, null, 24)
                D1_2.b(
                    title, null, 0L, 0L, null, null, null, 0L, null, n1.k_2(3), 0L, 0, false, 0, 0, null, titleStyle,
                    composer, 0, 0, 65022,
                )
                val description = a.a_2.F(descriptionRes, composer)
                val descriptionStyle = a9.b_2.b(16, 400, accentColor, 0, null, 24)
                D1_2.b(
                    description, null, 0L, 0L, null, null, null, 0L, null, n1.k_2(3), 0L, 0, false, 0, 2, null,
                    descriptionStyle, composer, 0, 24576, 48638,
                )
                composer.p(true)
                val footerModifier = androidx.compose.foundation.layout.c_2.c(root, 1.0f)
                val sidePadding = 16f
                val noOffset = 0f
                val bottomPadding = 10f
                val footerPadded = androidx.compose.foundation.layout.a_2.o(footerModifier, sidePadding, noOffset, sidePadding, bottomPadding)
                val footerPolicy = r_2.d(s0.c_2.a, false)
                val footerKey = composer.P
                val footerLocals = composer.m()
                val footerMaterialized = s0.a_2.d(composer, footerPadded)
                composer.Y()
                if (composer.O) {
                    composer.l(nodeConstructor)
                } else {
                    composer.i0()
                }
                f0.b_2.z(composer, footerPolicy, setMeasurePolicy)
                f0.b_2.z(composer, footerLocals, setLocals)
                if (composer.O || composer.I() != footerKey) {
                    L3.a_2.v(footerKey, composer, footerKey, setCompositeKey)
                }
                f0.b_2.z(composer, footerMaterialized, setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val indicatorModifier = boxScope.a(root, s0.c_2.e)
                val indicatorPolicy = b0_2.a(I.l_2.g(smallSpacing), s0.c_2.j, composer, 6)
                val indicatorKey = composer.P
                val indicatorLocals = composer.m()
                val indicatorMaterialized = s0.a_2.d(composer, indicatorModifier)
                composer.Y()
                if (composer.O) {
                    composer.l(nodeConstructor)
                } else {
                    composer.i0()
                }
                f0.b_2.z(composer, indicatorPolicy, setMeasurePolicy)
                f0.b_2.z(composer, indicatorLocals, setLocals)
                if (composer.O || composer.I() != indicatorKey) {
                    L3.a_2.v(indicatorKey, composer, indicatorKey, setCompositeKey)
                }
                f0.b_2.z(composer, indicatorMaterialized, setModifier)
                composer.U(-721033285)
                val rectangleShape = z0.m.a
                // Dots of the pages before the current one.
                for (dot in 0 until pageIndex) {
                    I.c_2.b(
                        composer,
                        androidx.compose.foundation.a_2.b(
                            Ba.c_2.j(androidx.compose.foundation.layout.c_2.j(root, smallSpacing), Q.e_2.a),
                            z0.m.d(4289309097L),
                            rectangleShape,
                        ),
                    )
                }
                composer.p(false)
                // The current page's dot is wider and uses the accent color.
                I.c_2.b(
                    composer,
                    androidx.compose.foundation.a_2.b(
                        Ba.c_2.j(
                            androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.m(root, sidePadding), smallSpacing),
                            Q.e_2.a,
                        ),
                        a9.a_2.a,
                        rectangleShape,
                    ),
                )
                composer.U(-721015829)
                // Pages 0 to 2 give three dots in total. pageIndex 0 gives no dots before, the
                // wide current dot and 2 after; pageIndex 2 gives 2 before and none after. A
                // pageIndex above 2 makes this count negative and the range empty, so the row then
                // holds pageIndex + 1 dots.
                val remainingDots = 2 - pageIndex
                for (dot in 0 until remainingDots) {
                    I.c_2.b(
                        composer,
                        androidx.compose.foundation.a_2.b(
                            Ba.c_2.j(androidx.compose.foundation.layout.c_2.j(root, smallSpacing), Q.e_2.a),
                            z0.m.d(4289309097L),
                            rectangleShape,
                        ),
                    )
                }
                composer.p(false)
                composer.p(true)
                // The button box is clickable with onNextClick and is placed in the footer at
                // s0.c_2.f. On page index 2 it has a 4279324201L background with q_2.e text; on
                // other pages it has a q_2.h background with 4279324201L text.
                val buttonModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.a_2.f(
                            com.facebook.applinks.b_2.r(boxScope.a(root, s0.c_2.f), bottomPadding),
                            true,
                            null,
                            onNextClick,
                            6,
                        ),
                        if (pageIndex == 2) z0.m.d(4279324201L) else q_2.h,
                        rectangleShape,
                    ),
                    sidePadding,
                    5f,
                )
                composer.U(1170588795)
                val buttonPolicy = b0_2.a(I.l_2.i(noOffset, centerHorizontally), s0.c_2.k, composer, 48)
                val buttonKey = composer.P
                val buttonLocals = composer.m()
                val buttonMaterialized = s0.a_2.d(composer, buttonModifier)
                composer.Y()
                if (composer.O) {
                    composer.l(nodeConstructor)
                } else {
                    composer.i0()
                }
                f0.b_2.z(composer, buttonPolicy, setMeasurePolicy)
                f0.b_2.z(composer, buttonLocals, setLocals)
                if (composer.O || composer.I() != buttonKey) {
                    L3.a_2.v(buttonKey, composer, buttonKey, setCompositeKey)
                }
                f0.b_2.z(composer, buttonMaterialized, setModifier)
                D1_2.b(
                    resolvedButtonText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    if (pageIndex == 2) {
                        a9.b_2.b(18, 900, q_2.e, 0, null, 24)
                    } else {
                        a9.b_2.b(18, 900, z0.m.d(4279324201L), 0, null, 24)
                    },
                    composer,
                    (dirty shr 24) and 0xe,
                    0,
                    65534,
                )
                composer.p(true)
                composer.p(false)
                composer.p(true)
                val bottomCenter = s0.c_2.h
                val adContainerModifier = androidx.compose.foundation.layout.c_2.c(root, 1.0f)
                val adContainerPolicy = r_2.d(bottomCenter, false)
                val adContainerKey = composer.P
                val adContainerLocals = composer.m()
                val adContainerMaterialized = s0.a_2.d(composer, adContainerModifier)
                composer.Y()
                if (composer.O) {
                    composer.l(nodeConstructor)
                } else {
                    composer.i0()
                }
                f0.b_2.z(composer, adContainerPolicy, setMeasurePolicy)
                f0.b_2.z(composer, adContainerLocals, setLocals)
                if (composer.O || composer.I() != adContainerKey) {
                    L3.a_2.v(adContainerKey, composer, adContainerKey, setCompositeKey)
                }
                f0.b_2.z(composer, adContainerMaterialized, setModifier)
                r1.k_2.a(P8.c_2(2), androidx.compose.foundation.layout.c_2.c(root, 1.0f), null, composer, 54)
                // primaryLayout is 2131558910 when o8.e_2.a().s is true and 2131558908 otherwise.
                // secondaryLayout is 2131558908 unless o8.e_2.a().r is false, which switches it to
                // 2131558910. The two flags come from separate o8.e_2.a() calls.
                val useAlternateLayout = o8.e_2.a().s
                var secondaryLayout = 2131558908
                val primaryLayout = if (useAlternateLayout) 2131558910 else 2131558908
                if (!o8.e_2.a().r) {
                    secondaryLayout = 2131558910
                }
                composer.U(1600879952)
                // While the ad is missing on the second page, show a loading animation instead.
                if (nativeAd == null && pageIndex == 1) {
                    val loadingModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.c_2.c(root, 1.0f),
                        noOffset,
                        -60f,
                    )
                    val loadingPolicy = I.x_2.a(I.l_2.c, centerHorizontally, composer, 48)
                    val loadingKey = composer.P
                    val loadingLocals = composer.m()
                    val loadingMaterialized = s0.a_2.d(composer, loadingModifier)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.i0()
                    }
                    f0.b_2.z(composer, loadingPolicy, setMeasurePolicy)
                    f0.b_2.z(composer, loadingLocals, setLocals)
                    if (composer.O || composer.I() != loadingKey) {
                        L3.a_2.v(loadingKey, composer, loadingKey, setCompositeKey)
                    }
                    f0.b_2.z(composer, loadingMaterialized, setModifier)
                    val composition = compositionResult.value as M5.i_2?
                    composer.U(-720913061)
                    // The progress callback v_2 that reads animationState is rebuilt when
                    // composer.g reports that state changed or the slot is empty; otherwise it is
                    // reused.
                    val animationChanged = composer.g(animationState)
                    var remembered = composer.I()
                    if (animationChanged || remembered === f0.k_2.a) {
                        remembered = v_2(animationState, 13)
                        composer.f0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val progress = remembered as Function0<Float>
                    composer.p(false)
                    J0.c_2.d(
                        composition,
                        progress,
                        androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(root, 1.0f), 160f),
                        false, false, false, null, false, null, null, false, false, null, null, false, composer, 392, 0,
                        65528,
                    )
                    val loadingText = a.a_2.F(2132018355, composer)
                    val loadingStyle = K_2(
                        q_2.b, com.facebook.appevents.g_2.N(16), y_2.i, null, null, 0L, null, 0, 0L, null,
                        16777208,
                    )
                    D1_2.b(
                        loadingText, androidx.compose.foundation.layout.a_2.j(root, noOffset, -30f), 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, loadingStyle, composer, 48, 1572864, 65532,
                    )
                    composer.p(true)
                }
                composer.p(false)
                composer.U(1600913903)
                // The ad is shown whenever nativeAd is non-null, on any page, so it never appears
                // together with the loading block, which needs a null ad. The nativeAd slot stays
                // at 0xe and 8 is fixed. (dirty shl 3) and 0xe000 moves the adStyle slot from
                // 0x1c00 up one slot, to adStyle's place in the called function.
                if (nativeAd != null) {
                    com.facebook.applinks.b_2.c(
                        nativeAd,
                        primaryLayout,
                        com.facebook.appevents.i_2.S(4293848814L, androidx.compose.foundation.layout.c_2.c(root, 1.0f)),
                        false,
                        adStyle,
                        secondaryLayout,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        false,
                        true,
                        0L,
                        null,
                        composer,
                        (dirty and 0xe) or 8 or ((dirty shl 3) and 0xe000),
                        3072,
                        57288,
                    )
                }
                composer.p(false)
                composer.p(true)
                composer.p(true)
            } else {
                composer.O()
            }
            // The restart object gets resolvedButtonText, so a default built here returns as an
            // explicit argument on restart.
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = Q8.g_2(
                    nativeAd, pageIndex, adStyle, titleRes, descriptionRes, imageRes, onNextClick,
                    resolvedButtonText, changed, defaults,
                )
            }
        }

        /** Packs two floats into one long, the first in the high 32 bits. */
        @JvmStatic
        fun packToHalfWeight(first: Float, second: Float): Long {
            val left = first.toRawBits().toLong()
            // The 0xffffffffL mask removes the sign extension that toLong adds. -1.0f has raw bits
            // 0xBF800000, which toLong turns into 0xFFFFFFFFBF800000; without the mask those high
            // ones would overwrite the first float in the OR.
            val right = second.toRawBits().toLong() and 0xffffffffL
            return (left shl 32) or right
        }

        /**
         * Writes runs of alternating colors into image from startPos, starting with startColor,
         * and returns the total length written; the caller advances its own position by that
         * value. runs [2, 1, 3] from position 0 with true writes true, true, false, true, true,
         * true and returns 6. A zero-length run still flips the color, and writing past the end
         * throws ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun fillRuns(
            image: BooleanArray,
            startPos: Int,
            runs: IntArray,
            startColor: Boolean,
        ): Int {
            var pos = startPos
            var color = startColor
            var totalRunsLength = 0
            for (length in runs) {
                repeat(length) {
                    image[pos++] = color
                }
                totalRunsLength += length
                color = !color
            }
            return totalRunsLength
        }

        /**
         * Links each measurable to the reference that state.a finds for its layout id, setting
         * reference.I and, when a widget exists, its h0. A measurable with no matching reference
         * stays unlinked, and an empty list does nothing because 0..-1 is an empty range.
         */
        @JvmStatic
        fun bindMeasurables(state: u1.r_2, measurables: List<*>) {
            for (index in 0..measurables.lastIndex) {
                val measurable = measurables[index] as P0.K_2
                var layoutId: Any? = androidx.compose.ui.layout.a_2.a(measurable)
                // A measurable with no layout id uses a new b6.k_2 as its lookup key.
                if (layoutId == null) {
                    measurable.s()
                    layoutId = b6.k_2()
                }
                val reference = state.a(layoutId)
                if (reference != null) {
                    reference.I = measurable
                    val widget = reference.J
                    if (widget != null) {
                        widget.h0 = measurable
                    }
                }
                measurable.s()
            }
        }

        /** Scale that fills the canvas (first entry) or fits inside it (second entry). */
        @JvmStatic
        fun computeScale(
            imageWidth: Int,
            imageHeight: Int,
            canvasWidth: Int,
            canvasHeight: Int,
            contentScale: S4.e_2,
        ): Double {
            // The ratios are computed as Double. For a 100x50 image on a 200x200 canvas,
            // widthScale is 2.0 and heightScale is 4.0, so ordinal 0 returns 4.0 and ordinal 1
            // returns 2.0. A zero image side gives Infinity, or NaN when the canvas side is also
            // zero, rather than an exception.
            val widthScale = canvasWidth.toDouble() / imageWidth
            val heightScale = canvasHeight.toDouble() / imageHeight
            // Only ordinals 0 and 1 are handled; any other value of S4.e_2 throws
            // NoWhenBranchMatchedException.
            return when (contentScale.ordinal) {
                0 -> max(widthScale, heightScale)
                1 -> min(widthScale, heightScale)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Appends one e9.c_2 for each top-level key, in the order keys() returns, to the list that
         * e9.c_2.a() gives. A value that is not a JSON object, or an object whose "k" is missing
         * or empty, is skipped. A missing "v" becomes an empty string through optString. Calling
         * this twice on the same JSON appends every entry twice.
         */
        @JvmStatic
        fun parseKeywordEntries(root: JSONObject) {
            val keys = root.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val item = root.optJSONObject(key) ?: continue
                val related = item.optString("k")
                val contentKey = item.optString("v")
                if (related.isEmpty()) continue
                // The related text is split on commas without trimming, so "a, b" gives "a" and "
                // b".
                e9.c_2.a().add(e9.c_2(key, related.split(","), contentKey))
            }
        }

        /** True if [current] equals [next], possibly wrapped in one outer pair of parentheses. */
        @JvmStatic
        fun matchesParenthesized(current: String, next: String?): Boolean {
            // Equal strings match before any parsing, including two empty strings; otherwise an
            // empty current never matches.
            if (current == next) {
                return true
            }
            if (current.isEmpty()) {
                return false
            }
            // depth counts open parentheses and may return to zero only at the last character, so
            // the first '(' must enclose the whole string. "(a)(b)" fails at index 2, where depth
            // reaches zero too early, and a first character other than '(' fails at once.
            var depth = 0
            current.forEachIndexed { i, char ->
                if (i == 0 && char != '(') {
                    return false
                }
                when (char) {
                    '(' -> depth++
                    ')' -> {
                        depth--
                        if (depth == 0 && i != current.lastIndex) return false
                    }
                }
            }
            // Only one outer pair is removed, and the inside is trimmed before the comparison. "(
            // x )" matches "x", and "((x))" matches "(x)" but not "x". An unclosed string such as
            // "((x)" ends with depth 1 and returns false.
            return if (depth == 0) {
                current.substring(1, current.length - 1).trim() == next
            } else {
                false
            }
        }

        /** Packs constraints, keeping the height exact and limiting the width to the bits left. */
        @JvmStatic
        fun packHeightWidthConstraints(
            minWidth: Int,
            maxWidth: Int,
            minHeight: Int,
            maxHeight: Int,
        ): Long {
            // How much room the width gets depends on the height being stored. size is the clamped
            // maxHeight, or minHeight when maxHeight is unbounded. Below 8191 the width may reach
            // 262142, below 32767 it may reach 65534, below 65535 it may reach 32766, and
            // otherwise it may reach 8190. For example, maxHeight 40000 limits a maxWidth of 50000
            // to 32766, and minWidth is clamped the same way.
            var maxAllowed = 262142
            val clampedMinHeight = min(minHeight, 262142)
            // Int.MAX_VALUE stays as the unbounded marker instead of being clamped to 262142.
            val clampedMaxHeight = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else min(maxHeight, 262142)
            val size = if (clampedMaxHeight == Int.MAX_VALUE) clampedMinHeight else clampedMaxHeight
            if (size >= 8191) {
                if (size < 32767) {
                    maxAllowed = 65534
                } else if (size < 65535) {
                    maxAllowed = 32766
                } else {
                    if (size >= 262143) {
                        throw IllegalArgumentException("Can't represent a size of $size in Constraints")
                    }
                    maxAllowed = 8190
                }
            }
            val resolvedMaxWidth = if (maxWidth != Int.MAX_VALUE) min(maxAllowed, maxWidth) else Int.MAX_VALUE
            return createConstraints(min(maxAllowed, minWidth), resolvedMaxWidth, clampedMinHeight, clampedMaxHeight).value
        }

        /** Packs constraints, keeping the width exact and limiting the height to the bits left. */
        @JvmStatic
        fun packWidthHeightConstraints(
            minWidth: Int,
            maxWidth: Int,
            minHeight: Int,
            maxHeight: Int,
        ): Long {
            // Mirrors packHeightWidthConstraints with the roles swapped: size comes from the
            // width, which may keep up to 262142, and the same thresholds limit minHeight and
            // maxHeight. A fixed width of 1000 lets the height reach 262142, while a width of
            // 40000 limits it to 32766.
            var maxAllowed = 262142
            val clampedMinWidth = min(minWidth, 262142)
            val clampedMaxWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else min(maxWidth, 262142)
            val size = if (clampedMaxWidth == Int.MAX_VALUE) clampedMinWidth else clampedMaxWidth
            if (size >= 8191) {
                if (size < 32767) {
                    maxAllowed = 65534
                } else if (size < 65535) {
                    maxAllowed = 32766
                } else {
                    if (size >= 262143) {
                        throw IllegalArgumentException("Can't represent a size of $size in Constraints")
                    }
                    maxAllowed = 8190
                }
            }
            val resolvedMaxHeight = if (maxHeight != Int.MAX_VALUE) min(maxAllowed, maxHeight) else Int.MAX_VALUE
            return createConstraints(clampedMinWidth, clampedMaxWidth, min(maxAllowed, minHeight), resolvedMaxHeight).value
        }

        /** Halves both floats packed in [size]. */
        @JvmStatic
        fun halvePackedSize(size: Long): Long {
            // Reads the high 32 bits as the first float and the low 32 bits as the second, halves
            // both and packs them again, so a value packed from 100f and 40f comes back as 50f and
            // 20f.
            val w = Float.fromBits((size shr 32).toInt()) / 2.0f
            val h = Float.fromBits((size and 0xffffffffL).toInt()) / 2.0f
            return packToHalfWeight(w, h)
        }

        @JvmStatic
        fun loadDrawable(context: Context, resId: Int): Drawable? {
            // AppCompatResources looks up the drawable for the given context, and the result is
            // nullable as that library declares it.
            return AppCompatResources.getDrawable(context, resId)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun getStringOrNull(name: String, json: JSONObject): String? {
            // Checking has first gives null for an absent name instead of the JSONException that
            // getString throws for a missing key.
            if (json.has(name)) {
                return json.getString(name)
            }
            return null
        }

        @JvmStatic
        fun LinkedHashMap<String, NavArgument?>.filterMissingArguments(
            isArgumentMissing: (String) -> Boolean,
        ): ArrayList<String> {
            // Keeps the names of arguments that are not nullable and have no default value, then
            // returns those for which isArgumentMissing is true, in the map's insertion order. A
            // null NavArgument in the map reaches the !! and throws NullPointerException.
            val invalidAttributes_ = filterValues { argument -> !argument?.isNullable!! && !argument.isDefaultValuePresent }.keys
            return ArrayList<String>().also {
                for (item in invalidAttributes_) {
                    if (isArgumentMissing(item)) it.add(item)
                }
            }
        }

        @JvmStatic
        fun rememberMeasurePolicy(
            scope: u1.m,
            remeasureRequesterState: W_2,
            measurer: u1.q_2,
            composer: f0.o_2,
        ): Pair<*, *> {
            // Three groups are opened with keys -441911751, -3687241 and -3686930, and each is
            // closed with composer.p(false), the outer one after the pair is read.
            composer.V(-441911751)
            composer.V(-3687241)
            var remembered = composer.I()
            val empty = f0.k_2.a
            if (remembered === empty) {
                // The u1.o_2 holder is built from the scope seen on the first pass and kept
                // afterwards, even if a later call passes a different scope.
                remembered = u1.o_2(scope)
                composer.f0(remembered)
            }
            composer.p(false)
            val constraintSetHolder = remembered as u1.o_2
            val key = 257
            composer.V(-3686930)
            // The key is the constant 257. The pair is rebuilt only when composer.g reports that
            // key changed or the slot is empty; otherwise a different measurer or state in a later
            // call does not reach the stored pair.
            val keyChanged = composer.g(key)
            var rememberedPair = composer.I()
            if (keyChanged || rememberedPair === empty) {
                // Both halves share the same holder and remeasure state: u1.j_2 also takes the
                // measurer, and D0_2 is tagged 11.
                rememberedPair = u1.j_2(measurer, constraintSetHolder, remeasureRequesterState) to
                    D0_2(11, remeasureRequesterState, constraintSetHolder)
                composer.f0(rememberedPair)
            }
            composer.p(false)
            val pair = rememberedPair as Pair<*, *>
            composer.p(false)
            return pair
        }

        @JvmStatic
        fun currentResources(composer: Composer): Resources {
            // The configuration value is read and discarded; only the resources of the context in
            // LocalContext are returned.
            composer.consume(LocalConfiguration)
            return composer.consume(LocalContext).resources
        }

        @JvmStatic
        fun resolveTypeface(
            fontSynthesis: Int,
            typeface: Any?,
            font: Font,
            fontWeight: FontWeight,
            fontStyle: Int,
        ): Any? {
            // Any value that is not a platform Typeface, including null, is returned unchanged.
            if (typeface !is Typeface) return typeface
            // Bold is synthesized only when the requested weight reaches the threshold weight and the font's own weight is below it.
            val synthesizeWeight = (fontSynthesis and 1) != 0 && font.weight != fontWeight &&
                fontWeight >= FontWeight.W600 && font.weight < FontWeight.W600
            // Style is synthesized only when bit 2 of fontSynthesis is set and fontStyle differs
            // from the font's own style.
            val synthesizeStyle = (fontSynthesis and 2) != 0 && fontStyle != font.style.value
            // When neither kind of synthesis applies, the same Typeface object that came in is
            // returned.
            if (!synthesizeStyle && !synthesizeWeight) {
                return typeface
            }
            // Before API 28 only the four style constants are available, so the weight comes down
            // to bold or not bold. Example: with bits 1 and 2 set, an upright W400 font and a
            // request for W700 italic, both kinds of synthesis apply and the result is
            // BOLD_ITALIC.
            return if (Build.VERSION.SDK_INT < 28) {
                val isItalic = synthesizeStyle && fontStyle == FontStyle.Italic.value
                val style = when {
                    isItalic && synthesizeWeight -> Typeface.BOLD_ITALIC
                    synthesizeWeight -> Typeface.BOLD
                    isItalic -> Typeface.ITALIC
                    else -> Typeface.NORMAL
                }
                Typeface.create(typeface, style)
            } else {
                // From API 28 the exact weight and the italic flag are passed on. Asking for W800
                // on a W400 font with bit 1 set gives weight 800, and without style synthesis the
                // italic flag follows the font's own style.
                val weight = if (synthesizeWeight) fontWeight.weight else font.weight.weight
                val italic = if (synthesizeStyle) fontStyle == FontStyle.Italic.value else font.style == FontStyle.Italic
                Typeface.create(typeface, weight, italic)
            }
        }
    }
}
