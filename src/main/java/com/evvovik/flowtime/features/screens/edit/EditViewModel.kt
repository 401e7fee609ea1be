/*
 * Loads the pomodoro, flow time and percentage settings from DataProvider into one state flow when
 * the view model is built, and turns the route's screen type into a localized title. Each save
 * method writes to DataProvider first and then copies the new value into the state. This keeps the
 * screen and storage in step without a reload.
 */
package com.evvovik.flowtime.features.screens.edit

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.evvovik.flowtime.core.design.R
import com.evvovik.flowtime.core.design.model.ScreenType
import com.evvovik.flowtime.core.persistence.model.RangeModel
import com.evvovik.flowtime.core.persistence.sharedpreferences.DataProvider
import com.evvovik.flowtime.ui.SCREEN_TYPE_ARGUMENT
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

data class EditState(
    val pomodoro: RangeModel,
    val flowTime: List<RangeModel>,
    val percentage: Long,
)

/**
 * Edits the settings of the timer named by the Edit route's argument; each change is saved at once.
 */
class EditViewModel(
    private val dataProvider: DataProvider,
    savedStateHandle: SavedStateHandle,
    context: Context,
) : ViewModel() {
    /**
     * The double-bang throws if the route has no argument, and valueOf throws for a string that is
     * not a ScreenType name, so the route must always pass one.
     */
    val screenType = ScreenType.valueOf(savedStateHandle.get<String>(SCREEN_TYPE_ARGUMENT)!!)

    val title: String = context.getString(
        R.string.edit_title,
        context.getString(
            when (screenType) {
                // With no else branch, a new ScreenType value will not build until it is given a
                // title here.
                ScreenType.Pomodoro -> R.string.pomodoro_title
                ScreenType.FlowTime -> R.string.flow_time_title
                ScreenType.Percentage -> R.string.percentage_title
            }
        )
    )

    private val _uiState = MutableStateFlow(
        EditState(
            pomodoro = dataProvider.getPomodoroConfig(),
            flowTime = dataProvider.getFlowTimeConfig(),
            percentage = dataProvider.getPercentageConfig(),
        )
    )
    val uiState: StateFlow<EditState> = _uiState.asStateFlow()

    fun savePomodoro(range: RangeModel) {
        dataProvider.setPomodoroConfig(range)
        _uiState.update { it.copy(pomodoro = range) }
    }

    /**
     * Works on a copy, so the list in the current state is never changed in place; set throws when
     * index is outside the list, before anything is saved.
     */
    fun saveFlowTimeRange(index: Int, range: RangeModel) {
        val ranges = _uiState.value.flowTime.toMutableList().apply { set(index, range) }
        dataProvider.setFlowTimeConfig(ranges)
        _uiState.update { it.copy(flowTime = ranges) }
    }

    fun savePercentage(percentage: Long) {
        dataProvider.setPercentageConfig(percentage)
        _uiState.update { it.copy(percentage = percentage) }
    }
}
