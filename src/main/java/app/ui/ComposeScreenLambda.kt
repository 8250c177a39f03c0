package app.ui

import ads.AdManagerProvider
import android.support.v4.media.session.a_2
import app.compose2.AdSupplier
import app.support.AppUtils
import app.lansalor.CourseContent
import app.lansalor.FragmentNavigation
import helpers.AppHelpers
import com.example.compass.R
import com.example.compass.utility.NetworkConnectionManager
import text.defaults.TextStyleDefaults

/**
 * Renders one of several screen pieces chosen by index. The companion holds one shared instance
 * per index, so its numbers must match these branches.
 */
public class ComposeScreenLambda(val index: Int): Function2<f0.o_2, Int, Unit> {
  override fun invoke(composer: f0.o_2, changed: Int) {
    // Nothing changed since the last composition: skip this group
    if ((changed and 0xb) == 2 && composer.y()) {
      composer.O()
      return
    }
    when(index) {
      0 -> {
        val connectedFlow = NetworkConnectionManager.networkConnectedFlow
        // The state value is cast to Boolean, so the flow must emit Booleans. Any other value
        // throws here.
        val connected = CourseContent.collectAsState(connectedFlow, composer).value
        val offline = !((connected as Boolean))
        // Indexes 0 and 4 differ only in the AdSupplier argument, 5 versus 6.
        a_2.g(offline, AdSupplier(5), composer, 48)
        AppHelpers.BannerAdContent(
          AdManagerProvider.get(),
          composer,
          8
        )
      }

      1 -> {
        // Box filling the width, emitted as a layout node around the title text
        val modifier = s0.m.a
        val boxModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0F)
        val measurePolicy = I.r_2.d(s0.c_2.e, false)
        val keyHash = composer.P
        val localMap = composer.m()
        val materializedModifier = s0.a_2.d(composer, boxModifier)
        val nodeFactory = R0.i_2.b
        composer.Y()
        if (composer.O) {
          composer.l(nodeFactory)
        } else {
          composer.i0()
        }
        f0.b_2.z(composer, measurePolicy, R0.i_2.e)
        f0.b_2.z(composer, localMap, R0.i_2.d)
        val setKeyHash = R0.i_2.f
        if (composer.O || composer.I() != keyHash) {
          L3.a_2.v(keyHash, composer, keyHash, setKeyHash)
        }
        f0.b_2.z(composer, materializedModifier, R0.i_2.c)
        val title = AppUtils.stringResource(R.string.learn_prayer_m, composer)
        val style = TextStyleDefaults.createTextStyleWithDefaults(18, 700, z0.q_2.e)
        app.compass.ui.D1_2.b(title, androidx.compose.foundation.layout.a_2.p(modifier, 0.0F, 0.0F, 16.0F, 0.0F, 11), 0L, 0L, null,
          null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style, composer, 48, 3120, 55292)
        composer.p(true)
      }

      2 -> {
        val painter = FragmentNavigation.painterResource(R.drawable.ic_student, composer, 0)
        c0.a0.a(painter, "Back", androidx.compose.foundation.layout.c_2.j(s0.m.a, 24.0F), z0.q_2.e, composer, 3512, 0)
      }

      // There is no network check here, so the banner is shown whatever the connection state.
      3 -> AppHelpers.BannerAdContent(
          AdManagerProvider.get(),
          composer,
          8
        )

      4 -> {
        val connectedFlow = NetworkConnectionManager.networkConnectedFlow
        val connected = CourseContent.collectAsState(connectedFlow, composer).value
        val offline = !((connected as Boolean))
        a_2.g(offline, AdSupplier(6), composer, 48)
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

  public companion object {
    public val networkStatusScreen: Function2<f0.o_2, Int, Unit> = ComposeScreenLambda(0)

    public val titleLabel: Function2<f0.o_2, Int, Unit> = ComposeScreenLambda(1)

    public val backIcon: Function2<f0.o_2, Int, Unit> = ComposeScreenLambda(2)

    public val contentScreen: Function2<f0.o_2, Int, Unit> = ComposeScreenLambda(3)

    public val retryNetworkScreen: Function2<f0.o_2, Int, Unit> = ComposeScreenLambda(4)

    /**
     * Index 5 has no branch of its own. It falls to else and, like index 3, shows only the banner.
     */
    public val emptyScreen: Function2<f0.o_2, Int, Unit> = ComposeScreenLambda(5)
  }
}
