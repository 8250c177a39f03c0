package content

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.lansalor.LansalorRepository
import com.example.compass.database.MainDatabase
import com.example.compass.models.LansalorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Tasbih ("lansalor") screens: the list of dhikr (chaptersLiveData) and the one open in the
 * counter (statusLiveData), stored in lansalor_table.
 */
class ReadingViewModel(application: Application) : AndroidViewModel(application) {

    val repository = LansalorRepository(MainDatabase.getInstance(application).lansalorDao())

    val chaptersLiveData = MutableLiveData<List<LansalorModel>>()
    val statusLiveData = MutableLiveData<LansalorModel>()

    init {
        viewModelScope.launch(Dispatchers.IO) { LoadLansalorListContinuation(this@ReadingViewModel).run() }
    }

    /** Reads the dhikr with this Arabic text again and posts it to statusLiveData. */
    fun openByName(arabicName: String) {
        viewModelScope.launch(Dispatchers.IO) { FindLansalorContinuation(this@ReadingViewModel, arabicName).run() }
    }

    /** Count and rounds of this dhikr back to 0, then shown again. */
    fun resetCounter(arabicName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateLansalorCount(0, arabicName)
            ResetLansalorCountContinuation(this@ReadingViewModel, 0, arabicName).run()
        }
    }
}
