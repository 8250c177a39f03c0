/*
 * Groups stateless helpers for several screens and libraries: reading SQLite sequence and index
 * metadata from cursors, merging style sets, applying font variation axes, Compose pieces for
 * courses, lessons, survey options and a purchase prompt, text-selection anchor logic, index
 * checks, and parsing of Graph API batch replies. Most helpers stand alone. The exceptions are
 * parseBatchResponses, which feeds each batch entry to parseSingleResponse, createRangeSelection,
 * which builds both anchors through getSelectionOffset, and logDebug and logError, which build
 * their tags with buildLogTag. The only mutable shared state is the suppressLayoutChecked flag and
 * a per-thread Paint used by applyTypefaceAttributes.
 */
package app.support

import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.util.Log
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll as foundationVerticalScroll
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text as MaterialText
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.billing2.BillingManager
import bindings.BindingDependency
import bindings.SessionStoreBinding
import callbacks.SessionComponentFactory
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.elrino.learning.model.Course
import com.elrino.learning.model.Lesson
import com.example.compass.R
import com.example.compass.utility.isEidAlAdhaEnded
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookException
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import com.facebook.LoggingBehavior
import com.facebook.internal.Utility
import config.RemoteConfig
import constraints.AnchorLine
import constraints.Constraint
import constraints.ConstraintGuide
import dbschema.IndexInfo
import dbschema.SequenceRow
import factories.SessionStoreFactory
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.unit.Density
import androidx.compose.ui.layout.ScaleFactor as Scale
import dagger.hilt.internal.GeneratedComponentManager as ComponentManager
import dagger.hilt.internal.GeneratedComponent
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import app.billing.SubscriptionBillingItem
import sdk.LogWriter
import selectable.SelectableText
import selection.BoundaryAnchor
import selection.BoundaryFunction
import selection.CrossStatus
import selection.CurrentRawLine
import selection.SelectionAnchor
import selection.TextSelection
import selectionlayout.SelectionSnapshot
import sessions.SessionStoreImpl
import sessions.SessionStoreReader
import androidx.sqlite.db.SupportSQLiteDatabase as Database
import styles.StyleSet
import app.survey.SurveyOption
import textlayout.TextLayout
import textstyles.TextStyleFactory
import theme.AppColors
import text.defaults.TextStyleDefaults
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.AbstractList
import java.util.Date
import java.util.TreeMap

/** Shared helpers, called as AppUtils.name from the screens. */
object AppUtils {
/**
 * Global flag, true until a call to suppressLayout on a release below API 29 throws
 * NoSuchMethodError. After that, setSuppressLayoutCompat skips the call on those releases for the
 * rest of the process.
 */
@JvmField
var suppressLayoutChecked = true

/**
 * Reads every remaining row from the cursor's current position to its end and leaves the cursor
 * open, so the caller keeps ownership of it. Returns an empty list when no rows remain.
 */
fun readSequenceRows(cursor: Cursor): List<SequenceRow> {
    // Column positions are looked up once before the loop, not once per row.
    val idIndex = cursor.getColumnIndex("id")
    val seqIndex = cursor.getColumnIndex("seq")
    val fromIndex = cursor.getColumnIndex("from")
    val toIndex = cursor.getColumnIndex("to")

    val results = ArrayList<SequenceRow>()
    while (cursor.moveToNext()) {
        val id = cursor.getInt(idIndex)
        val seq = cursor.getInt(seqIndex)
        val from = cursor.getString(fromIndex)
        val to = cursor.getString(toIndex)
        results.add(SequenceRow(id, seq, from, to))
    }

    // The returned order comes from SequenceRow's own ordering, not from the order in which the
    // cursor produced the rows.
    return results.sorted()
}

fun Database.readIndexInfo(indexInfoTable: String, isPrimaryKey: Boolean): IndexInfo? {
    query("PRAGMA index_xinfo(`$indexInfoTable`)").use { cursor ->
        val seqNoIndex = cursor.getColumnIndex("seqno")
        val cidIndex = cursor.getColumnIndex("cid")
        val nameIndex = cursor.getColumnIndex("name")
        val descIndex = cursor.getColumnIndex("desc")
        if (seqNoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
            return null
        }
        // Sort columns by their sequence number.
        val columns = TreeMap<Int, String>()
        val orders = TreeMap<Int, String>()
        while (cursor.moveToNext()) {
            // Skip rows with a negative column id.
            if (cursor.getInt(cidIndex) < 0) {
                continue
            }
            val seqNo = cursor.getInt(seqNoIndex)
            val columnName = cursor.getString(nameIndex)
            val order = if (cursor.getInt(descIndex) > 0) "DESC" else "ASC"
            columns[seqNo] = columnName
            orders[seqNo] = order
        }

        return IndexInfo(indexInfoTable, columns.values.toList(), orders.values.toList(), isPrimaryKey)
    }
}

@Composable
fun rememberScrollState(): ScrollState {
    // Starts at offset 0, and ScrollState.Saver keeps the offset across recreation of the saved
    // state.
    return rememberSaveable(saver = ScrollState.Saver) { ScrollState(0) }
}

/**
 * Merges the styles named by keys into style. When style is non-null it is changed in place and
 * returned. When it is null, one key returns the mapped StyleSet itself (not a copy, and possibly
 * null), and two or more keys fill a new StyleSet. For example, style null with keys [a, b] gives
 * a new set holding styles[a] and styles[b].
 */
fun appendSelected(style: StyleSet?, keys: Array<String>?, styles: Map<String, StyleSet?>): StyleSet? {
    if (style == null) {
        if (keys == null) {
            return null
        }
        if (keys.size == 1) {
            return styles[keys[0]]
        }
        // An empty keys array with a null style falls past these checks and returns null at the
        // end.
        if (keys.size > 1) {
            val combined = StyleSet()
            for (key in keys) combined.add(styles[key])
            return combined
        }
    } else {
        // A single key is added directly. An empty or null keys array leaves style untouched.
        if (keys != null && keys.size == 1) {
            style.add(styles[keys[0]])
            return style
        }
        if (keys != null && keys.size > 1) {
            for (key in keys) style.add(styles[key])
        }
    }
    return style
}

/** One Paint per thread, reused by applyTypefaceAttributes. */
private val threadLocalPaint = ThreadLocal<Paint>()

/**
 * Returns a typeface with the given font variation axes applied. The input typeface is returned
 * unchanged below API 26, when it is null, or when the settings list is empty.
 */
fun applyTypefaceAttributes(
    typeface: Typeface?,
    typefaceAttributes: FontVariation.Settings,
    context: Context
): Typeface? {
    var result = typeface
    if (Build.VERSION.SDK_INT >= 26) {
        if (typeface != null) {
            val fvsVariations = typefaceAttributes.settings
            if (fvsVariations.isNotEmpty()) {
                // The Paint is created lazily once per thread, so each thread only ever touches
                // its own instance.
                var paint = threadLocalPaint.get()
                if (paint == null) {
                    paint = Paint()
                    threadLocalPaint.set(paint)
                }

                // reset clears any typeface and variation settings left by the previous call on
                // this thread before the new ones are applied.
                paint.reset()
                paint.typeface = typeface

                // The density lets each axis value be converted with the context's display
                // metrics.
                val density = Density(context)
                // Builds a comma-separated settings string, one quoted four-letter axis tag and
                // its value per entry, for example 'wght' followed by its value, then a comma and
                // 'wdth' followed by its value.
                paint.fontVariationSettings = fvsVariations.joinToString { "'${it.axisName}' ${it.toVariationValue(density)}" }

                // Reading the typeface back gives whatever Typeface the Paint holds after the
                // variation settings were applied.
                result = paint.typeface
            }
        }
    }
    return result
}

@Composable
fun stringResource(@StringRes id: Int): String {
    // Thin wrapper so callers can use the Compose string lookup by resource id through AppUtils.
    return androidx.compose.ui.res.stringResource(id)
}

/**
 * Calls suppressLayout directly on API 29 and above. Below that, it tries the call only while
 * suppressLayoutChecked is still true.
 */
fun ViewGroup.setSuppressLayoutCompat(suppress: Boolean) {
    if (Build.VERSION.SDK_INT >= 29) {
        suppressLayout(suppress)
    } else if (suppressLayoutChecked) {
        // The method may be missing on older releases; stop trying once it is.
        try {
            suppressLayout(suppress)
        } catch (e: NoSuchMethodError) {
            // Flipping the shared flag makes every later call below API 29 a no-op, so the missing
            // method is probed at most once per failure.
            suppressLayoutChecked = false
        }
    }
}

fun Modifier.verticalScroll(state: ScrollState): Modifier {
    // Delegates to the foundation modifier under an alias so this extension can have the same name
    // without calling itself.
    return foundationVerticalScroll(state)
}

@Composable
fun CourseDescription(
    course: Course,
    modifier: Modifier
) {
    // Full-width column with a bold heading above the course's full description text, spaced 10dp
    // apart.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MaterialText(stringResource(R.string.description), modifier = Modifier.fillMaxWidth(),
            style = TextStyleFactory.create(fontSize = 18,
                fontWeight = 700,
                verticalAligment = 4,
                color = Color.Black))
        MaterialText(course.fullDescription, modifier = Modifier.fillMaxWidth(),
            style = TextStyleFactory.create(fontSize = 14,
                fontWeight = 400,
                verticalAligment = 4,
                color = Color.Black))
    }
}

/**
 * Renders nothing at all when both the title and the description are empty.
 */
@Composable
fun LessonItem(
    lesson: Lesson,
    onClick: () -> Unit,
    modifier: Modifier
) {
    if (lesson.title.isEmpty() && lesson.description.isEmpty())
        return
    // Keyed on lesson, so the state is rebuilt from lesson.completed whenever a different Lesson
    // instance is passed in.
    val checked = remember(lesson) {
        mutableStateOf(lesson.completed)
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(5.dp))
            .clickable { onClick() }
            .background(Color.White)
            .border(1.dp, Color(if (checked.value) 0xFFC79F1C else 0xFF188B5C), RoundedCornerShape(5.dp))
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The title takes three quarters of the row, and the completion icon slot takes the
            // remaining quarter.
            Text(lesson.title, modifier = Modifier.weight(0.75f),
                style = TextStyleFactory.create(fontSize = 12,
                    fontWeight = 700,
                    verticalAligment = 4,
                    color = Color.Black))

            // The milestone icon animates in or out as the completion state changes.
            AnimatedVisibility(visible = checked.value, modifier = Modifier.weight(0.25f)) {
                Icon(painterResource(id = R.drawable.milestone_24px), contentDescription = "completed", modifier = Modifier
                    .size(12.dp)
                    .padding(2.dp))
            }
        }

        // Long descriptions are cut to four lines and end with an ellipsis.
        Text(lesson.description, modifier = Modifier.fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 4,
            style = TextStyleFactory.create(fontSize = 12,
                fontWeight = 400,
                verticalAligment = 4,
                color = Color.Black))
    }
}

fun defaultScale(): Scale {
    // Identity scale factor: 1 on both axes, so content keeps its measured size.
    return Scale(1f, 1f)
}

@Composable
fun PurchaseDialog(
    opened: Boolean,
    onDismissRequest: () -> Unit,
    onPurchaseClick: () -> Unit,
    onOtherPlansClick: () -> Unit
) {
    // Both billing flows are collected as Compose state, so a change in either one recomposes this
    // dialog.
    val billingReady = BillingManager.billingReady.collectAsState().value
    val noPurchases = BillingManager.purchases.collectAsState().value.isEmpty()
    // The dialog shows only when billing is ready and no purchase is recorded. If a purchase
    // arrives while it is open, the next recomposition returns here and the dialog disappears.
    if (!billingReady || !noPurchases)
        return

    // Computed once for this call site because remember has no key, so later RemoteConfig changes
    // are not seen until the composable leaves and re-enters composition. For example, a sale
    // still running with eidSaleEnabled true gives false and hides the dialog.
    val displayPurchase = remember {
        (isEidAlAdhaEnded() || !RemoteConfig.get().eidSaleEnabled) && RemoteConfig.get().purchaseDialogEnabled
    }
    if (!displayPurchase)
        return
    if (opened) {
        // Runs refreshPurchases once each time the opened branch enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            BillingManager.refreshPurchases()
        }
        // onDismissRequest is left to the caller. This composable keeps no opened state of its
        // own.
        Dialog(onDismissRequest = onDismissRequest) {
            UpgradePrompt(onPurchaseClick, onOtherPlansClick)
        }
    }
}

@Composable
fun UpgradePrompt(onUpgrade: () -> Unit, onClose: () -> Unit) {
    // Full-width column on the dialog background: a header image, headline, description, price
    // line, a call-to-action box that calls onUpgrade, and a text link that calls onClose.
    Column(
        modifier = com.facebook.applinks.b_2.r(Modifier.fillMaxWidth(), 20f)
            .background(AppColors.dialogBackground),
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painterResource(id = R.drawable.ic_empty_background),
            modifier = Modifier.fillMaxWidth(),
            contentDescription = null,
            contentScale = ContentScale.FillWidth
        )

        val headline = stringResource(id = R.string.historyError)
        Text(
            headline,
            modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
            textAlign = TextAlign.Center,
            style = TextStyleDefaults.create(fontSize = 28, fontWeight = 700, color = Color(0xFFFFD964))
        )
        val description = stringResource(id = R.string.create_goal)
        Text(
            description,
            modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp),
            textAlign = TextAlign.Center,
            style = TextStyleDefaults.create(fontSize = 16, fontWeight = 400, color = Color.White)
        )

        Row(
            modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val beforePrice = stringResource(id = R.string.pricingWithDollar)
            val inPerMonth = stringResource(id = R.string.perMonth).lowercase()
            // Prefixes the formatted subscription price with the pricing label. The lowercase
            // per-month text is passed to formatPrice as its suffix.
            Text(
                "$beforePrice ${BillingManager.formatPrice(SubscriptionBillingItem.instance, inPerMonth, 2)}",
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 4.dp),
                textAlign = TextAlign.Center,
                style = TextStyleDefaults.create(fontSize = 18, fontWeight = 800, color = Color.White)
            )
        }

        // Call-to-action box, inset 36dp on each side, that invokes onUpgrade when tapped.
        Box(
            modifier = com.facebook.applinks.b_2.r(
                Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 36.dp)
                    .fillMaxWidth()
                    .height(43.dp),
                10f
            )
                .clickable { onUpgrade() }
                .background(AppColors.buttonGradient),
            contentAlignment = Alignment.Center
        ) {
            Text(
                stringResource(id = R.string.free_trial),
                style = TextStyleDefaults.create(fontSize = 18, fontWeight = 700, color = Color(0xFF071214))
            )
        }

        // Italic, underlined text that invokes onClose when tapped.
        Text(
            stringResource(id = R.string.review_confirm_btn),
            modifier = Modifier
                .padding(top = 8.dp)
                .clickable { onClose() },
            fontStyle = FontStyle.Italic,
            textDecoration = TextDecoration.Underline,
            style = TextStyleDefaults.create(fontSize = 14, fontWeight = 500, color = Color.White)
        )
        // The last text has no click handler, so it only displays.
        Text(
            stringResource(id = R.string.review_edit_btn),
            modifier = Modifier.padding(top = 12.dp, bottom = 12.dp),
            style = TextStyleDefaults.create(fontSize = 14, fontWeight = 500, color = Color(0xFF777777))
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SurveyOptionItem(
    isRadioButtonSelected: Boolean,
    isButtonEnabled: Boolean,
    surveyOption: SurveyOption,
    onOptionToggle: (Boolean) -> Unit
) {
    // Local checked state is keyed on isButtonEnabled, so a new value from the caller overwrites
    // any local toggle.
    val checked = remember(isButtonEnabled) {
        mutableStateOf(isButtonEnabled)
    }
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .clickable {
                    checked.value = !checked.value
                    onOptionToggle(checked.value)
                }
                .border(
                    2.dp,
                    if (!checked.value && !isRadioButtonSelected) Color.LightGray else Color(0xFF114E29),
                    RoundedCornerShape(10.dp)
                )
                .background(
                    if (checked.value) Color(0xFFB4D2D3) else Color.White.copy(alpha = 0.3f),
                    RoundedCornerShape(10.dp)
                )
                .padding(horizontal = 5.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Checkbox(
                checked = checked.value,
                onCheckedChange = { isChecked ->
                    checked.value = isChecked
                    onOptionToggle(isChecked)
                },
                modifier = Modifier.clip(RoundedCornerShape(25.dp)),
                colors = CheckboxColors(
                    Color.White,
                    Color.Transparent,
                    Color(0xFF114E29),
                    Color.Transparent,
                    Color.Transparent,
                    Color.Transparent,
                    Color.LightGray,
                    Color(0xFF114E29),
                    Color(0xFF071214),
                    Color.LightGray,
                    Color.LightGray,
                    Color.LightGray
                )
            )
            Text(
                stringResource(id = surveyOption.resId),
                modifier = Modifier
                    .fillMaxWidth()
                    .basicMarquee(),
                maxLines = 1,
                style = TextStyle(
                    color = Color(0xFF071214),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700)
                )
            )
        }
        // A 70dp overlay pinned to the row's end. The Lottie animation is drawn here only while
        // isRadioButtonSelected is true, and it loops forever.
        Box(
            modifier = Modifier
                .size(70.dp)
                .align(Alignment.CenterEnd),
            contentAlignment = Alignment.Center
        ) {
            if (isRadioButtonSelected) {
                val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131951645)).value
                LottieAnimation(
                    composition,
                    modifier = Modifier.size(80.dp),
                    iterations = LottieConstants.IterateForever,
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}

/**
 * Builds a selection from the snapshot's raw offsets. Each end is snapped by getSelectionOffset
 * through the boundary function, and the crossed flag is carried into the result.
 */
fun createRangeSelection(layout: SelectionSnapshot, boundary: BoundaryFunction): TextSelection {
    val handlesCrossed = layout.crossStatus() == CrossStatus.CROSSED
    // The cast assumes the snapshot's info is a SelectableText and throws ClassCastException
    // otherwise.
    val info = layout.info as SelectableText
    return TextSelection(
        getSelectionOffset(info, handlesCrossed, true, boundary),
        getSelectionOffset(info, handlesCrossed, false, boundary),
        handlesCrossed
    )
}

/**
 * Chooses the anchor for the handle being dragged. When the anchor belongs to another selectable,
 * or the handle moves to another line, it snaps to a boundary. On the same line it snaps only when
 * the handle moves further out from a position on a word edge. In every other case it uses the raw
 * offset.
 */
fun updateSelection(layout: SelectionSnapshot, info: SelectableText, previousAnchor: SelectionAnchor): SelectionAnchor {
    val isStartHandle = layout.isStartHandle
    val rawEnd = info.rawEndOffset
    val rawStart = info.rawStartOffset
    val currentRawOffset = if (isStartHandle) rawStart else rawEnd
    // Both lazies are evaluated at most once and only on the branches that read them, without
    // synchronization, so the line lookup and the boundary anchor are not computed on other paths.
    val currentRawLine = lazy(LazyThreadSafetyMode.NONE, CurrentRawLine(info, currentRawOffset))
    val otherRawOffset = if (isStartHandle) rawEnd else rawStart
    val boundaryAnchor = lazy(
        LazyThreadSafetyMode.NONE,
        BoundaryAnchor(info, currentRawOffset, otherRawOffset, layout, currentRawLine)
    )
    var anchor = previousAnchor
    // An anchor whose selectableId is not 1 always takes the boundary anchor.
    if (1L != previousAnchor.selectableId) {
        anchor = boundaryAnchor.value
    } else {
        val previousRawOffset = info.rawPreviousOffset
        // If the raw offset has not moved, the previous anchor is returned unchanged.
        if (currentRawOffset != previousRawOffset) {
            val textLayout = info.layout as TextLayout
            val previousRawLine = textLayout.paragraphs.lineForOffset(previousRawOffset)
            if (currentRawLine.value != previousRawLine) {
                anchor = boundaryAnchor.value
            } else {
                val previousOffset = previousAnchor.offset
                val wordBoundary = textLayout.wordBoundary(previousOffset)
                // For example, rawStart 10 and rawEnd 4 give CROSSED, and equal offsets give
                // COLLAPSED.
                val status = if (rawStart < rawEnd) {
                    CrossStatus.NOT_CROSSED
                } else if (rawStart > rawEnd) {
                    CrossStatus.CROSSED
                } else {
                    CrossStatus.COLLAPSED
                }
                // Only a handle moving further out of the previous word snaps to a boundary.
                if (previousRawOffset == -1 || currentRawOffset != previousRawOffset &&
                    (if (isStartHandle xor (status == CrossStatus.CROSSED)) currentRawOffset < previousRawOffset
                    else currentRawOffset > previousRawOffset)
                ) {
                    // The word boundary packs its start into the high 32 bits and its end into the
                    // low 32 bits. If the previous anchor sat inside a word rather than on one of
                    // its edges, the raw offset is kept.
                    anchor = if (previousOffset != (wordBoundary shr 32).toInt() &&
                        previousOffset != (wordBoundary and 0xffffffffL).toInt()
                    ) {
                        info.anchorForOffset(currentRawOffset)
                    } else {
                        boundaryAnchor.value
                    }
                } else {
                    // Moving inward toward the other handle never snaps, so a selection can shrink
                    // one character at a time.
                    anchor = info.anchorForOffset(currentRawOffset)
                }
            }
        }
    }
    return anchor
}

/**
 * Takes the range that the boundary function returns at the handle's raw offset and keeps one end
 * of it. The end is chosen so the selection grows outward: a start handle takes the range start
 * and an end handle takes the range end, and the choice flips when the handles are crossed.
 */
fun getSelectionOffset(info: SelectableText, handlesCrossed: Boolean, isStart: Boolean, boundary: BoundaryFunction): SelectionAnchor {
    val range = boundary.rangeAt(info, if (isStart) info.rawStartOffset else info.rawEndOffset)
    // The range packs its start in the high and its end in the low 32 bits.
    val offset = if (handlesCrossed xor isStart) range shr 32 else range and 0xffffffffL
    return info.anchorForOffset(offset.toInt())
}

fun withOffset(anchor: SelectionAnchor, info: SelectableText, offset: Int): SelectionAnchor {
    // The cast assumes the layout is a TextLayout. The new anchor takes the text direction found
    // at the new offset.
    val direction = (info.layout as TextLayout).directionAt(offset)
    // The selectableId is carried over, so the anchor stays on the same selectable.
    return SelectionAnchor(direction, offset, anchor.selectableId)
}

/**
 * Valid element indices run from 0 to length - 1. For example, with length 3, index 3 throws.
 */
fun checkElementIndex(index: Int, length: Int) {
    if (index < 0 || index >= length)
        throw IndexOutOfBoundsException("index: $index, size: $length")
}

/**
 * Positions may equal length. For example, with length 3, index 3 passes and 4 throws.
 */
fun checkPositionIndex(index: Int, length: Int) {
    if (index < 0 || index > length)
        throw IndexOutOfBoundsException("index: $index, size: $length")
}

/**
 * The range check runs before the order check. With length 4, (2, 5) throws
 * IndexOutOfBoundsException and (3, 1) throws IllegalArgumentException.
 */
fun checkBoundsIndex(startIndex: Int, endIndex: Int, length: Int) {
    if (startIndex < 0 || endIndex > length)
        throw IndexOutOfBoundsException("fromIndex: $startIndex, toIndex: $endIndex, size: $length")
    if (startIndex > endIndex)
        throw IllegalArgumentException("fromIndex: $startIndex > toIndex: $endIndex")
}

/**
 * Makes one failed response per request, in request order. All of them share the same connection
 * and wrap the same exception in a FacebookRequestError.
 */
fun buildRequests(
    requests: AbstractList<GraphRequest>,
    connection: HttpURLConnection?,
    error: FacebookException?
): ArrayList<GraphResponse> {
    val results = ArrayList<GraphResponse>(requests.size)

    for (request in requests)
        results.add(GraphResponse(request, connection, FacebookRequestError(error)))

    return results
}

fun createSessionStoreBinding(name: String, value: String): SessionStoreBinding {
    val impl = SessionStoreImpl(name, value)
    val binding = SessionStoreBinding.presubscribe(SessionStoreImpl::class.java)
    binding.scope = 1
    binding.factory = SessionStoreFactory(impl)
    return binding.build()
}

/**
 * Turns one batch entry into a GraphResponse. An entry with a code field is checked for a nested
 * error object or flat error_* fields, and a non-2xx code without them still counts as an error.
 * Otherwise the response carries the body object or array. Any non-JSONObject input other than
 * JSONObject.NULL throws FacebookException.
 */
@Throws(JSONException::class)
fun parseSingleResponse(
    request: GraphRequest,
    connection: HttpURLConnection?,
    result: Any,
    originalResult: Any?
): GraphResponse {
    var value = result
    if (result is JSONObject) {
        var error: FacebookRequestError? = null
        try {
            if (result.has("code")) {
                val responseCode = result.getInt("code")
                // body is read from the entry the same way on both the error check and the success
                // path below.
                val body = Utility.w("body", "FACEBOOK_NON_JSON_RESULT", result)
                var hasError = false
                if (body is JSONObject) {
                    var errorType: String? = null
                    var errorMessage: String? = null
                    var errorUserTitle: String? = null
                    var errorUserMessage: String? = null
                    var errorCode = -1
                    var errorSubCode = -1
                    var isTransient = false
                    // Two error shapes are accepted: a nested error object with a type, message,
                    // codes and user-facing texts, or flat error_code, error_msg and error_reason
                    // fields on the body itself.
                    if (body.has("error")) {
                        val errorObject = Utility.w("error", null, body) as JSONObject?
                        errorType = errorObject?.optString("type", null)
                        errorMessage = errorObject?.optString("message", null)
                        errorCode = errorObject?.optInt("code", -1) ?: -1
                        errorSubCode = errorObject?.optInt("error_subcode", -1) ?: -1
                        errorUserMessage = errorObject?.optString("error_user_msg", null)
                        errorUserTitle = errorObject?.optString("error_user_title", null)
                        isTransient = errorObject?.optBoolean("is_transient", false) ?: false
                        hasError = true
                    } else if (body.has("error_code") || body.has("error_msg") || body.has("error_reason")) {
                        errorType = body.optString("error_reason", null)
                        errorMessage = body.optString("error_msg", null)
                        errorCode = body.optInt("error_code", -1)
                        errorSubCode = body.optInt("error_subcode", -1)
                        hasError = true
                    }
                    if (hasError) {
                        error = FacebookRequestError(
                            responseCode, errorCode, errorSubCode, errorType, errorMessage,
                            errorUserTitle, errorUserMessage, originalResult, null, isTransient
                        )
                    }
                }
                // With no error fields, any code outside 200 to 299 still gives an error that only
                // holds the HTTP code. For example, 404 gives error code -1 and sub code -1.
                if (!hasError && (responseCode > 299 || 200 > responseCode)) {
                    if (result.has("body")) {
                        Utility.w("body", "FACEBOOK_NON_JSON_RESULT", result) as JSONObject?
                    }
                    error = FacebookRequestError(responseCode, -1, -1, null, null, null, null, originalResult, null, false)
                }
            }
        } catch (e: JSONException) {
            // A malformed entry drops any partly built error and falls through to the normal body
            // handling.
            error = null
        }
        if (error != null) {
            Log.e("com.facebook.D", error.toString())
            // Error 190 means the token of this request is no longer valid.
            if (error.errorCode == 190) {
                val accessToken = request.accessToken
                if (accessToken != null && accessToken == AccessToken.getCurrentAccessToken()) {
                    // Any sub code other than 493 clears the current token. With 493, a token that
                    // has not expired yet is replaced by a copy whose expiry and refresh times are
                    // set to now.
                    if (error.subErrorCode != 493) {
                        AccessTokenManager.getInstance().currentAccessToken = null
                    } else {
                        val currentToken = AccessToken.getCurrentAccessToken()
                        if (currentToken != null && !Date().after(currentToken.expires)) {
                            val current = AccessTokenManager.getInstance().currentAccessToken
                            if (current != null) {
                                // Same token, but marked as expired now.
                                val expiredToken = AccessToken(
                                    current.token,
                                    current.applicationId,
                                    current.userId,
                                    current.permissions,
                                    current.declinedPermissions,
                                    current.expiredPermissions,
                                    current.source,
                                    Date(),
                                    Date(),
                                    current.dataAccessExpirationTime
                                )
                                AccessTokenManager.getInstance().currentAccessToken = expiredToken
                            }
                        }
                    }
                }
            }
            // Error responses return here, so the body is not parsed as data.
            return GraphResponse(request, connection, error)
        }
        val body = Utility.w("body", "FACEBOOK_NON_JSON_RESULT", result)
        if (body is JSONObject) {
            return GraphResponse(request, connection, body.toString(), body)
        }
        if (body is JSONArray) {
            return GraphResponse(request, connection, null, body, null)
        }
        // An entry that is an object but has neither an object nor an array as its body becomes
        // JSONObject.NULL and yields an empty response.
        value = JSONObject.NULL
    }
    // An identity check against the NULL sentinel. For example, a bare string entry reaches this
    // point and throws.
    if (value !== JSONObject.NULL) {
        throw FacebookException("Got unexpected object type in response, class: " + value.javaClass.simpleName)
    }
    return GraphResponse(request, connection, value.toString(), null as JSONObject?)
}

@Throws(IOException::class, JSONException::class)
fun parseBatchResponses(stream: InputStream?, connection: HttpURLConnection?, requests: GraphRequestBatch): ArrayList<GraphResponse> {
    val responseString = Utility.readStreamToString(stream)
    LogWriter.log(
        LoggingBehavior.INCLUDE_RAW_RESPONSES, "Response", "Response (raw)\n  Size: %d\n  Response:\n%s\n",
        responseString.length, responseString)
    val resultObject = JSONTokener(responseString).nextValue()

    val requestCount: Int = requests.size
    val results = ArrayList<GraphResponse>(requestCount)

    // A single request's result is wrapped like a batch entry.
    var batchResult: Any = resultObject
    if (requestCount == 1) {
        val request = requests[0]
        try {
            val obj = JSONObject()
            obj.put("body", resultObject)
            // Without a connection the code defaults to HTTP_OK, which is 200.
            obj.put("code", connection?.responseCode ?: HttpURLConnection.HTTP_OK)
            val jsonArray = JSONArray()
            jsonArray.put(obj)
            batchResult = jsonArray
        } catch (e: JSONException) {
            results.add(GraphResponse(request, connection, FacebookRequestError(e)))
        } catch (e: IOException) {
            results.add(GraphResponse(request, connection, FacebookRequestError(e)))
        }
    }

    // For example, three requests answered by a two-element array throw instead of pairing
    // responses with the wrong requests.
    if (batchResult !is JSONArray || batchResult.length() != requestCount) {
        throw FacebookException("Unexpected number of results")
    }
    val resultArray = batchResult

    for (i in 0 until resultArray.length()) {
        val request = requests[i]
        // Failures are caught per entry and turned into error responses, so one bad entry does not
        // abort the rest of the batch.
        try {
            val obj = resultArray.get(i)
            // The whole parsed reply is passed as originalResult, so each error can refer back to
            // it.
            val graphResponse = parseSingleResponse(request, connection, obj, resultObject)
            results.add(graphResponse)
        } catch (e: JSONException) {
            results.add(GraphResponse(request, connection, FacebookRequestError(e)))
        } catch (exception: FacebookException) {
            results.add(GraphResponse(request, connection, FacebookRequestError(exception)))
        }
    }

    LogWriter.log(
        LoggingBehavior.REQUESTS, "Response", "Response\n  Id: %s\n  Size: %d\n  Responses:\n%s\n",
        requests.id, responseString.length, results)

    return results
}

/**
 * The message is formatted with its single argument only when the tag is loggable at DEBUG (3), so
 * disabled logging skips the formatting.
 */
fun logDebug(tag: String, message: String, arg: Any?) {
    val tag = buildLogTag(tag)
    if (Log.isLoggable(tag, 3)) {
        val value = String.format(message, arg)
        Log.d(tag, value)
    }
}

fun logError(tag: String, message: String, exception: Exception?) {
    val tag = buildLogTag(tag)
    // Level 6 is Log.ERROR. The exception, which may be null, is passed to Log.e along with the
    // message.
    if (Log.isLoggable(tag, 6)) {
        Log.e(tag, message, exception)
    }
}

/**
 * Like createSessionStoreBinding, but it also declares a Context dependency and builds instances
 * through SessionComponentFactory with the given id and reader.
 */
fun SessionComponent(componentId: String, reader: SessionStoreReader): SessionStoreBinding {
    val binding = SessionStoreBinding.presubscribe(SessionStoreImpl::class.java)
    binding.scope = 1
    binding.bind(BindingDependency.of(Context::class.java))
    binding.factory = SessionComponentFactory(19, componentId, reader)
    return binding.build()
}

/**
 * Recursively unwraps component managers until a GeneratedComponent is reached. That component is
 * then cast to cls, and Class.cast throws ClassCastException on a mismatch.
 */
fun <T> unwrapComponent(cls: Class<T>, obj: Any): T {
    when (obj) {
        is GeneratedComponent -> return cls.cast(obj)
        is ComponentManager -> return unwrapComponent(cls, obj.generatedComponent())
        else -> {
            // Any holder of another type fails fast, with both accepted interfaces named in the
            // message.
            throw IllegalStateException("Given component holder ${obj.javaClass} does not implement ${GeneratedComponent::class.java} or ${ComponentManager::class.java}")
        }
    }
}

fun getResourceIdName(context: Context, id: Int): String {
    // Only ids with a bit set in the top byte are looked up as resource names. For example,
    // 0x00001234 goes straight to its decimal string.
    return if (id > 0x00ffffff) {
        try {
            context.resources.getResourceName(id)
        } catch (e: Resources.NotFoundException) {
            // Fallback to just using the ID.
            id.toString()
        }
    } else {
        id.toString()
    }
}

fun buildLogTag(tag: String): String {
    // The tag prefix TRuntime. is 9 characters long. For example, tag SchedulerService gives 25
    // characters, which below API 26 becomes TRuntime.SchedulerServi.
    return if (Build.VERSION.SDK_INT < 26) {
        val logTag = "TRuntime.${tag}"
        // Below API 26 the tag is cut to 23 characters.
        if (logTag.length > 23) logTag.substring(0, 23) else logTag
    } else {
        "TRuntime.${tag}"
    }
}

/**
 * Treats as empty: null, strings made only of characters up to and including space (such as
 * spaces, tabs and newlines), and empty maps, lists and object arrays. Other types, including
 * primitive arrays like IntArray, count as non-empty.
 */
fun isEmptyValue(value: Any?): Boolean {
    return value == null ||
            (value is String && value.trim { it <= ' ' }.isEmpty()) ||
            (value is Map<*, *> && value.isEmpty()) ||
            (value is List<*> && value.isEmpty()) ||
            (value is Array<*> && value.isEmpty())
}

fun ConstraintGuide.constrainTo(anchor: AnchorLine, margin: Float = 0f) {
    // Appends a new constraint from this guide to the given anchor line with the margin, which
    // defaults to 0. Each call adds another entry, so repeated calls pile up duplicates.
    items.add(Constraint(this, anchor, margin, 0f, 0))
}
}
