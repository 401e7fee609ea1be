/*
 * Wires the screens feature into Koin dependency injection. ScreensModule gathers a data, a domain
 * and a presentation module, so loading it alone registers all three. The domain module registers
 * use cases, and the view models in the presentation module can receive them through their get()
 * constructor arguments. Koin resolves each definition only when an object is requested, so the
 * definitions here can be listed in any order.
 */
package com.evvovik.flowtime.features.screens.di

import com.evvovik.flowtime.features.screens.edit.EditViewModel
import com.evvovik.flowtime.features.screens.flowtime.FlowTimeViewModel
import com.evvovik.flowtime.features.screens.history.HistoryViewModel
import com.evvovik.flowtime.features.screens.history.usecases.GetAllStudyTime
import com.evvovik.flowtime.features.screens.history.usecases.GetAllStudyTimeUseCase
import com.evvovik.flowtime.features.screens.history.usecases.GetStudyTime
import com.evvovik.flowtime.features.screens.history.usecases.GetStudyTimeToClipboard
import com.evvovik.flowtime.features.screens.history.usecases.GetStudyTimeToClipboardUseCase
import com.evvovik.flowtime.features.screens.history.usecases.GetStudyTimeUseCase
import com.evvovik.flowtime.features.screens.history.usecases.SetStudyTimeFromClipboard
import com.evvovik.flowtime.features.screens.history.usecases.SetStudyTimeFromClipboardUseCase
import com.evvovik.flowtime.features.screens.onboard.OnBoardViewModel
import com.evvovik.flowtime.features.screens.percentage.PercentageViewModel
import com.evvovik.flowtime.features.screens.pomodoro.PomodoroViewModel
import com.evvovik.flowtime.features.screens.settings.SettingsViewModel
import com.evvovik.flowtime.features.screens.splash.SplashViewModel
import com.evvovik.flowtime.features.screens.todoList.TodoListViewModel
import com.evvovik.flowtime.features.screens.todoList.domain.GetTodoListByDate
import com.evvovik.flowtime.features.screens.todoList.domain.GetTodoListByDateUseCase
import com.evvovik.flowtime.features.screens.todoList.domain.InsertTodoList
import com.evvovik.flowtime.features.screens.todoList.domain.InsertTodoListUseCase
import com.evvovik.flowtime.features.screens.todoList.domain.UpdateTodoList
import com.evvovik.flowtime.features.screens.todoList.domain.UpdateTodoListUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

val ScreensModule = module {
    includes(
        ScreensDataModule,
        ScreensDomainModule,
        ScreensPresentationModule
    )
}

/**
 * Declared with a getter, so each read builds a new module; ScreensModule reads it once, when
 * ScreensModule itself is created. It holds no definitions yet.
 */
private val ScreensDataModule get() = module {}

private val ScreensDomainModule get() = module {
    // A factory gives a new instance on every request. bind lets callers resolve it by the use
    // case type as well as by the concrete class. get() supplies the single constructor argument
    // by its declared type.
    factory { GetStudyTime(get()) } bind GetStudyTimeUseCase::class
    factory { GetAllStudyTime(get()) } bind GetAllStudyTimeUseCase::class
    factory { SetStudyTimeFromClipboard(get()) } bind SetStudyTimeFromClipboardUseCase::class
    factory { GetStudyTimeToClipboard(get()) } bind GetStudyTimeToClipboardUseCase::class
    factory { GetTodoListByDate(get()) } bind GetTodoListByDateUseCase::class
    factory { InsertTodoList(get()) } bind InsertTodoListUseCase::class
    factory { UpdateTodoList(get()) } bind UpdateTodoListUseCase::class
}

private val ScreensPresentationModule get() = module {
    // Each get() is resolved by the type of the matching constructor parameter. If no loaded
    // module defines that type, the request fails when this view model is first created, not when
    // the module loads.
    viewModel { FlowTimeViewModel(get(), get(), get()) }
    viewModel { PomodoroViewModel(get(), get(), get()) }
    viewModel { PercentageViewModel(get(), get(), get()) }
    viewModel { EditViewModel(get(), get(), get()) }
    viewModel { SettingsViewModel(get(), get()) }
    viewModel { TodoListViewModel(get(), get(), get()) }
    viewModel { HistoryViewModel(get(), get(), get(), get()) }
    viewModel { OnBoardViewModel(get()) }
    viewModel { SplashViewModel(get()) }
}
