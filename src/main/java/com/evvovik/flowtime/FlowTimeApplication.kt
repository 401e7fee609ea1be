package com.evvovik.flowtime

import android.app.Application
import com.evvovik.flowtime.core.persistence.di.PersistenceModule
import com.evvovik.flowtime.features.screens.di.ScreensModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class FlowTimeApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // A new Application in the same process (as under Robolectric) starts Koin afresh.
        stopKoin()
        startKoin {
            // Registers the application context that the PersistenceModule definitions read
            // through androidContext().
            androidContext(this@FlowTimeApplication)
            modules(PersistenceModule, ScreensModule)
        }
    }
}
