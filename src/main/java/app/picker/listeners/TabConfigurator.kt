package app.picker.listeners

/** Told which item of a PickerUI wheel was picked: its position and its text. */
interface TabConfigurator {
    fun onItemClickPickerUI(which: Int, position: Int, valueResult: String)
}
