/*
 * Draws one of six Compose pieces, chosen by the index given at construction; each piece is
 * exposed as a shared instance in the companion object. Indexes 0 and 4 read the network-connected
 * flow as state, then show NoNetworkAlert with the negated value and a lambda that invokes
 * AdSupplier(5) or AdSupplier(6), then draw the banner ad. Index 1 emits a full-width, centered
 * box layout node that holds the localized title. Index 2 draws the white student icon. Index 3
 * and any higher index draw only the banner ad.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import ads.AdManagerProvider
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compass.ui.NoNetworkAlert
import app.compose2.AdSupplier
import app.lansalor.CourseContent
import arrangement.BoxLayout
import common.PainterResources
import compose.GroupHelpers
import helpers.banner.AppHelpers
import material3.Texts
import node.NodeSetters
import resources.Strings
import runtime.ComposeRuntime
import runtime.runComposable
import ui.Materialize
import com.example.compass.R
import com.example.compass.utility.NetworkConnectionManager
import text.defaults.TextStyleDefaults

public class ComposeScreenLambda(val index: Int): Function2<Composer, Int, Unit> {
  /**
   * Called by the Compose runtime with the current Composer and change flags; the only state an
   * instance keeps is index, so one instance can serve every composition.
   */
  override fun invoke(composer: Composer, changed: Int) {
    // Nothing changed since the last composition: skip this group
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    when(index) {
      0 -> {
        val connectedFlow = NetworkConnectionManager.networkConnectedFlow
        val connected = CourseContent.collectAsState(connectedFlow, composer).value
        // The collected state must hold a Boolean; offline is true when the flow reports no
        // connection, e.g. false becomes offline = true.
        val offline = !((connected as Boolean))
        // The alert runs first and the banner ad after it, so their order in the composition
        // matches this order of calls.
        runComposable(composer) { NoNetworkAlert(offline) { AdSupplier(5).invoke() } }
        AppHelpers.BannerAdContent(
          AdManagerProvider.get(),
          composer,
          8
        )
      }

      1 -> {
        // Box filling the width, emitted as a layout node around the title text
        val modifier = Modifier
        // fillMaxWidth(1.0F) stretches the box across the whole available width.
        val boxModifier = modifier.fillMaxWidth(1.0F)
        val measurePolicy = BoxLayout.boxMeasurePolicy(Alignment.Center, false)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = Materialize.materialize(composer, boxModifier)
        val nodeFactory = NodeSetters.nodeFactory
        // Opens the box node: it is created only while inserting, on first composition, and
        // otherwise the existing node is reused; endNode below closes it.
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(nodeFactory)
        } else {
          composer.useNode()
        }
        ComposeRuntime.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        ComposeRuntime.set(composer, localMap, NodeSetters.setLocalMap)
        val setKeyHash = NodeSetters.setKeyHash
        // The key hash is written to the node only on insertion or when it differs from the value
        // remembered at this slot.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
          GroupHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        ComposeRuntime.set(composer, materializedModifier, NodeSetters.setModifier)
        val title = Strings.stringResource(R.string.learn_prayer_m, composer)
        val style = TextStyleDefaults.createTextStyleWithDefaults(18, 700, Color.White)
        // The text is built from the bare Modifier rather than boxModifier, so it does not fill
        // the width itself; only a 16dp end padding applies, and the box centers it.
        Texts.text(title, modifier.padding(end = 16.dp), 0L, 0L, null,
          null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style, composer, 48, 3120, 55292)
        // Must pair with startReusableNode above; the composer calls made between the two apply to
        // this box node.
        composer.endNode()
      }

      2 -> {
        val painter = PainterResources.painter(R.drawable.ic_student, composer, 0)
        // A 24dp white icon; accessibility services announce it with the content description
        // "Back".
        runComposable(composer) { Icon(painter, "Back", Modifier.size(24.0F.dp), Color.White) }
      }

      // Index 3 shows only the banner ad, the same output as the else branch.
      3 -> AppHelpers.BannerAdContent(
          AdManagerProvider.get(),
          composer,
          8
        )

      4 -> {
        val connectedFlow = NetworkConnectionManager.networkConnectedFlow
        val connected = CourseContent.collectAsState(connectedFlow, composer).value
        val offline = !((connected as Boolean))
        // Same as index 0 except that the alert's lambda invokes AdSupplier(6).
        runComposable(composer) { NoNetworkAlert(offline) { AdSupplier(6).invoke() } }
        AppHelpers.BannerAdContent(
          AdManagerProvider.get(),
          composer,
          8
        )
      }

      else -> AppHelpers.BannerAdContent(
          AdManagerProvider.get(),
          composer,
          8
        )
    }
  }

  /**
   * Shared instances, one per branch; emptyScreen uses index 5, which matches no case and falls
   * through to the else branch, so it shows the banner ad only.
   */
  public companion object {
    @JvmField public val networkStatusScreen: ComposeScreenLambda = ComposeScreenLambda(0)

    @JvmField public val titleLabel: ComposeScreenLambda = ComposeScreenLambda(1)

    @JvmField public val backIcon: ComposeScreenLambda = ComposeScreenLambda(2)

    @JvmField public val contentScreen: ComposeScreenLambda = ComposeScreenLambda(3)

    @JvmField public val retryNetworkScreen: ComposeScreenLambda = ComposeScreenLambda(4)

    @JvmField public val emptyScreen: ComposeScreenLambda = ComposeScreenLambda(5)
  }
}
