package com.example.compass

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.stubs.forms.FormResponseServer
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.GlobalVariables
import com.google.android.gms.location.LocationResult
import localserver.audio.KalmaAudioServer
import localserver.tafsir.TafsirServer
import localserver.venues.VenueExploreServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app as a user would, with Robolectric as its host; prints the texts on screen and saves a screenshot.
 * Not part of the suite (its name doesn't end in Test). See README: `start` runs the real CompassApplication (its
 * licence check refuses the start); `tryApp` starts behind the check. System properties: activity (class name,
 * default the launcher), extras (k=v,k=v; true/false become booleans), wait (ms to run the main looper, default
 * 4000), screenshot (PNG path), location (LAT,LNG: stored as the app stores a location fix). The stand-in servers
 * of stubs/ run on loopback for the launch, and the host's media player is given a length for the app's sounds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test fun start() = launch()

    @Config(application = TestCompassApplication::class)
    @Test fun tryApp() = launch()

    private fun launch() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // the stand-in servers of stubs/ on loopback, the app pointed at them by its own settings
        val forms = FormResponseServer().start().also { System.setProperty("forms.base.url", it.baseUrl) }
        val venues = VenueExploreServer().start().also { App_Utilities.setFOURSQUARE_BASE_URL(it.baseUrl) }
        val tafsir = TafsirServer().start().also { System.setProperty("tafsir.base.url", it.baseUrl) }
        val audio = KalmaAudioServer().start().also { System.setProperty("kalma.audio.base.url", it.baseUrl) }
        // the host's part of playing a sound: its length
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        System.getProperty("location")?.split(",")?.map { it.trim().toDouble() }?.let { (lat, lng) ->
            GlobalVariables.onLocationResult(LocationResult.create(listOf(Location("fused").apply { latitude = lat; longitude = lng })))
        }
        try { launch(context) } finally { forms.stop(); venues.stop(); tafsir.stop(); audio.stop() }
    }

    private fun launch(context: Context) {
        val intent = System.getProperty("activity")?.let { Intent().setComponent(ComponentName(context, it)) }
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        System.getProperty("extras")?.split(",")?.filter { "=" in it }?.forEach {
            val (k, v) = it.split("=", limit = 2)
            if (v == "true" || v == "false") intent.putExtra(k, v.toBoolean()) else intent.putExtra(k, v)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            ShadowLooper.idleMainLooper(System.getProperty("wait", "4000").toLong(), java.util.concurrent.TimeUnit.MILLISECONDS)
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                println("Launched ${activity.javaClass.name}; on screen:")
                dump(root)
                val out = File(System.getProperty("screenshot", "target/screenshot.png")).absoluteFile.also { it.parentFile.mkdirs() }
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Screenshot (${root.width}x${root.height}): $out")
            }
        }
    }

    private fun dump(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("  [${view.javaClass.simpleName}] ${view.text}")
        if (view is ViewRootForTest) dump(view.semanticsOwner.unmergedRootSemanticsNode, "  [Compose] ")
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i))
    }

    private fun dump(node: SemanticsNode, prefix: String) {
        node.config.getOrNull(SemanticsProperties.Text)?.let { println(prefix + it.joinToString(" ")) }
        node.children.forEach { dump(it, prefix) }
    }
}
