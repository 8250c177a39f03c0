package app.ui.listeners

import com.example.compass.activities.ShowDuas

// kind selects which of the screen's view model providers is returned
class ShowDuasViewModelGetter(private val duas: ShowDuas, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val result: Any
        // Kinds other than 0 and 1 return the creation extras, so no value fails.
        when (this.kind) {
            0 -> result = this.duas.defaultViewModelProviderFactory
            1 -> result = this.duas.viewModelStore
            else -> result = this.duas.defaultViewModelCreationExtras
        }
        return result
    }
}
