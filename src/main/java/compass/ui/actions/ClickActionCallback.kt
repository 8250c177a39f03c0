package compass.ui.actions

import com.example.compass.utility.KalmaAudioPlayerUtil

/** Forwards a click with index 0; kalma variants (2 and above) also stop the playing audio. */
class ClickActionCallback(private val actionType: Int, private val onClick: (Int) -> Unit) : Function0<Unit> {
    override fun invoke() {
        when(actionType){
            0 -> {
                onClick(0)
            }
            1 -> {
                onClick(0)
            }
            2 -> {
                onClick(0)
                KalmaAudioPlayerUtil.stopAudio()
            }
            else -> {
                onClick(0)
                KalmaAudioPlayerUtil.stopAudio()
            }
        }
    }
}
