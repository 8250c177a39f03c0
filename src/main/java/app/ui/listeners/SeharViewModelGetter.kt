package app.ui.listeners

import com.example.compass.activities.SeharAftarTimeActivity

// kind selects which of the activity's view model providers is returned
class SeharViewModelGetter(private val activity: SeharAftarTimeActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val result: Any
        // Any kind other than 0 or 1 falls through to the creation extras, so unknown values never
        // throw.
        when (this.kind) {
            0 -> result = this.activity.defaultViewModelProviderFactory
            1 -> result = this.activity.viewModelStore
            else -> result = this.activity.defaultViewModelCreationExtras
        }
        return result
    }
}
