package content

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.AppPreferences
import com.example.compass.R

class QuranSettingsViewModel(application: Application) : AndroidViewModel(application) {
    // A plain field, so no getter clashes with AndroidViewModel.getApplication()
    @JvmField
    val application = application
    /**
     * Each setting starts from its saved preference or the default shown. Assigning value needs
     * the main thread, so this view model must be built there.
     */
    val selectedFont = MutableLiveData<String>().apply { value = AppPreferences.getInstance().getString("selectedFont", "indopak") }
    val arabicFontSize = MutableLiveData<Int>().apply { value = AppPreferences.getInstance().getInt("arabicFontSize", 28) }
    val translationFontSize = MutableLiveData<Int>().apply { value = AppPreferences.getInstance().getInt("translationFontSize", 16) }
    val readMode = MutableLiveData<Boolean>().apply { value = AppPreferences.getInstance().getBoolean("isReadMode", false) }
    val currentTheme = MutableLiveData<Int>().apply { value = AppPreferences.getInstance().getInt("currentTheme", R.style.Theme_Compass) }
    val defaultState = MutableLiveData<Any>()
    /**
     * These names alias the same LiveData objects, so a write through either name is seen by both.
     */
    val selectedFontState = selectedFont
    val arabicFontSizeState = arabicFontSize
    val translationFontSizeState = translationFontSize
    val readModeState = readMode
    val currentThemeState = currentTheme

    /**
     * A verse's tafsir (tafsir slug, e.g. "en-tafisr-ibn-kathir") into defaultState: its text, or
     * null when it can't be had. Cached per slug in the cache directory.
     */
    fun loadTafseer(tafseerSlug: String, chapter: Int, verse: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            TafseerLoader(this@QuranSettingsViewModel, tafseerSlug, chapter, verse, tafseerSlug).run()
        }
    }
}
