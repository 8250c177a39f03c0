package content

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.compass.models.AllDua
import com.example.compass.models.Azkar
import com.example.compass.models.AyatModel
import com.example.compass.utility.AyatAndDuaRepo
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Ayat, duas and azkar screens: each list is parsed from its asset stream off the main thread by
 * AyatAndDuaRepo and posted to its live data (ayatsLiveData, duasLiveData, messageLiveData for azkar).
 */
class AyatAndDuaViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    var ayatAndDuaRepo: AyatAndDuaRepo? = AyatAndDuaRepo()

    @JvmField
    var ayatsLiveData: MutableLiveData<ArrayList<AyatModel>>? = MutableLiveData()

    @JvmField
    var duasLiveData: MutableLiveData<ArrayList<AllDua>>? = MutableLiveData()

    @JvmField
    var messageLiveData: MutableLiveData<ArrayList<Azkar>>? = MutableLiveData()

    fun loadAyat(stream: InputStream) = start(AyatListCoroutine(this, stream, null))

    fun loadDua(stream: InputStream) = start(DuaListCoroutine(this, stream, null))

    fun loadAzkarList(stream: InputStream) = start(AzkarListCoroutine(this, stream, null))

    @Suppress("UNCHECKED_CAST")
    private fun start(block: Any) {
        viewModelScope.launch(Dispatchers.IO, block = block as suspend CoroutineScope.() -> Unit)
    }
}
