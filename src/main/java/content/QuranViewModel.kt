package content

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.compass.database.MainDatabase
import app.chapter.FavouriteEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuranViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Must stay above init: launch on the main dispatcher can start loadQuranList before the
     * constructor returns.
     */
    val database = MainDatabase.getDatabase(application)
    private val _lastReadFavourites = MutableLiveData<List<FavouriteEntity>>()
    val lastReadFavourites: LiveData<List<FavouriteEntity>> get() = _lastReadFavourites

    val loading = MutableLiveData<Boolean>()

    fun selectCategory(category: String) {
        viewModelScope.launch() {
            // read local quran from database
            loadCategory(category)
        }
    }

    /**
     * Filters the whole table in memory; postValue is needed because this runs off the main
     * thread.
     */
    suspend fun loadCategory(categoryCode: String) {
        seeding?.join()
        withContext(Dispatchers.IO) {
            val localQuran = database.lastReadDao().localQuran()
            val categoryReadFavourites = localQuran.filter { it.category == categoryCode }
            _favourites.postValue(categoryReadFavourites)
        }
    }

    private val _favourites = MutableLiveData<List<FavouriteEntity>>()
    val favourites: LiveData<List<FavouriteEntity>> get() = _favourites

    /** The first seeding of the table; the lists wait for it, so a first open doesn't show them empty. */
    private var seeding: Job? = null

    /**
     * Seeding starts once per ViewModel instance; loadCategory waits for it.
     */
    init {
        seeding = viewModelScope.launch {
            loadQuranList()
        }
    }

    /** A heart tap on a chapter or juzz row: the row's favourite flag flips and is stored. */
    fun toggleFavourite(item: FavouriteEntity) {
        item.isFavourite = !item.isFavourite
        saveFavourite(item)
    }

    /** Shows the rows of this type ("chapter" or "juzz") again, after a favourite changed. */
    fun setFavouriteType(type: String) = selectCategory(type)

    fun saveFavourite(item: FavouriteEntity) {
        // The update is cancelled if the ViewModel is cleared before it runs.
        viewModelScope.launch {
            database.lastReadDao().updateFavourite(item)
        }
    }
}
