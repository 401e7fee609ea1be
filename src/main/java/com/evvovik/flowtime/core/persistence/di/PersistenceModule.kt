package com.evvovik.flowtime.core.persistence.di

import com.evvovik.flowtime.core.persistence.sharedpreferences.DataProvider
import com.evvovik.flowtime.data.repository.TodoListRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import java.time.Clock

/**
 * Storage for the screens' view models and use cases; the clock tells the timers today's date.
 */
val PersistenceModule = module {
    // single gives one DataProvider and one repository for the whole app, so every screen shares
    // the same preferences and database helper.
    single { DataProvider(androidContext()) }
    single { TodoListRepository(androidContext()) }
    single<Clock> { Clock.systemDefaultZone() }
}
