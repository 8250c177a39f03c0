package sessionui

import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import ads.AdManagerProvider
import app.ui.binding.HeaderSectionBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.example.compass.ui.screen.sessionstart.SessionStartFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

// The session start screen's coroutine bodies and gif listener (SessionStartFragment.onViewCreated).

/** Starts loading the interstitial that may follow the continue button. */
class SessionLoadCoroutine(val fragment: SessionStartFragment, continuation: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AdManagerProvider.loader().load(fragment.requireActivity())
    }
}

/**
 * Keeps the continue button hidden for [seconds] seconds while the ad loads, then shows it (also
 * when the load job ended earlier).
 */
class SessionCountCoroutine(
    val seconds: Int,
    val loadJob: Job,
    val fragment: SessionStartFragment,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(seconds * 1000L)
        if (fragment.view != null) {
            (fragment.binding as HeaderSectionBinding).captionView.visibility = View.VISIBLE
        }
    }
}

/** Asks for the notification permission (API 33+) once the screen has settled. */
class SessionResultCoroutine(
    val fragment: SessionStartFragment,
    val launcher: ActivityResultLauncher<String>,
    val jobRef: Ref.ObjectRef<Job>,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        if (Build.VERSION.SDK_INT >= 33) {
            launcher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}

/** The header gif plays once. */
class SessionGifCallback : RequestListener<GifDrawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>, isFirstResource: Boolean): Boolean = false

    override fun onResourceReady(resource: GifDrawable, model: Any, target: Target<GifDrawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        resource.setLoopCount(1)
        return false
    }
}
