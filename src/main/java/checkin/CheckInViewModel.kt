package checkin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core3.CompassSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.LocalDate

/**
 * The daily check-in shared by home, compass and the check-in screen (activity scoped): one
 * check-in per day, kept in CompassSettings; consecutive days make the streak, and a streak of
 * [CompassSettings.ROYAL_STREAK] days unlocks the royal compass design.
 */
class CheckInViewModel : ViewModel() {

    data class CheckInUiState(
        val isLoading: Boolean = false,
        val showDialog: Boolean = false,
        val checkedInDays: Set<Long> = emptySet(),
        val streak: Int = 0,
        val checkedInToday: Boolean = false,
        val isRoyalCompassUnlocked: Boolean = false,
    )

    private val state = MutableStateFlow(CheckInUiState())
    val uiState: StateFlow<CheckInUiState> = state

    private suspend fun read(showDialog: Boolean) {
        val today = LocalDate.now().toEpochDay()
        val days = CompassSettings.checkedInDays()
        state.update {
            it.copy(
                isLoading = false,
                showDialog = showDialog,
                checkedInDays = days,
                streak = CompassSettings.streak(days, today),
                checkedInToday = today in days,
                isRoyalCompassUnlocked = CompassSettings.isRoyalCompassUnlocked,
            )
        }
    }

    /** Loads the check-in days and opens the check-in dialog. */
    fun loadData() {
        state.update { it.copy(isLoading = true) }
        viewModelScope.launch { read(showDialog = true) }
    }

    /** Re-reads the stored days, keeping the dialog as it is. */
    fun refresh() {
        viewModelScope.launch { read(showDialog = state.value.showDialog) }
    }

    /** Checks in for today (a second check-in on the same day changes nothing). */
    fun checkIn() {
        viewModelScope.launch {
            CompassSettings.checkIn(LocalDate.now().toEpochDay())
            read(showDialog = state.value.showDialog)
        }
    }

    fun dismissDialog(isLoading: Boolean) {
        state.update { it.copy(showDialog = false, isLoading = isLoading) }
    }

    fun onDialogClosed() = dismissDialog(false)

    /** The streak label on the compass opens the check-in dialog. */
    fun onStreakClicked() = loadData()
}
