/*
 * Holds the week shown on the history screen and its minutes, loading them through the use cases
 * whenever the shown date moves or data is imported. Each change goes through load, which fetches
 * in viewModelScope and replaces the whole state at once. Date, week and total therefore always
 * come from the same fetch.
 */
package com.evvovik.flowtime.features.screens.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvovik.flowtime.features.screens.history.usecases.GetAllStudyTimeUseCase
import com.evvovik.flowtime.features.screens.history.usecases.GetStudyTimeToClipboardUseCase
import com.evvovik.flowtime.features.screens.history.usecases.GetStudyTimeUseCase
import com.evvovik.flowtime.features.screens.history.usecases.SetStudyTimeFromClipboardUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.time.LocalDate

/**
 * studyTime holds the minutes of the selected date's week, Monday to Sunday.
 */
data class HistoryState(
    val selectedDateToShow: LocalDate = LocalDate.now(),
    val studyTime: List<Long> = List(7) { 0L },
    val allStudyTime: Long = 0,
)

class HistoryViewModel(
    private val getStudyTime: GetStudyTimeUseCase,
    private val getAllStudyTime: GetAllStudyTimeUseCase,
    private val setStudyTimeFromClipboard: SetStudyTimeFromClipboardUseCase,
    private val getStudyTimeToClipboard: GetStudyTimeToClipboardUseCase,
) : ViewModel() {
    private val _uiState = MutableStateFlow(HistoryState())
    val uiState: StateFlow<HistoryState> = _uiState.asStateFlow()

    init {
        // Until this first load finishes, the state shows today with seven zero days and a zero
        // total.
        load(_uiState.value.selectedDateToShow)
    }

    // The shown date changes only when load finishes, so a second tap before that starts from the
    // same old date.
    fun plusWeek() = load(_uiState.value.selectedDateToShow.plusWeeks(1))

    fun minusWeek() = load(_uiState.value.selectedDateToShow.minusWeeks(1))

    fun exportStudyTime(callback: (String) -> Unit) {
        // The callback runs in viewModelScope once the export text is ready, not before this
        // method returns.
        viewModelScope.launch { callback(getStudyTimeToClipboard()) }
    }

    fun importStudyTime(text: String) {
        viewModelScope.launch {
            setStudyTimeFromClipboard(text)
            // Reloads after the import completes, in the same coroutine, so the shown week and
            // total include the imported entries.
            load(_uiState.value.selectedDateToShow)
        }
    }

    private fun load(date: LocalDate) {
        viewModelScope.launch {
            _uiState.value = HistoryState(date, getStudyTime(date), getAllStudyTime())
        }
    }
}
