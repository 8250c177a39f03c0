package app.network

import android.util.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Answer callback of a form post; [kind] only tags the log line of its caller. */
class SessionState(val owner: Any?, val kind: Int) : Callback<Void> {

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        Log.d("SessionState", "form post $kind answered ${response.code()}")
    }

    override fun onFailure(call: Call<Void>, t: Throwable) {
        Log.e("SessionState", "form post $kind failed", t)
    }
}
