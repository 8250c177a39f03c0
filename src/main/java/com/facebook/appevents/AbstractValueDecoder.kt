/*
 * Combines a kotlinx.serialization decoder base with a companion of static helpers that share no
 * decoder state. The decoder sends each element read to the matching value read and treats nested
 * structures and inline values as itself. Float, double, boolean, char, string and enum reads fall
 * through to decodeValue, which throws unless a subclass overrides it. The Compose helpers all
 * follow one protocol: open a restart group, build dirty bits from changed, then either skip or
 * emit nodes, and finally register a restart lambda. On the ad revenue path, logPaidAdImpression
 * feeds trackPaidAdRevenue, which keeps running totals in the ad preferences file and in
 * RevenueTracker.pendingRevenue and then calls logTotalRevenue. The remaining helpers maintain
 * scope maps, do rounded integer math, read streams, format text and persist app events.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.facebook.appevents

import app.ads3.AdFormat as AdType
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.util.Log
import android.view.View
import androidx.compose.animation.AnimatedContentKt
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.LocalConfiguration
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import appsflyer.AppsflyerManager
import androidx.core.view.autofill.AutofillIdCompat
import backhandler.BackHandlers
import cards.CardContent
import checks.Preconditions as Checks
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustEvent
import com.example.compass.R
import com.example.compass.models.KalmaItem
import com.facebook.applinks.AppLinkHelpers
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.InputStream as LimitedInputStream
import com.google.gson.Gson
import app.compose.runtime.ComposableLambdas
import config.AdsConfig
import kotlinx.coroutines.CoroutineScope
import crashguard.CrashLogger as CrashShieldHandler
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty
import decay.SplineDecay
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import events.AppEventCollection
import kotlinx.serialization.descriptors.SerialDescriptor as GeneratedDescriptor
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.gestures.FlingBehavior
import graphics.Colors
import graphics.Graphics
import helpers.Helpers
import image.Image
import images.Images
import java.io.IOException
import java.math.RoundingMode
import java.util.ArrayDeque
import java.util.Arrays
import java.util.logging.Level
import java.util.logging.Logger
import kalmas.KalmaCardRestart
import kalmas.KalmaListContent
import kalmas.KalmaScreenRestart
import compose.GroupHelpers as KeyHashes
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import app.compass.lambdas.CallbackLambda
import lambdas.ClickLambda
import lambdas.ItemLambda
import lambdas.ModifierRestart
import lambdas.StateRestart
import arrangement.Arrangements as Arrangement
import androidx.compose.foundation.layout.Arrangement.Horizontal as ArrangementHorizontal
import androidx.compose.foundation.layout.Arrangement.Vertical as ArrangementVertical
import arrangement.BoxLayout as BoxMeasure
import arrangement.ColumnLayoutFactory as ColumnMeasure
import layout.ContainerPadding
import androidx.compose.foundation.layout.PaddingValues
import layout.PaddingValuesImpl
import arrangement.RowLayoutFactory as RowMeasure
import lazy.LazyColumnRestart
import lazy.LazyListRestart
import androidx.compose.foundation.lazy.LazyListState
import lazy.LazyListStates
import lazy.LazyLists
import material.CardElevation
import material.Icons
import material.Surfaces
import material.Texts
import androidx.navigation.Navigator.Name as NavigatorName
import navigation.NavigatorNames
import node.NodeSetters as ComposeUiNode
import overscroll.Overscroll
import androidx.compose.foundation.OverscrollEffect
import resources.Painters
import request.ErrorResult
import request.ImageRequest
import request.NullRequestDataException
import resources.Strings
import revenue.RevenueTracker
import rows.FieldRowRestart
import androidx.compose.runtime.Composer
import runtime.ComposerSlots as Composers
import runtime.ComposeRuntime as Effects
import runtime.currentLocalMap
import runtime.defaultsInvalid
import runtime.end
import runtime.isSkipping
import runtime.shouldExecute
import runtime.changedBoolean
import runtime.changedFloat
import screens.ScreenContent
import screens.ScreenState
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import shape.Shapes
import textstyle.TextAlign
import tags.ViewTagHolder
import text.defaults.ThemeColors
import theme.ThemeTypography
import tokens.ElevationTokens
import tokens.LogLevels
import toolbar.ToolbarLambdas
import toolbar.ToolbarRestart
import topbar.TopBars
import typography.TextStyles
import ui.Alignments
import ui.Materialize as ComposedModifier
import ui.EmptyModifier
import androidx.compose.ui.Alignment.Horizontal as HorizontalAlignment
import ui.Modifier
import androidx.compose.ui.Alignment.Vertical as VerticalAlignment

/** Decoder base whose untyped reads fail, bundled with shared UI, ad revenue and utility helpers. */
abstract class AbstractValueDecoder : Decoder, CompositeDecoder {
    companion object {
        @JvmStatic
        fun AnimatedStateContent(
            currentState: ScreenState,
            otherState: ScreenState,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            // Opens the restart group under this key. endRestartGroup below must pair with it on
            // both the skip path and the emit path, or the slot table becomes unbalanced.
            composer.startRestartGroup(476543294)
            // Each parameter owns a 3-bit slot of changed: currentState uses bits 1-3, otherState
            // bits 4-6 and modifier bits 7-9. A slot of 0 means the caller gave no information, so
            // the composer is asked and writes 4 when the argument changed or 2 when it is the
            // same (32/16 and 256/128 for the later slots).
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(currentState)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(otherState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            // 0x93 keeps bit 0 and the "same" bit of each of the three slots, and 146 is 2 + 16 +
            // 128. The body is therefore skipped only when all three arguments are unchanged, bit
            // 0 is clear and the composer allows skipping.
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // On first composition the remembered slot holds Composers.empty, so the coroutine
                // scope is created once. Later recompositions get the same scope back, which keeps
                // coroutines launched from it alive across passes.
                var scopeValue = composer.rememberedValue()
                val empty = Composers.empty
                if (scopeValue === empty) {
                    scopeValue = Effects.createCompositionScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val scope = scopeValue as CoroutineScope
                // This replace group wraps only the remembered transition spec and is closed by
                // composer.end(false) before AnimatedContent runs.
                composer.startReplaceGroup(1849434622)
                var specValue = composer.rememberedValue()
                if (specValue === empty) {
                    // ItemLambda(6) is built only when the slot is empty, so AnimatedContent
                    // receives the same transitionSpec instance on every pass.
                    specValue = ItemLambda(6)
                    composer.updateRememberedValue(specValue)
                }
                @Suppress("UNCHECKED_CAST")
                val transitionSpec = specValue as Function1<Any?, Any?>
                composer.end(false)
                // (dirty and 0xe) forwards currentState's slot as AnimatedContent's first
                // argument. (dirty shr 3) and 0x70 moves modifier's slot from bits 7-9 to bits
                // 4-6, because modifier is AnimatedContent's second parameter. The content lambda
                // is remembered under its own key and captures modifier, otherState and scope.
                AnimatedContentKt.AnimatedContent(
                    currentState, modifier, transitionSpec, null, null, null,
                    ComposableLambdas.rememberComposableLambda(-1648740508, ScreenContent(modifier, otherState, scope), composer),
                    composer, (dirty and 0xe) or 0x180180 or ((dirty shr 3) and 0x70), 56
                )
            }
            // endRestartGroup returns null when nothing read in the body can invalidate it.
            // Otherwise the scope re-invokes this function with the original changed value, not
            // the computed dirty bits.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(StateRestart(changed, 1, currentState, otherState, modifier))
            }
        }

        @JvmStatic
        fun EmptyStateMessage(modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(-243395117)
            val resultModifier: Modifier
            // (changed or 6) always sets bit 1, so the test holds only when bits 0 and 3 of
            // changed are clear. The composer is never asked whether the modifier argument
            // changed.
            if (((changed or 6) and 0xb) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                resultModifier = modifier
            } else {
                // The row is built from EmptyModifier.instance: full width, styled, given the
                // theme background on a rectangle, and padded by 12dp.
                val companion = EmptyModifier.instance
                val rowModifier = AppLinkHelpers.styleModifier(companion.fillMaxWidth(1.0f), 15).background(
                        ThemeColors.background, Graphics.rectangleShape
                    ).padding(12f.dp)
                composer.startReplaceGroup(1170588795)
                // Children are spaced 8 apart and centered both horizontally and vertically; 48 is
                // the changed value handed to the policy factory.
                val rowPolicy = RowMeasure.rowMeasurePolicy(
                    Arrangement.spacedBy(8f, Alignments.centerHorizontally), Alignments.centerVertically, composer, 48
                )
                // A layout node is emitted in four steps. The node is created from nodeFactory
                // while inserting or reused otherwise. Then the measure policy, the resolved
                // locals, the key hash and the materialized modifier are written, in that order.
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ComposedModifier.materialize(composer, rowModifier)
                val nodeFactory = ComposeUiNode.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Effects.set(composer, rowPolicy, ComposeUiNode.setMeasurePolicy)
                Effects.set(composer, localMap, ComposeUiNode.setResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.setCompositeKeyHash
                // The key hash is written only while inserting or when the remembered hash
                // differs, so a steady recomposition does no redundant write.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    KeyHashes.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Effects.set(composer, materialized, ComposeUiNode.setModifier)
                // Shows the drawable at 80dp with no content description above the message text.
                Images.image(
                    Painters.painterResource(2131233475, composer, 0), null, companion.size(80.dp), null, null,
                    0.0f, null, composer, 440, 120
                )
                val text = Strings.stringResource(2132017540, composer)
                val textStyle = ThemeTypography.style(14, 400, Colors.primary, 0, null, 24)
                Texts.text(
                    text, null, 0L, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null, textStyle,
                    composer, 0, 0, 65022
                )
                // end(true) closes the row node opened by startReusableNode, and end(false) then
                // closes the replace group from above; reversing the two would close the groups
                // out of order.
                composer.end(true)
                composer.end(false)
                // When the body ran, the restart lambda receives EmptyModifier.instance; when it
                // was skipped, it receives the original modifier.
                resultModifier = companion
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(ModifierRestart(resultModifier, changed, 1))
            }
        }

        @JvmStatic
        fun errorResult(request: ImageRequest, throwable: Throwable): ErrorResult {
            // The first non-null image wins, and null is kept if every factory returns null. For
            // NullRequestDataException the order is: request fallback, default fallback, request
            // error, default error. For any other throwable only the request and default error
            // factories are tried.
            var image: Image?
            if (throwable is NullRequestDataException) {
                image = request.fallbackFactory.invoke(request) as Image?
                val defaults = request.defaults
                if (image == null) {
                    image = defaults.fallbackFactory.invoke(request) as Image?
                }
                if (image == null) {
                    image = request.errorFactory.invoke(request) as Image?
                    if (image == null) {
                        image = defaults.errorFactory.invoke(request) as Image?
                    }
                }
            } else {
                image = request.errorFactory.invoke(request) as Image?
                if (image == null) {
                    image = request.defaults.errorFactory.invoke(request) as Image?
                }
            }
            return ErrorResult(image, request, throwable)
        }

        @JvmStatic
        fun FieldValueRow(field: String, value: String, color: Long, composer: Composer, changed: Int) {
            // textColor starts as the argument so that the skip path hands the caller's color back
            // to the restart lambda unchanged.
            var textColor = color
            composer.startRestartGroup(-1684934948)
            val dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = changed or (if (composer.changed(field)) 4 else 2)
            } else {
                dirty = changed
            }
            // The value slot is filled the same way as field's. OR-ing 0x180 marks color's slot as
            // static, so a new color never by itself makes the body run.
            val dirty2 = (if ((changed and 0x70) == 0) dirty or (if (composer.changed(value)) 32 else 16) else dirty) or 0x180
            // 0x2db keeps bit 0 and bits 1 and 3 of each of the three slots. With color forced to
            // 0x180, the result equals 146 (2 + 16 + 128) only when field and value both report
            // unchanged.
            if ((dirty2 and 0x2db) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Once the body runs, the color argument is replaced by Colors.primary. Both texts
                // then use that color, and the restart lambda receives Colors.primary.
                textColor = Colors.primary
                val verticalAlignment = Alignments.centerVertically
                val arrangement = Arrangement.spaceBetween
                val companion = EmptyModifier.instance
                val rowModifier = companion.fillMaxWidth(1.0f)
                // Pushes field to the start and value to the end of a full-width row, both
                // centered vertically.
                val rowPolicy = RowMeasure.rowMeasurePolicy(arrangement, verticalAlignment, composer, 54)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ComposedModifier.materialize(composer, rowModifier)
                val nodeFactory = ComposeUiNode.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Effects.set(composer, rowPolicy, ComposeUiNode.setMeasurePolicy)
                Effects.set(composer, localMap, ComposeUiNode.setResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    KeyHashes.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Effects.set(composer, materialized, ComposeUiNode.setModifier)
                // (dirty2 and 0xe) forwards field's slot, bits 1-3, to the text's first parameter.
                Texts.text(
                    field, companion, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    TextStyles.style(14, 400, 4, textColor), composer, (dirty2 and 0xe) or 0x30, 3072, 57340
                )
                // (dirty2 shr 3) and 0xe moves value's slot from bits 4-6 down to bits 1-3,
                // because value is this text's first parameter.
                Texts.text(
                    value, companion, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    TextStyles.style(14, 800, 4, textColor), composer, ((dirty2 shr 3) and 0xe) or 0x30, 3072, 57340
                )
                // Only the row node is open here (there is no replace group), so a single
                // end(true) balances it.
                composer.end(true)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(FieldRowRestart(textColor, field, value, changed))
            }
        }

        @JvmStatic
        fun KalmaCard(
            kalma: KalmaItem,
            onKalmaClick: (KalmaItem) -> Unit,
            height: Float,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-1765349066)
            var dirty: Int
            // Slots are kalma in 0xe via equality, onKalmaClick in 0x70 via changedInstance
            // (identity), and height in 0x380 via changedFloat.
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(kalma)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedInstance(onKalmaClick)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changedFloat(height)) 256 else 128)
            }
            // 0x2db against 146 means kalma, the callback and height must all be unchanged for the
            // card to be skipped.
            if ((dirty and 0x2db) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val cardModifier = EmptyModifier.instance.fillMaxWidth(1.0f).height(height.dp)
                composer.startReplaceGroup(-155989615)
                // Slot values 4 and 32 mean kalma or onKalmaClick changed. In that case the click
                // lambda is rebuilt so that it captures the current callback and item; otherwise
                // the remembered one is reused.
                val invalid = ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4)
                var clickValue = composer.rememberedValue()
                if (invalid || clickValue === Composers.empty) {
                    clickValue = ClickLambda(8, onKalmaClick, kalma)
                    composer.updateRememberedValue(clickValue)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = clickValue as Function0<Unit>
                composer.end(false)
                val clickableModifier = cardModifier.clickable(onClick = onClick)
                val shape = Shapes.rounded(16f)
                // 0x3e has its lowest bit clear, so this always picks 8f and never
                // ElevationTokens.defaultElevation.
                val defaultElevation = if ((0x3e and 1) != 0) ElevationTokens.defaultElevation else 8f
                val pressedElevation = ElevationTokens.pressedElevation
                val focusedElevation = ElevationTokens.focusedElevation
                val hoveredElevation = ElevationTokens.hoveredElevation
                val draggedElevation = ElevationTokens.draggedElevation
                val disabledElevation = ElevationTokens.disabledElevation
                // The card has 16-radius rounded corners and is clickable through the remembered
                // lambda. Its content lambda is remembered under a fixed key and captures kalma.
                Surfaces.card(
                    clickableModifier, shape, null,
                    CardElevation(
                        defaultElevation, pressedElevation, focusedElevation, hoveredElevation, draggedElevation,
                        disabledElevation
                    ),
                    null, ComposableLambdas.rememberComposableLambda(442793384, CardContent(kalma, 3), composer), composer,
                    196608, 20
                )
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(KalmaCardRestart(kalma, onKalmaClick, height, changed, 1))
            }
        }

        @JvmStatic
        fun KalmaScreen(
            changed: Int,
            composer: Composer,
            onBackClick: () -> Unit,
            onKalmaClick: (KalmaItem) -> Unit
        ) {
            composer.startRestartGroup(-994489187)
            var dirty: Int
            // Slots follow the composable parameter order, not the declared one: onKalmaClick uses
            // bits 1-3 and onBackClick bits 4-6. Both are compared by identity with
            // changedInstance.
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changedInstance(onKalmaClick)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedInstance(onBackClick)) 32 else 16)
            }
            // 0x5b keeps bit 0 and the "same" bits of both slots, and 18 is 2 + 16, so the screen
            // is skipped only when neither callback changed.
            if ((dirty and 0x5b) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The six items are rebuilt on every pass that executes the body rather than
                // remembered. Each item holds a number, a title, a subtitle and a drawable
                // resource id.
                val kalmas = listOf(
                    KalmaItem(1, "Kalema Tayyab", "(Word of Purity)", 2131233353),
                    KalmaItem(2, "Kalema Shahadat", "(Word of Testimony)", 2131233354),
                    KalmaItem(3, "Kalema Tamjeed", "(Word of Glorification)", 2131233355),
                    KalmaItem(4, "Kalema Touheed", "(Word of Oneness)", 2131233356),
                    KalmaItem(5, "Kalema Astaghfar", "(Word of Seeking Forgiveness)", 2131233357),
                    KalmaItem(6, "Kalema Radd-e-Kufar", "(Word of Rejecting Disbelief)", 2131233358)
                )
                composer.startReplaceGroup(-714745398)
                // backBits equal to 32 means onBackClick changed. Both back wrappers below test
                // this value and rebuild themselves so they call the new callback.
                val backBits = dirty and 0x70
                val backChanged = backBits == 32
                var backValue = composer.rememberedValue()
                val empty = Composers.empty
                if (backChanged || backValue === empty) {
                    backValue = CallbackLambda(onBackClick, 22)
                    composer.updateRememberedValue(backValue)
                }
                @Suppress("UNCHECKED_CAST")
                val onBack = backValue as Function0<Unit>
                composer.end(false)
                // The back handler receives the remembered onBack wrapper, not onBackClick
                // directly, so its identity stays stable while the callback is unchanged.
                BackHandlers.backHandler(false, onBack, composer, 0, 1)
                // Each card is one eighth of the screen height. For example, an 800dp screen gives
                // 100f, which KalmaListContent passes on as the card height.
                val itemHeight = (composer.consume(LocalConfiguration) as Configuration)
                    .screenHeightDp.toFloat() / 8
                // Fills the whole screen with a column that stacks items from the top, aligned to
                // the start.
                val fillMaxSize = Modifier.fillMaxSize()
                val columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangement.top, Alignments.start, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ComposedModifier.materialize(composer, fillMaxSize)
                val nodeFactory = ComposeUiNode.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Effects.set(composer, columnPolicy, ComposeUiNode.setMeasurePolicy)
                Effects.set(composer, localMap, ComposeUiNode.setResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    KeyHashes.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Effects.set(composer, materialized, ComposeUiNode.setModifier)
                val title = Strings.stringResource(2132017786, composer)
                // This is a second, separate replace group because remembered values are
                // positional. The title bar needs its own slot even though it wraps the same
                // callback.
                composer.startReplaceGroup(2120761809)
                val titleBackChanged = backBits == 32
                var titleBackValue = composer.rememberedValue()
                if (titleBackChanged || titleBackValue === empty) {
                    titleBackValue = CallbackLambda(onBackClick, 23)
                    composer.updateRememberedValue(titleBackValue)
                }
                @Suppress("UNCHECKED_CAST")
                val onTitleBack = titleBackValue as Function0<Unit>
                composer.end(false)
                TopBars.topBar(title, onTitleBack, composer, 0)
                // defaultMask 510 is bits 1 through 8, so state, padding, reverse, arrangement,
                // alignment, fling, scrolling and overscroll all take their defaults. changed 6
                // marks the padded modifier's slot as static, and the list is inset 16dp inside
                // the column.
                VerticalLazyList(
                    fillMaxSize.padding(16.dp), null, null, false, null, null, null, false, null,
                    KalmaListContent(kalmas, onKalmaClick, itemHeight, 1), composer, 6, 510
                )
                // Closes the column node. The title bar and the list are its two children.
                composer.end(true)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(KalmaScreenRestart(onKalmaClick, onBackClick, changed, 1))
            }
        }

        @JvmStatic
        fun VerticalLazyList(
            modifier: Modifier,
            state: LazyListState?,
            contentPadding: PaddingValues?,
            reverseLayout: Boolean,
            verticalArrangement: ArrangementVertical?,
            horizontalAlignment: HorizontalAlignment?,
            flingBehavior: FlingBehavior?,
            userScrollEnabled: Boolean,
            overscrollEffect: OverscrollEffect?,
            content: Function1<Any?, Unit>,
            composer: Composer,
            changed: Int,
            defaultMask: Int
        ) {
            composer.startRestartGroup(53695811)
            var reverse = reverseLayout
            var scrollEnabled = userScrollEnabled
            var dirty: Int
            // The modifier has no default bit in this function, so it is always compared when the
            // caller left its slot empty.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                // When state's default bit 2 is set, the slot is recorded as "same" (16) without
                // comparing, because the real value is remembered later in the defaults block.
                dirty = dirty or (if ((defaultMask and 2) == 0 && composer.changed(state)) 32 else 16)
            }
            val paddingDefault = defaultMask and 4
            // A defaulted padding, reverse flag, alignment or scrolling flag gets its slot forced
            // to static (0x180, 0xc00, 0x30000, 0xc00000), since the default is a constant.
            if (paddingDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(contentPadding)) 256 else 128)
            }
            val reverseDefault = defaultMask and 8
            if (reverseDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedBoolean(reverse)) 2048 else 1024)
            }
            var arrangement = verticalArrangement
            if ((changed and 0x6000) == 0) {
                // Arrangement (bit 0x10), fling (0x40) and overscroll (0x100) are compared only
                // when their default bits are clear, as their defaults are computed later in this
                // call.
                dirty = dirty or (if ((defaultMask and 0x10) == 0 && composer.changed(verticalArrangement)) 16384 else 8192)
            }
            val alignmentDefault = defaultMask and 0x20
            if (alignmentDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(horizontalAlignment)) 131072 else 65536)
            }
            var fling = flingBehavior
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if ((defaultMask and 0x40) == 0 && composer.changed(flingBehavior)) 1048576 else 524288)
            }
            val scrollDefault = defaultMask and 0x80
            if (scrollDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedBoolean(scrollEnabled)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if ((defaultMask and 0x100) == 0 && composer.changed(overscrollEffect)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                // content uses the slot at bits 28-30 and is compared by identity.
                dirty = dirty or (if (composer.changedInstance(content)) 536870912 else 268435456)
            }
            var resolvedState: LazyListState?
            var resolvedPadding: PaddingValues?
            val resolvedAlignment: HorizontalAlignment?
            val resolvedOverscroll: OverscrollEffect?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378)) {
                // startDefaults and endDefaults bracket the default computation, so the composer
                // can tell whether defaults from an earlier pass are still valid.
                composer.startDefaults()
                // Bit 0 set and defaults still valid means this is a restart whose arguments
                // already hold the defaults computed earlier. The defaults group is skipped and
                // those arguments are used as they are.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    // Slots whose defaults come from remembered objects are cleared to 0
                    // (unknown), so the callee compares those values itself instead of trusting
                    // stale "same" bits.
                    if ((defaultMask and 2) != 0) {
                        dirty = dirty and 0x70.inv()
                    }
                    if ((defaultMask and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaultMask and 0x40) != 0) {
                        dirty = dirty and 0x380000.inv()
                    }
                    if ((defaultMask and 0x100) != 0) {
                        dirty = dirty and 0xe000000.inv()
                    }
                    resolvedState = state
                    resolvedPadding = contentPadding
                    resolvedAlignment = horizontalAlignment
                    resolvedOverscroll = overscrollEffect
                } else {
                    // This is a fresh default computation. Each default bit swaps in the default
                    // value and clears the slot when the value is a remembered object.
                    if ((defaultMask and 2) != 0) {
                        resolvedState = LazyListStates.rememberLazyListState(composer)
                        dirty = dirty and 0x70.inv()
                    } else {
                        resolvedState = state
                    }
                    if (paddingDefault != 0) {
                        val zero = 0f
                        resolvedPadding = PaddingValuesImpl(zero, zero, zero, zero)
                    } else {
                        resolvedPadding = contentPadding
                    }
                    if (reverseDefault != 0) {
                        reverse = false
                    }
                    if ((defaultMask and 0x10) != 0) {
                        // The reverse flag has already been resolved, so a reversed list defaults
                        // to bottom arrangement and a normal one to top.
                        val edgeArrangement = if (!reverse) Arrangement.top else Arrangement.bottom
                        dirty = dirty and 0xe000.inv()
                        arrangement = edgeArrangement
                    }
                    if (alignmentDefault != 0) {
                        resolvedAlignment = Alignments.start
                    } else {
                        resolvedAlignment = horizontalAlignment
                    }
                    // The default fling is keyed on the decay. A new DefaultFlingBehavior is
                    // remembered whenever rememberSplineBasedDecay returns a different instance,
                    // and the old one is reused otherwise.
                    if ((defaultMask and 0x40) != 0) {
                        val decay = SplineDecay.rememberSplineBasedDecay(composer)
                        val decayChanged = composer.changed(decay)
                        var behavior = composer.rememberedValue()
                        if (decayChanged || behavior === Composers.empty) {
                            behavior = DefaultFlingBehavior(decay)
                            composer.updateRememberedValue(behavior)
                        }
                        fling = behavior as DefaultFlingBehavior
                        dirty = dirty and 0x380000.inv()
                    }
                    if (scrollDefault != 0) {
                        scrollEnabled = true
                    }
                    if ((defaultMask and 0x100) != 0) {
                        resolvedOverscroll = Overscroll.rememberOverscrollEffect(composer)
                        dirty = dirty and 0xe000000.inv()
                    } else {
                        resolvedOverscroll = overscrollEffect
                    }
                }
                composer.endDefaults()
                val shifted = dirty shr 3
                // The fifth argument is true here and false in HorizontalLazyList. Slots are
                // remapped to lazyList's parameter order. (dirty shl 12) and 0x70000000 moves
                // alignment from bits 16-18 to bits 28-30, its tenth parameter. In the second int,
                // (dirty shr 12) and 0xe moves arrangement from bits 13-15 to bits 1-3, and (dirty
                // shr 18) and 0x1c00 moves content from bits 28-30 to bits 10-12.
                LazyLists.lazyList(
                    modifier, resolvedState, resolvedPadding, reverse, true, fling, scrollEnabled, resolvedOverscroll, 0,
                    resolvedAlignment, arrangement, null, null, content, composer,
                    (dirty and 0xe) or 0x6000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                        (0x70000 and shifted) or (0x380000 and shifted) or (shifted and 0x1c00000) or
                        ((dirty shl 12) and 0x70000000),
                    ((dirty shr 12) and 0xe) or ((dirty shr 18) and 0x1c00), 6400
                )
            } else {
                // On the skipped path the arguments are kept unchanged, so the restart lambda
                // replays exactly what the caller passed.
                composer.skipToGroupEnd()
                resolvedState = state
                resolvedPadding = contentPadding
                resolvedOverscroll = overscrollEffect
                resolvedAlignment = horizontalAlignment
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The restart lambda gets the resolved values with the original changed and
                // defaultMask. The trailing 0 is where HorizontalLazyList passes 1 to the same
                // LazyListRestart.
                restartScope.updateScope(LazyListRestart(
                    modifier, resolvedState, resolvedPadding, reverse, arrangement, resolvedAlignment, fling,
                    scrollEnabled, resolvedOverscroll, content, changed, defaultMask, 0
                ))
            }
        }

        @JvmStatic
        fun DefaultVerticalLazyList(
            modifier: Modifier,
            state: LazyListState?,
            contentPadding: PaddingValues?,
            reverseLayout: Boolean,
            verticalArrangement: ArrangementVertical?,
            horizontalAlignment: HorizontalAlignment?,
            flingBehavior: FlingBehavior?,
            userScrollEnabled: Boolean,
            content: Function1<Any?, Unit>,
            composer: Composer,
            changed: Int,
            defaultMask: Int
        ) {
            composer.startRestartGroup(-740714857)
            var reverse = reverseLayout
            var scrollEnabled = userScrollEnabled
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            var resolvedState = state
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if ((defaultMask and 2) == 0 && composer.changed(state)) 32 else 16)
            }
            // 0xd80 is 0x180 | 0xc00, which marks the padding and reverse slots as static; both
            // are replaced by constants whenever defaults are computed.
            var dirty2 = dirty or 0xd80
            var arrangement = verticalArrangement
            if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if ((defaultMask and 0x10) == 0 && composer.changed(verticalArrangement)) 16384 else 8192)
            }
            val alignmentDefault = defaultMask and 0x20
            var alignment = horizontalAlignment
            if (alignmentDefault != 0) {
                dirty2 = dirty2 or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.changed(horizontalAlignment)) 131072 else 65536)
            }
            // The fling slot is marked "same" (0x80000) when the caller left it empty, and
            // scrolling is always static (0xc00000). content sits at bits 25-27 because this
            // function has no overscroll parameter.
            var dirty3 = (if ((0x180000 and changed) == 0) dirty2 or 0x80000 else dirty2) or 0xc00000
            if ((0x6000000 and changed) == 0) {
                dirty3 = dirty3 or (if (composer.changedInstance(content)) 67108864 else 33554432)
            }
            val padding: PaddingValues?
            val fling: FlingBehavior?
            if (composer.shouldExecute(dirty3 and 1, (0x2492493 and dirty3) != 38347922)) {
                composer.startDefaults()
                val finalDirty: Int
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((defaultMask and 2) != 0) {
                        dirty3 = dirty3 and 0x70.inv()
                    }
                    // The fling slot is cleared unconditionally because, on a fresh computation,
                    // fling is always the remembered default.
                    finalDirty = (if ((defaultMask and 0x10) != 0) dirty3 and 0xe000.inv() else dirty3) and 0x380000.inv()
                    padding = contentPadding
                    fling = flingBehavior
                } else {
                    // On a fresh computation, state, arrangement (top) and alignment (start)
                    // follow their default bits. Padding is always zero, reverse always false,
                    // scrolling always on and fling always the remembered default, whatever was
                    // passed.
                    if ((defaultMask and 2) != 0) {
                        resolvedState = LazyListStates.rememberLazyListState(composer)
                        dirty3 = dirty3 and 0x70.inv()
                    }
                    val zero = 0f
                    val zeroPadding = PaddingValuesImpl(zero, zero, zero, zero)
                    if ((defaultMask and 0x10) != 0) {
                        arrangement = Arrangement.top
                        dirty3 = dirty3 and 0xe000.inv()
                    }
                    if (alignmentDefault != 0) {
                        alignment = Alignments.start
                    }
                    val decay = SplineDecay.rememberSplineBasedDecay(composer)
                    val decayChanged = composer.changed(decay)
                    var behavior = composer.rememberedValue()
                    if (decayChanged || behavior === Composers.empty) {
                        behavior = DefaultFlingBehavior(decay)
                        composer.updateRememberedValue(behavior)
                    }
                    val defaultFling = behavior as DefaultFlingBehavior
                    finalDirty = dirty3 and 0x380000.inv()
                    fling = defaultFling
                    reverse = false
                    scrollEnabled = true
                    padding = zeroPadding
                }
                composer.endDefaults()
                // The overscroll effect is remembered here and passed with defaultMask 0, so
                // VerticalLazyList computes no defaults of its own. 0x1fffffe keeps slots 1-8 and
                // drops bit 0. (finalDirty shl 3) and 0x70000000 moves content from bits 25-27 to
                // bits 28-30, because VerticalLazyList takes overscrollEffect before content.
                VerticalLazyList(
                    modifier, resolvedState, padding, reverse, arrangement, alignment, fling, scrollEnabled,
                    Overscroll.rememberOverscrollEffect(composer), content, composer,
                    (0x1fffffe and finalDirty) or ((finalDirty shl 3) and 0x70000000), 0
                )
            } else {
                composer.skipToGroupEnd()
                padding = contentPadding
                fling = flingBehavior
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(LazyColumnRestart(
                    modifier, resolvedState, padding, reverse, arrangement, alignment, fling, scrollEnabled, content,
                    changed, defaultMask
                ))
            }
        }

        @JvmStatic
        fun HorizontalLazyList(
            modifier: Modifier,
            state: LazyListState?,
            contentPadding: PaddingValues?,
            reverseLayout: Boolean,
            horizontalArrangement: ArrangementHorizontal?,
            verticalAlignment: VerticalAlignment?,
            flingBehavior: FlingBehavior?,
            userScrollEnabled: Boolean,
            overscrollEffect: OverscrollEffect?,
            content: Function1<Any?, Unit>,
            composer: Composer,
            changed: Int,
            defaultMask: Int
        ) {
            composer.startRestartGroup(-1884325601)
            var reverse = reverseLayout
            var scrollEnabled = userScrollEnabled
            val modifierDefault = defaultMask and 1
            var dirty: Int
            var resolvedModifier = modifier
            if (modifierDefault != 0) {
                // Unlike the vertical variants, the modifier has default bit 1 here. A defaulted
                // modifier is marked static (6) and later replaced by EmptyModifier.instance.
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            var resolvedState = state
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if ((defaultMask and 2) == 0 && composer.changed(state)) 32 else 16)
            }
            val paddingDefault = defaultMask and 4
            var padding = contentPadding
            if (paddingDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(contentPadding)) 256 else 128)
            }
            // OR-ing 0xc00 forces the reverse slot to static, because reverse is always set to
            // false when defaults are computed.
            var dirty2 = dirty or 0xc00
            var arrangement = horizontalArrangement
            if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if ((defaultMask and 0x10) == 0 && composer.changed(horizontalArrangement)) 16384 else 8192)
            }
            // Alignment is always forced static (0x30000). When fling's slot is empty it is also
            // marked "same" (0x80000); the two are combined in 0xb0000.
            var dirty3 = 0x30000 or dirty2
            if ((0x180000 and changed) == 0) {
                dirty3 = 0xb0000 or dirty2
            }
            // Scrolling is forced static (0xc00000). When overscroll's slot is empty, 0x2000000
            // marks it "same"; the two are combined in 0x2c00000.
            var dirty4 = 0xc00000 or dirty3
            if ((0x6000000 and changed) == 0) {
                dirty4 = 0x2c00000 or dirty3
            }
            if ((0x30000000 and changed) == 0) {
                dirty4 = dirty4 or (if (composer.changedInstance(content)) 536870912 else 268435456)
            }
            val alignment: VerticalAlignment?
            val fling: FlingBehavior?
            val overscroll: OverscrollEffect?
            if (composer.shouldExecute(dirty4 and 1, (0x12492493 and dirty4) != 306783378)) {
                composer.startDefaults()
                val finalDirty: Int
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((defaultMask and 2) != 0) {
                        dirty4 = dirty4 and 0x70.inv()
                    }
                    // 0xe380000 is the fling slot 0x380000 plus the overscroll slot 0xe000000.
                    // Both are cleared because their values come from remembered defaults.
                    finalDirty = (if ((defaultMask and 0x10) != 0) dirty4 and 0xe000.inv() else dirty4) and 0xe380000.inv()
                    alignment = verticalAlignment
                    fling = flingBehavior
                    overscroll = overscrollEffect
                } else {
                    resolvedModifier = if (modifierDefault != 0) EmptyModifier.instance else resolvedModifier
                    if ((defaultMask and 2) != 0) {
                        resolvedState = LazyListStates.rememberLazyListState(composer)
                        dirty4 = dirty4 and 0x70.inv()
                    }
                    if (paddingDefault != 0) {
                        val zero = 0f
                        padding = PaddingValuesImpl(zero, zero, zero, zero)
                    }
                    if ((defaultMask and 0x10) != 0) {
                        val startArrangement = Arrangement.start
                        dirty4 = dirty4 and 0xe000.inv()
                        arrangement = startArrangement
                    }
                    // On this path alignment is always Alignments.top, fling a remembered
                    // DefaultFlingBehavior and overscroll a remembered effect, whatever the
                    // arguments or their default bits. reverse is false and scrolling is on.
                    alignment = Alignments.top
                    val decay = SplineDecay.rememberSplineBasedDecay(composer)
                    val decayChanged = composer.changed(decay)
                    var behavior = composer.rememberedValue()
                    if (decayChanged || behavior === Composers.empty) {
                        behavior = DefaultFlingBehavior(decay)
                        composer.updateRememberedValue(behavior)
                    }
                    val defaultFling = behavior as DefaultFlingBehavior
                    overscroll = Overscroll.rememberOverscrollEffect(composer)
                    finalDirty = dirty4 and 0xe380000.inv()
                    fling = defaultFling
                    reverse = false
                    scrollEnabled = true
                }
                composer.endDefaults()
                // Passes false where VerticalLazyList passes true, and fills lazyList's twelfth
                // and thirteenth parameters with alignment and arrangement while leaving the
                // vertical pair null. For example, (finalDirty shr 12) and 0x70 moves alignment
                // from bits 16-18 to bits 4-6 of the second int, and (finalDirty shr 6) and 0x380
                // moves arrangement from bits 13-15 to bits 7-9.
                LazyLists.lazyList(
                    resolvedModifier, resolvedState, padding, reverse, false, fling, scrollEnabled, overscroll, 0, null,
                    null, alignment, arrangement, content, composer,
                    (finalDirty and 0xe) or 0x6000 or (finalDirty and 0x70) or (finalDirty and 0x380) or
                        (finalDirty and 0x1c00) or ((finalDirty shr 3) and 0x380000),
                    ((finalDirty shr 12) and 0x70) or ((finalDirty shr 6) and 0x380) or ((finalDirty shr 18) and 0x1c00),
                    1792
                )
            } else {
                composer.skipToGroupEnd()
                fling = flingBehavior
                overscroll = overscrollEffect
                alignment = verticalAlignment
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(LazyListRestart(
                    resolvedModifier, resolvedState, padding, reverse, arrangement, alignment, fling, scrollEnabled,
                    overscroll, content, changed, defaultMask, 1
                ))
            }
        }

        @JvmStatic
        fun TitleBar(
            changed: Int,
            composer: Composer,
            onBackClick: () -> Unit,
            onActionClick: () -> Unit,
            modifier: Modifier
        ) {
            composer.startRestartGroup(-562821314)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                // The first slot is compared against the constant string argument used for the
                // title rather than against a parameter. The callbacks and modifier then take the
                // next three slots.
                dirty = (if (composer.changed("")) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedInstance(onBackClick)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changedInstance(onActionClick)) 256 else 128)
            }
            val dirty2 = if ((changed and 0x1c00) == 0) dirty or (if (composer.changed(modifier)) 2048 else 1024) else dirty
            // 0x16db keeps bit 0 and the "same" bits of four slots, and 1170 is 2 + 16 + 128 +
            // 1024, so the bar is skipped only when all four inputs are unchanged.
            if ((dirty2 and 0x16db) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val verticalAlignment = Alignments.centerVertically
                val arrangement = Arrangement.spaceBetween
                val rowBase = modifier.fillMaxWidth(1.0f)
                val primary = Colors.primary
                val rectangle = Graphics.rectangleShape
                // The row fills the width, is painted with Colors.primary on a rectangle, and is
                // then padded by ContainerPadding.pad.
                val rowModifier = ContainerPadding.pad(rowBase.background(primary, rectangle))
                val rowPolicy = RowMeasure.rowMeasurePolicy(arrangement, verticalAlignment, composer, 54)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ComposedModifier.materialize(composer, rowModifier)
                val nodeFactory = ComposeUiNode.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.setMeasurePolicy
                Effects.set(composer, rowPolicy, setMeasurePolicy)
                val setResolvedCompositionLocals = ComposeUiNode.setResolvedCompositionLocals
                Effects.set(composer, localMap, setResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    KeyHashes.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = ComposeUiNode.setModifier
                Effects.set(composer, materialized, setModifier)
                // (dirty2 shr 3) and 0xe moves onBackClick's slot from bits 4-6 to bits 1-3 for
                // the icon button's first parameter, and the back icon comes from ToolbarLambdas.
                Surfaces.iconButton(
                    onBackClick, null, false, null, null, ToolbarLambdas.backIcon, composer,
                    ((dirty2 shr 3) and 0xe) or 0x30000, 30
                )
                val contrast = Colors.onPrimary
                // The title is drawn in Colors.onPrimary so it contrasts with the primary row
                // background.
                val titleStyle = TextStyles.style(16, 700, 4, contrast)
                val companion = EmptyModifier.instance
                if (!(1.0f > 0.0)) {
                    Checks.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // A weight of 1 lets the title fill the space between the back button and the
                // action box. The weight is capped at Float.MAX_VALUE.
                Texts.text(
                    "", LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true), 0L, 0L, null, null,
                    null, 0L, null, TextAlign(3), 0L, 0, false, 1, 0, null, titleStyle, composer, dirty2 and 0xe, 3072,
                    56828
                )
                // The action box is padded 10dp, clipped to a circle, made clickable, filled with
                // onPrimary and padded 5dp inside. Padding before clipping keeps the click area
                // inside the circle.
                val clipped = Helpers.clip(companion.padding(10.dp), Shapes.circle)
                composer.startReplaceGroup(396782775)
                // A slot value of 256 means onActionClick changed, so the wrapper is rebuilt to
                // call the new callback.
                val actionChanged = (dirty2 and 0x380) == 256
                var actionValue = composer.rememberedValue()
                if (actionChanged || actionValue === Composers.empty) {
                    actionValue = CallbackLambda(onActionClick, 7)
                    composer.updateRememberedValue(actionValue)
                }
                @Suppress("UNCHECKED_CAST")
                val onAction = actionValue as Function0<Unit>
                composer.end(false)
                val boxModifier = clipped.clickable(onClick = onAction).background(contrast, rectangle).padding(5f.dp)
                val boxPolicy = BoxMeasure.boxMeasurePolicy(Alignments.topStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocalMap = composer.currentLocalMap()
                val boxMaterialized = ComposedModifier.materialize(composer, boxModifier)
                // The box is a second node inside the row. It reuses the row's nodeFactory and the
                // setter references read above.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Effects.set(composer, boxPolicy, setMeasurePolicy)
                Effects.set(composer, boxLocalMap, setResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    KeyHashes.applyKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
                }
                Effects.set(composer, boxMaterialized, setModifier)
                // The icon is tinted Colors.primary so it shows on the onPrimary box; 3512 is the
                // changed value passed to the icon.
                Icons.icon(Painters.painterResource(2131233311, composer, 0), "Icon", companion, primary, composer, 3512, 0)
                // The first end(true) closes the action box and the second closes the row, in the
                // reverse of the order they were opened.
                composer.end(true)
                composer.end(true)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(ToolbarRestart(onBackClick, onActionClick, modifier, changed))
            }
        }

        @JvmStatic
        fun packFloats(a: Float, b: Float): Long {
            // The raw bits of `a` form the high 32 bits and those of `b` the low 32 bits.
            val aInt = java.lang.Float.floatToRawIntBits(a).toLong()
            val bInt = java.lang.Float.floatToRawIntBits(b).toLong()
            // Masking is needed because toLong sign-extends: b = -1.0f has bits 0xBF800000 and
            // would otherwise fill the high half with ones. For example, a = 1.0f and b = 2.0f
            // give 0x3F80000040000000.
            return (aInt shl 32) or (bInt and 0xffffffffL)
        }

        @JvmStatic
        fun trackPaidAdRevenue(
            context: Context,
            valueMicros: Float,
            precisionType: Int,
            adUnitId: String?,
            adNetwork: String?,
            adPlatform: String?,
            adSourceUnitId: String?,
            adType: AdType,
            adSource: String?
        ) {
            // %.0f prints the micros rounded to a whole number, and %n inserts the platform line
            // separator into the log text.
            val msg: String =
                String.format(
                    "Paid event of value %.0f microcents in currency USD of precision %s" +
                            "%n occurred for ad unit %s from ad network %s." + "mediation provider: %s . adSource = %s . adSourceUnitId = %s",
                    valueMicros, precisionType, Helpers.describe(adUnitId), adNetwork, adPlatform, adSource, adSourceUnitId
                )
            Log.i("ElrinoLogEventManager", msg)
            // This bundle carries the value as received, in micros, under "valuemicros" and is
            // logged as paid_ad_impression.
            val params = Bundle()
            var admob_value: Double = valueMicros.toDouble()
            params.putDouble("valuemicros", admob_value)
            params.putString("currency", "USD")
            params.putInt("precision", precisionType)
            params.putString("adunitid", adUnitId)
            params.putString("network", adNetwork)
            params.putString("ad_platform", adPlatform)
            params.putString("ad_source_unit_id", adSourceUnitId)
            params.putString("ad_format", adType.toString())
            params.putString("ad_source", adSource)
            val rawValue: Double
            // The value is converted from micros to currency units only when adPlatform equals
            // "Admob" exactly. For example, 25000 becomes 0.025, while other platforms keep the
            // value as received. rawValue always holds the unconverted number.
            if (adPlatform == "Admob") {
                rawValue = admob_value
                admob_value /= 1E06
            } else {
                rawValue = admob_value
            }
            // This bundle repeats the same fields but puts the possibly converted amount under
            // "value", and it is logged as paid_ad_impression_value.
            val paramsTotalValue = Bundle()
            paramsTotalValue.putDouble("value", admob_value)
            paramsTotalValue.putString("currency", "USD")
            paramsTotalValue.putInt("precision", precisionType)
            paramsTotalValue.putString("adunitid", adUnitId)
            paramsTotalValue.putString("network", adNetwork)
            paramsTotalValue.putString("ad_platform", adPlatform)
            paramsTotalValue.putString("ad_source_unit_id", adSourceUnitId)
            paramsTotalValue.putString("ad_format", adType.toString())
            paramsTotalValue.putString("ad_source", adSource)
            // The Adjust event is sent only when adjust settings are configured, and it uses the
            // possibly converted amount in USD.
            if (AdsConfig.getInstance().settings.adjustSettings != null) {
                val event = AdjustEvent("")
                event.setRevenue(admob_value, "USD")
                Adjust.trackEvent(event)
            }
            // Each bundle goes to both Firebase Analytics and InternalAppEventsLogger under the
            // same event name, the value bundle first and the raw bundle second.
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
            mFirebaseAnalytics.logEvent("paid_ad_impression_value", paramsTotalValue)
            InternalAppEventsLogger(context, null).logEvent(paramsTotalValue, "paid_ad_impression_value")
            val mMFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
            mMFirebaseAnalytics.logEvent("paid_ad_impression", params)
            InternalAppEventsLogger(context, null).logEvent(params, "paid_ad_impression")
            val sharedPreferences = context.getSharedPreferences("elrino_ad_pref", Context.MODE_PRIVATE)
            // The running total always divides rawValue by 1e6, whatever the platform, and is
            // stored as a Float. For example, a stored 0.5 plus 25000 micros becomes 0.525.
            // apply() updates the in-memory preferences at once, so logTotalRevenue reads the new
            // total.
            val newTotalRevenueAd: Float =
                (rawValue / 1E06 + sharedPreferences.getFloat("KEY_CURRENT_TOTAL_REVENUE_AD", 0f)).toFloat()
            sharedPreferences.edit().putFloat("KEY_CURRENT_TOTAL_REVENUE_AD", newTotalRevenueAd).apply()
            logTotalRevenue(context, "event_current_total_revenue_ad")
            // Pending micros accumulate in RevenueTracker.pendingRevenue, and each new total is
            // mirrored to the preferences file.
            RevenueTracker.pendingRevenue += valueMicros
            val currentTotalRevenue001RevenueAd: Float = RevenueTracker.pendingRevenue
            context.getSharedPreferences("elrino_ad_pref", Context.MODE_PRIVATE).edit().putFloat(
                "KEY_CURRENT_TOTAL_REVENUE_001_AD", currentTotalRevenue001RevenueAd
            )
                .apply()
            // For example, three impressions of 4000 micros make 12000, so revenue001 is 0.012 and
            // the threshold is crossed on the third. pendingRevenue and its stored copy reset to
            // 0, and one event carries 0.012.
            val revenue001: Float = RevenueTracker.pendingRevenue / 1000000
            if (revenue001 >= 0.01f) {
                RevenueTracker.pendingRevenue = 0f
                context.getSharedPreferences("elrino_ad_pref", Context.MODE_PRIVATE)
                    .edit()
                    .putFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", 0f)
                    .apply()
                val paramsRevenue001Admob = Bundle()
                paramsRevenue001Admob.putFloat("value", revenue001)
                val mFirebaseAnalyticsRevenue001Admob =
                    FirebaseAnalytics.getInstance(context)
                mFirebaseAnalyticsRevenue001Admob.logEvent("paid_ad_impression_value_001", paramsRevenue001Admob)
                InternalAppEventsLogger(context, null).logEvent(paramsRevenue001Admob, "paid_ad_impression_value_001")
            }
            // The three-day and seven-day milestones each fire at most once, because a flag is
            // stored after the event. If KEY_INSTALL_TIME was never written, installTime is 0, so
            // both elapsed checks pass on the first call.
            val threeDaysInMillis = 3 * 24 * 60 * 60 * 1000L
            val installTime = context.getSharedPreferences("elrino_ad_pref", Context.MODE_PRIVATE)
                .getLong("KEY_INSTALL_TIME", 0L)
            if (!context.getSharedPreferences("elrino_ad_pref", Context.MODE_PRIVATE)
                    .getBoolean("KEY_PUSH_EVENT_REVENUE_3_DAY", false)
                && System.currentTimeMillis() - installTime >= threeDaysInMillis
            ) {
                Log.d("ElrinoLogEventManager", "logTotalRevenueAdAt3DaysIfNeed: ")
                logTotalRevenue(context, "event_total_revenue_ad_in_3_days")
                context.getSharedPreferences("elrino_ad_pref", Context.MODE_PRIVATE).edit()
                    .putBoolean("KEY_PUSH_EVENT_REVENUE_3_DAY", true).apply()
            }
            val sevenDaysInMillis = 7 * 24 * 60 * 60 * 1000L
            val installTimeForWeek = context.getSharedPreferences("elrino_ad_pref", Context.MODE_PRIVATE)
                .getLong("KEY_INSTALL_TIME", 0L)
            if (!context.getSharedPreferences("elrino_ad_pref", Context.MODE_PRIVATE)
                    .getBoolean("KEY_PUSH_EVENT_REVENUE_7_DAY", false)
                && System.currentTimeMillis() - installTimeForWeek >= sevenDaysInMillis
            ) {
                Log.d("ElrinoLogEventManager", "logTotalRevenueAdAt7DaysIfNeed: ")
                logTotalRevenue(context, "event_total_revenue_ad_in_7_days")
                context.getSharedPreferences("elrino_ad_pref", Context.MODE_PRIVATE).edit()
                    .putBoolean("KEY_PUSH_EVENT_REVENUE_7_DAY", true).apply()
            }
        }

        /** Adds [value] to the scopes stored under [key], turning a single scope into a set when needed. */
        @JvmStatic
        fun addToScopeMap(scopeMap: MutableScatterMap<Any?, Any?>, key: Any?, value: Any?) {
            // findInsertIndex returns a negative value for an absent key. Its bitwise inverse is
            // the free slot that is filled below.
            val index = scopeMap.findInsertIndex(key)
            val inserting = index < 0
            val oldValue: Any? = if (inserting) null else scopeMap.values[index]
            var newValue = value
            // A key holds a single object until a second, different object arrives. An identical
            // (===) object leaves the entry as it is, a different one turns it into a set holding
            // both, and an existing set just gains the value. For example, adding A, then B, then
            // A leaves the set {A, B}.
            if (oldValue != null) {
                if (oldValue is MutableScatterSet<*>) {
                    @Suppress("UNCHECKED_CAST")
                    (oldValue as MutableScatterSet<Any?>).add(value)
                    newValue = oldValue
                } else if (oldValue !== value) {
                    val set = MutableScatterSet<Any?>()
                    set.add(oldValue)
                    set.add(value)
                    newValue = set
                } else {
                    newValue = oldValue
                }
            }
            if (inserting) {
                // The key and value are written straight into the slot that findInsertIndex
                // reserved, without going through set.
                val insertIndex = index.inv()
                scopeMap.keys[insertIndex] = key
                scopeMap.values[insertIndex] = newValue
            } else {
                scopeMap.values[index] = newValue
            }
        }

        @JvmStatic
        fun backgroundColor(color: Long, modifier: Modifier): Modifier {
            return modifier.background(Graphics.color(color), Graphics.rectangleShape)
        }

        @JvmStatic
        fun checkedAdd(a: Int, b: Int): Int {
            // The sum is computed in Long so it cannot wrap. For example, Int.MAX_VALUE + 1 gives
            // 2147483648, whose Int cast -2147483648 differs, so the method throws.
            val result = a.toLong() + b
            val casted = result.toInt()
            if (casted.toLong() != result) {
                throw ArithmeticException("overflow: checkedAdd($a, $b)")
            }
            return casted
        }

        /**
         * Returns a byte array of [totalLen] bytes made from the buffers queued in [bufs], taking
         * the first buffer as is when it already has that length.
         */
        @JvmStatic
        fun concatBuffers(bufs: ArrayDeque<ByteArray>, totalLen: Int): ByteArray {
            // An empty deque yields an empty array whatever totalLen is.
            if (bufs.isEmpty()) {
                return ByteArray(0)
            }
            val firstBuf: ByteArray = bufs.remove()
            // When the first buffer already has the full length it is returned itself, with no
            // copy.
            if (firstBuf.size == totalLen) {
                return firstBuf
            }
            var remaining: Int = totalLen - firstBuf.size
            // copyOf copies the first buffer and pads the result to totalLen, so copying continues
            // from offset firstBuf.size.
            val result: ByteArray = Arrays.copyOf(firstBuf, totalLen)
            var offset: Int = firstBuf.size

            var copy: Int
            // Buffers are taken until totalLen bytes are copied, and the last one may be used only
            // in part. If the deque runs out first, remove throws NoSuchElementException, so
            // callers must queue at least totalLen bytes.
            while (remaining > 0) {
                val buf: ByteArray = bufs.remove()
                copy = Math.min(remaining, buf.size)
                System.arraycopy(buf, 0, result, offset, copy)
                offset += copy
                remaining -= copy
            }

            return result
        }

        @JvmStatic
        fun createScatterMap(): MutableScatterMap<Any?, Any?> {
            return MutableScatterMap<Any?, Any?>()
        }

        @JvmStatic
        fun divideRounding(x: Int, y: Int, mode: RoundingMode): Int {
            if (y == 0) {
                throw ArithmeticException("/ by zero")
            }

            // Kotlin's / truncates toward zero. For example, -7 / 2 is -3, which is why rounding
            // may need to step further from zero.
            val div = x / y
            val rem = x - y * div // equal to x % y

            if (rem == 0) {
                return div
            }
            // Division rounds towards zero; signum is the direction away from zero.
            val signum = ((x xor y) shr 31) or 1
            // signum is 1 when x and y share a sign and -1 otherwise, since the sign bit of x xor
            // y shifted by 31 is 0 or -1. For example, x = -7 and y = 2 give div -3, rem -1 and
            // signum -1: FLOOR steps to -4, while DOWN keeps -3.
            val increment = when (mode) {
                RoundingMode.UNNECESSARY -> {
                    // rem is nonzero by this point, so the check is always passed false.
                    AppLinkHelpers.checkRoundingUnnecessary(rem == 0)
                    false
                }
                RoundingMode.DOWN -> false
                RoundingMode.FLOOR -> signum < 0
                RoundingMode.UP -> true
                RoundingMode.CEILING -> signum > 0
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    // Ties are resolved by mode. For example, x = 7 and y = 2 give div 3 with an
                    // exact half: HALF_UP gives 4, HALF_EVEN gives 4 because 3 is odd, and
                    // HALF_DOWN gives 3. For x = 5 and y = 2, HALF_EVEN keeps 2 because 2 is even.
                    val absRem = Math.abs(rem)
                    // Same sign as compare(abs(rem), abs(y) / 2).
                    val cmpRemToHalfDivisor = absRem - (Math.abs(y) - absRem)
                    if (cmpRemToHalfDivisor == 0) {
                        mode == RoundingMode.HALF_UP ||
                            ((mode == RoundingMode.HALF_EVEN) and ((div and 1) != 0))
                    } else {
                        cmpRemToHalfDivisor > 0
                    }
                }
                else -> throw AssertionError()
            }
            return if (increment) div + signum else div
        }

        @JvmStatic
        fun logFirestore(tag: String, messageFormat: String, level: Int, vararg args: Any?) {
            // Levels whose ordinal is below 1 return before any formatting, so their arguments are
            // never formatted.
            if (LogLevels.ordinal(level) < 1) {
                return
            }
            // The message is prefixed with the VERSION constant and the tag in brackets. Ordinal 1
            // logs at warning level, and ordinal 2 throws.
            val formattedMessage = "($VERSION) [" + tag + "]: " + String.format(messageFormat, *args)
            when (LogLevels.ordinal(level)) {
                0 -> Log.i("Firestore", formattedMessage)
                1 -> Log.w("Firestore", formattedMessage)
                2 -> throw IllegalStateException("Trying to log something on level NONE")
            }
        }

        private const val VERSION = "25.1.4"

        @JvmStatic
        fun getAutofillId(view: View): AutofillIdCompat? {
            // View.getAutofillId exists only from API 26, so older devices get null.
            if (Build.VERSION.SDK_INT >= 26) {
                val id = view.autofillId
                return AutofillIdCompat.toAutofillIdCompat(id)
            }
            return null
        }

        @JvmStatic
        fun getNavigatorName(navigatorClass: Class<*>): String {
            val names = NavigatorNames.annotationNames
            // Names are cached per class in NavigatorNames.annotationNames, so the annotation is
            // read by reflection at most once per class.
            var name = names[navigatorClass] as String?
            if (name == null) {
                val annotation = navigatorClass.getAnnotation(NavigatorName::class.java)
                name = annotation?.value
                // A missing or empty annotation value throws IllegalArgumentException naming the
                // class, and nothing is cached in that case.
                require(!(name == null || name.isEmpty())) {
                    "No @Navigator.Name annotation found for " + navigatorClass.simpleName
                }
                names[navigatorClass] = name
            }
            return name!!
        }

        @JvmStatic
        fun getViewTagHolder(v: View): ViewTagHolder {
            // The holder is created lazily and stored as a view tag, so every later call on the
            // same view returns the same holder.
            var holder = v.getTag(R.id.view_tag_holder) as ViewTagHolder?
            if (holder == null) {
                holder = ViewTagHolder()
                v.setTag(R.id.view_tag_holder, holder)
            }
            return holder
        }

        /** Formats a `%s` template without failing on arguments whose toString() throws. */
        @JvmStatic
        fun lenientFormat(template: String?, vararg args: Any?): String {
            // A null template becomes the string "null" instead of failing.
            val template = template.toString()

            @Suppress("UNCHECKED_CAST")
            val args = args as Array<Any?>
            // The vararg array is rewritten in place with strings. A throwing toString is logged
            // and replaced by a marker naming the object and the exception class.
            for (index in args.indices) {
                val arg = args[index]
                args[index] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        val objectToString =
                            arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }
            // The builder is sized as the template plus 16 characters per argument, only as a
            // starting capacity.
            val builder = StringBuilder(template.length + 16 * args.size)

            var templateStart = 0
            var i = 0
            // Each %s takes the next argument. For example, the template "a %s b" with arguments 1
            // and 2 gives "a 1 b", and the leftover 2 is appended as " [2]".
            while (i < args.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(args[i++])
                templateStart = placeholderStart + 2
            }
            // The rest of the template is copied after the last filled placeholder, including any
            // unused %s.
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < args.size) {
                builder.append(" [").append(args[i++])
                while (i < args.size) {
                    builder.append(", ").append(args[i++])
                }
                builder.append(']')
            }

            return builder.toString()
        }

        @JvmStatic
        fun log2Rounded(x: Int, mode: RoundingMode): Int {
            // x must be positive, since a logarithm of zero or a negative number has no value
            // here.
            if (x <= 0) {
                throw IllegalArgumentException("x ($x) must be > 0")
            }
            when (mode) {
                RoundingMode.UNNECESSARY ->
                    AppLinkHelpers.checkRoundingUnnecessary((x > 0) and (((x - 1) and x) == 0))
                RoundingMode.DOWN, RoundingMode.FLOOR -> {
                }
                RoundingMode.UP, RoundingMode.CEILING ->
                    return 32 - Integer.numberOfLeadingZeros(x - 1)
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    // Compares x against the square root of two scaled to its leading bit.
                    val leadingZeros = Integer.numberOfLeadingZeros(x)
                    // The floor is adjusted by the sign bit of the shifted constant minus x.
                    // Shifting that bit down by 31 adds 1 exactly when the difference is negative.
                    return LOG_FLOOR_SHIFT - leadingZeros +
                        ((((-1257966797 ushr leadingZeros) - x).inv().inv()) ushr 31)
                }
                else -> throw AssertionError()
            }
            // DOWN, FLOOR and a passing UNNECESSARY reach this line. For example, x = 8 gives 31 -
            // 28 = 3, and x = 9 also gives 3.
            return LOG_FLOOR_SHIFT - Integer.numberOfLeadingZeros(x)
        }

        /**
         * 31, the index of an Int's highest bit, so subtracting leading zeros gives the position
         * of the top set bit.
         */
        private const val LOG_FLOOR_SHIFT: Int = (Int.SIZE_BITS - 1)

        @JvmStatic
        fun logUserAdClick(context: Context, adUnitId: String?) {
            // The same click event name and bundle go to Firebase Analytics and to
            // InternalAppEventsLogger.
            val msg: String = String.format(
                "User click ad for ad unit %s.", Helpers.describe(adUnitId)
            )
            Log.d("ElrinoLogEventManager", msg)
            val bundle = Bundle()
            bundle.putString("ad_unit_id", adUnitId)
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
            mFirebaseAnalytics.logEvent("event_user_click_ads", bundle)
            InternalAppEventsLogger(context, null).logEvent(bundle, "event_user_click_ads")
        }

        @JvmStatic
        fun logTotalRevenue(context: Context, eventName: String) {
            // Reports the stored running total, in currency units, under whatever event name the
            // caller passes.
            val currentTotalRevenueAdPref =
                context.getSharedPreferences("elrino_ad_pref", Context.MODE_PRIVATE)
            val currentTotalRevenueAd: Float = currentTotalRevenueAdPref.getFloat("KEY_CURRENT_TOTAL_REVENUE_AD", 0f)
            val paramsAdImpression = Bundle()
            paramsAdImpression.putFloat("value", currentTotalRevenueAd)
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
            mFirebaseAnalytics.logEvent(eventName, paramsAdImpression)
            InternalAppEventsLogger(context, null).logEvent(paramsAdImpression, eventName)
        }

        @JvmStatic
        fun logPaidAdImpression(
            context: Context,
            adValue: AdValue,
            adUnitId: String?,
            responseInfo: ResponseInfo,
            adType: AdType
        ) {
            // Serializes the whole ResponseInfo with Gson, only for this debug log line.
            Log.d("ElrinoLogEventManager", "logPaidAdImpression: " + Gson().toJson(responseInfo))
            val valueMicros: Float = adValue.valueMicros.toFloat()
            val precisionType: Int = adValue.precisionType
            val mediationName: String? = responseInfo.mediationAdapterClassName
            // The !! throws NullPointerException when the response has no loaded adapter info,
            // before any revenue is logged.
            val adSourceName: String = responseInfo.loadedAdapterResponseInfo!!.adSourceName
            // Passing "Admob" as the platform makes trackPaidAdRevenue convert the micros into
            // currency units for its value events.
            trackPaidAdRevenue(
                context, valueMicros, precisionType, adUnitId, mediationName, "Admob", null, adType, adSourceName
            )
            if (AdsConfig.getInstance().settings.adjustSettings != null) {
                val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
                // Adjust ad revenue uses the currency code reported by adValue, whereas the events
                // sent by trackPaidAdRevenue are labelled USD.
                adjustAdRevenue.setRevenue(adValue.valueMicros / 1E06, adValue.currencyCode)
                Adjust.trackAdRevenue(adjustAdRevenue)
            }
            // The AppsflyerManager singleton is created on first use here. This call only ensures
            // it exists; the monetization network read below goes only into the log line.
            if (AppsflyerManager.instance == null) {
                AppsflyerManager.instance = AppsflyerManager()
            }
            AppsflyerManager.instance!!
            val monetizationNetwork: String = responseInfo.loadedAdapterResponseInfo!!.adSourceInstanceName
            Log.i(
                "ElrinoAppsflyer",
                "pushTrackEventAdmob  enableAppsflyer:false --- value: " + adValue.valueMicros / 1E06 +
                        " -- adType: " + adType + " -- monetizationNetwork: " + monetizationNetwork
            )
        }

        /**
         * Persists the given events to disk together with the events already stored there.
         *
         * @param eventsToPersist events grouped by access token and app id
         */
        @JvmStatic
        @Synchronized
        fun persistEvents(eventsToPersist: AppEventCollection) {
            // Returns without touching the store once the crash guard has flagged this class.
            if (CrashShieldHandler.isObjectCrashing(AbstractValueDecoder::class.java)) {
                return
            }

            try {
                // Reads the stored events and clears the store, then merges the new events in and
                // writes everything back. All of this runs under the companion's monitor, so
                // concurrent persist calls cannot interleave.
                val persistedEvents = AppEventDiskStore.readAndClearStore()
                @Suppress("UNCHECKED_CAST")
                val keySet = eventsToPersist.keySet() as Set<AccessTokenAppIdPair>
                // A key whose state is null throws, and the catch below hands the exception to
                // CrashShieldHandler.
                for (accessTokenAppId in keySet) {
                    val sessionEventsState = eventsToPersist.get(accessTokenAppId)
                        ?: throw IllegalStateException("Required value was null.")
                    persistedEvents.addEvents(accessTokenAppId, sessionEventsState.getEventsToPersist())
                }
                AppEventDiskStore.saveEventToDisk(persistedEvents)
            } catch (e: Throwable) {
                // Every Throwable, including errors, is passed to CrashShieldHandler rather than
                // propagated to the caller.
                CrashShieldHandler.handleThrowable(AbstractValueDecoder::class.java, e)
            }
        }

        /**
         * Persists the events of one access token and app id pair to disk.
         *
         * @param accessTokenAppIdPair access token and app id the events belong to
         * @param appEvents session state holding the events
         */
        @JvmStatic
        @Synchronized
        fun persistAppEvent(accessTokenAppIdPair: AccessTokenAppIdPair, appEvents: SessionEventsState) {
            // Same guard, lock and read-merge-write order as persistEvents, but for a single
            // access token and app id pair.
            if (CrashShieldHandler.isObjectCrashing(AbstractValueDecoder::class.java)) {
                return
            }

            try {
                val persistedEvents = AppEventDiskStore.readAndClearStore()
                persistedEvents.addEvents(accessTokenAppIdPair, appEvents.getEventsToPersist())
                AppEventDiskStore.saveEventToDisk(persistedEvents)
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(AbstractValueDecoder::class.java, e)
            }
        }

        /**
         * Returns a property delegate that yields the DataStore named by name when read on a
         * Context.
         */
        @JvmStatic
        fun createDataStore(name: String): ReadOnlyProperty<Context, DataStore<Preferences>> {
            // No migrations are applied to the store, and its work runs on the IO dispatcher under
            // a supervisor job: preferencesDataStore's defaults.
            return preferencesDataStore(name)
        }

        /** Removes [value] from the scopes stored under [key]; returns whether it was present. */
        @JvmStatic
        fun removeFromScatterMap(
            scatterMap: MutableScatterMap<Any?, Any?>,
            key: Any?,
            value: Any?
        ): Boolean {
            // A missing key returns false at once.
            val item = scatterMap.get(key)
            if (item == null) return false

            // Removing the last element of a set also removes the key, so no entry is left holding
            // an empty set.
            return if (item is MutableScatterSet<*>) {
                @Suppress("UNCHECKED_CAST")
                val set = item as MutableScatterSet<Any?>
                val result = set.remove(value)
                if (result && set.isEmpty()) {
                    scatterMap.remove(key)
                }
                result
            } else if (item == value) {
                scatterMap.remove(key)
                true
            } else {
                false
            }
        }

        /** Removes [scope] from every entry and drops entries that end up empty. */
        @JvmStatic
        fun removeScopeFromAll(
            scatterMap: MutableScatterMap<Any?, Any?>,
            scope: Any?
        ) {
            // Walks the map's metadata directly, one Long per group of eight slots with one byte
            // per slot, so entries can be removed in place during the scan.
            val metadata = scatterMap.metadata

            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    // Skip groups in which no slot is occupied.
                    if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                        // For every group before lastIndex this gives 8. At i == lastIndex, (i -
                        // lastIndex).inv() is -1, whose top bit makes it 7; that group is scanned
                        // and the method returns.
                        val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until slotCount) {
                            // A slot byte below 128 has its high bit clear, which marks an
                            // occupied slot. The byte is shifted out after each step.
                            if ((slot and 0xffL) < 128L) {
                                val valueIndex = (i shl 3) + j
                                val value = scatterMap.values[valueIndex]

                                // The scope is removed from set entries and the entry is dropped
                                // once the set is empty. A single-value entry is dropped only when
                                // it is the same object as scope.
                                val shouldRemove =
                                    if (value is MutableScatterSet<*>) {
                                        @Suppress("UNCHECKED_CAST")
                                        val set = value as MutableScatterSet<Any?>
                                        set.remove(scope)
                                        set.isEmpty()
                                    } else {
                                        value === scope
                                    }

                                if (shouldRemove) {
                                    // Removing by slot index keeps the ongoing metadata scan
                                    // valid, because no other slot moves.
                                    scatterMap.removeValueAt(valueIndex)
                                }
                            }
                            slot = slot shr 8
                        }
                        if (slotCount != 8) return
                    }

                    if (i == lastIndex) {
                        return
                    }
                    i++
                }
            }
        }

        @JvmStatic
        fun hasSpanStartingAt(text: CharSequence, span: Any?, start: Int): Boolean {
            // A plain CharSequence without spans always gives false. Android's getSpanStart
            // returns -1 for a span that is not attached, so a start of -1 matches an absent span.
            return text is Spanned && text.getSpanStart(span) == start
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(input: LimitedInputStream): ByteArray {
            // Buffers are queued and joined once at the end, so bytes are copied only once instead
            // of on every growth step.
            val bufs = ArrayDeque<ByteArray>(20)
            // highestOneBit(0) is 0, so the first buffer is max(128, 0) = 128 bytes.
            var capacity = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
            var totalRead = 0

            // Reading stops at MAX_BUFFER_SIZE, because a byte array cannot hold more.
            while (totalRead < MAX_BUFFER_SIZE) {
                // completely fill each buffer as we read it
                val toRead = Math.min(capacity, MAX_BUFFER_SIZE - totalRead)
                val buf = ByteArray(toRead)
                bufs.add(buf)

                var off = 0
                while (off < toRead) {
                    // End of stream returns at once. totalRead counts only the bytes actually
                    // read, so concatBuffers ignores the unfilled tail of the last buffer.
                    val read = input.read(buf, off, toRead - off)
                    if (read == -1) return concatBuffers(bufs, totalRead)
                    off += read
                    totalRead += read
                }

                // grow the buffer 4x while it is small and 2x afterwards, saturating at the int range
                val bufSize = capacity.toLong() * (if (capacity < 4096) 4 else 2)
                // Capacities grow 128, 512, 2048, 8192, then double. For example, a 300-byte
                // stream fills 128, reads 172 of 512 and returns a 300-byte array.
                capacity = if (bufSize > 2147483647L) {
                    Int.MAX_VALUE
                } else if (bufSize < -2147483648L) {
                    Int.MIN_VALUE
                } else {
                    bufSize.toInt()
                }
            }

            // All buffers are full; the input fits only if nothing is left to read.
            if (input.read() != -1) {
                // Thrown when the stream still has a byte after MAX_BUFFER_SIZE bytes have been
                // read, since the data cannot fit in one array.
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            // Every buffer is full here, so the total length is exactly MAX_BUFFER_SIZE.
            return concatBuffers(bufs, MAX_BUFFER_SIZE)
        }

        /**
         * Int.MAX_VALUE - 8 keeps requested array sizes below the limit that some JVMs refuse to
         * allocate.
         */
        private const val MAX_BUFFER_SIZE: Int = (Int.MAX_VALUE - 8)
    }

    /**
     * Always true, so every value is treated as present, and decodeNullableSerializableElement
     * always decodes a value.
     */
    override fun decodeNotNullMark(): Boolean {
        return true
    }

    /**
     * The element reads ignore descriptor and index and delegate to the matching value read, so
     * the value is read from wherever the decoder currently stands.
     */
    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int {
        return decodeInt()
    }

    override fun decodeDoubleElement(descriptor: GeneratedDescriptor, index: Int): Double {
        return decodeDouble()
    }

    /**
     * decodeValue throws by default, so enums are unsupported. The NullPointerException is reached
     * only if a subclass overrides decodeValue to return normally.
     */
    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int {
        decodeValue()
        throw NullPointerException()
    }

    /** Reading untyped values is not supported by this decoder. */
    open fun decodeValue() {
        // Float, double, boolean, char, string and enum reads all route here, so overriding this
        // one method changes how every one of them fails.
        throw SerializationException("${this::class} can't retrieve untyped values")
    }

    /**
     * Nothing is closed at the end of a structure, since beginStructure opens nothing new.
     */
    override fun endStructure(descriptor: SerialDescriptor) {
    }

    /**
     * Nested structures are read with this same decoder, so the subclass's reads simply continue
     * through the nested fields.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder {
        return this
    }

    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?
    ): T? {
        // With decodeNotNullMark always true, the condition is false for every descriptor. The
        // value is therefore always deserialized and null is never returned from this branch
        // unless the deserializer produces it.
        val result: T?
        if (!deserializer.descriptor.isNullable && !decodeNotNullMark()) {
            result = null
        } else {
            result = decodeSerializableValue(deserializer)
        }
        return result
    }

    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long {
        return decodeLong()
    }

    override fun decodeCharElement(descriptor: GeneratedDescriptor, index: Int): Char {
        return decodeChar()
    }

    override fun decodeByteElement(descriptor: GeneratedDescriptor, index: Int): Byte {
        return decodeByte()
    }

    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float {
        return decodeFloat()
    }

    /**
     * Looks up the element's descriptor, which can throw for an index that is not valid, and then
     * reads inline with this same decoder.
     */
    override fun decodeInlineElement(descriptor: GeneratedDescriptor, index: Int): Decoder {
        return decodeInline(descriptor.getElementDescriptor(index))
    }

    /**
     * Inline values are read by this decoder itself; the descriptor is not used.
     */
    override fun decodeInline(descriptor: SerialDescriptor): Decoder {
        return this
    }

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String {
        return decodeString()
    }

    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean {
        return decodeBoolean()
    }

    /**
     * Like decodeEnum, this throws SerializationException through decodeValue unless a subclass
     * overrides one of the two methods.
     */
    override fun decodeFloat(): Float {
        decodeValue()
        throw NullPointerException()
    }

    override fun decodeDouble(): Double {
        decodeValue()
        throw NullPointerException()
    }

    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T {
        // The previous value is ignored, so each element is decoded afresh instead of merged.
        return decodeSerializableValue(deserializer)
    }

    override fun decodeBoolean(): Boolean {
        decodeValue()
        throw NullPointerException()
    }

    override fun decodeChar(): Char {
        decodeValue()
        throw NullPointerException()
    }

    override fun decodeShortElement(descriptor: GeneratedDescriptor, index: Int): Short {
        return decodeShort()
    }

    override fun decodeString(): String {
        decodeValue()
        throw NullPointerException()
    }

    /**
     * Hands this decoder to the deserializer, which then calls back into the read methods above.
     */
    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T {
        return deserializer.deserialize(this)
    }

    /**
     * Byte, int, long and short reads are abstract, so these are the kinds a subclass must supply;
     * the element versions above delegate to them.
     */
    abstract override fun decodeByte(): Byte

    /**
     * Decodes size bytes starting at index as UTF-8, throwing InvalidProtocolBufferException for
     * input that is not valid.
     */
    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeUtf8(bytes: ByteArray, index: Int, size: Int): String

    /**
     * Encodes text into bytes starting at offset within a window of length, and returns an int
     * position or count.
     */
    abstract fun encodeUtf8(text: String, bytes: ByteArray, offset: Int, length: Int): Int

    abstract override fun decodeInt(): Int

    abstract override fun decodeLong(): Long

    abstract override fun decodeShort(): Short
}
