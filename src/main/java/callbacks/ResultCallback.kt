package callbacks

import android.util.Log
import androidx.activity.result.ActivityResultCallback

/** A permission answer that only needs logging; kind names the screen (2: session start). */
class ResultCallback(val kind: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        Log.d("ResultCallback", "permission result ($kind): $result")
    }
}
