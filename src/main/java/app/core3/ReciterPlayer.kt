package app.core3

import android.content.Context
import android.net.Uri
import androidx.lifecycle.N_2
import b6.M_2
import v2.A_2
import v2.B_2
import v2.F_2
import v2.G_2
import v2.z_2
import Pa.r0_2
import java.util.Collections

class ReciterPlayer private constructor(context: Context) {

    companion object {
        @Volatile private var instance: ReciterPlayer? = null
        fun getInstance(
            context: Context
        ) = synchronized(this) {
            instance ?: ReciterPlayer(context).also { instance = it }
        }
    }
    val player: F2.D_2 = F2.p_2(context).a().apply {
        U(2)
        m.a(PlayerEventListener(this@ReciterPlayer))
        c0()
    }

    // Whether the player currently offers command 13
    val hasFeature = player.L.a.a.get(13)

    val titleLiveData = N_2<String>()
    val isPlayingLiveData = N_2<Boolean>()
    val stateLiveData = N_2<String>()
    val indexLiveData = N_2<Int>()

    fun seekTo(index: Int) {
        player.x(0, index, false)
        player.w()
    }

    var currentTitle: String = ""

    fun setReciterPlaylist(reciterName: String, urls: List<String>) {
        urls.map { theUrl ->
            // One media item per URL, titled with the reciter's name
            v2.D_2(
                "",
                v2.x_2(v2.v_2()),
                M_2().run {
                    A_2(
                        theUrl?.let { Uri.parse(it) } ?: return@run null,
                        null,
                        null,
                        Collections.emptyList(),
                        null,
                        r0_2.e,
                        -9223372036854775807L,
                    )
                },
                z_2(v2.y_2()),
                F_2().run {
                    a = reciterName
                    G_2(this)
                },
                B_2.a,
            )
        }.let {
            // Cleared so the listener posts the first item's title even when it matches the
            // previous playlist's.
            currentTitle = ""
            player.m(); player.y(it); player.Q()
        }
    }
}
