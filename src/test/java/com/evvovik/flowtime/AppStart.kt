package com.evvovik.flowtime

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The README's start: launches the app as on a first run and prints what each screen shows.
 * Screenshots go to target/start-*.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // Frames wait for the clock until the splash is shown; its animation loads on a
        // background thread, so it gets real time to arrive.
        ShadowChoreographer.setPaused(true)
        val activity = launch().get()
        // Five rounds of real sleep and a short idle give the splash animation time to load off
        // the main thread.
        repeat(5) {
            Thread.sleep(100)
            idle(50)
        }
        show(activity, "splash")
        // Unpausing frames lets the splash finish; two seconds reach onboarding.
        ShadowChoreographer.setPaused(false)
        idle(2000)
        show(activity, "onboarding")
        click("Get started")
        barsIn()
        show(activity, "home")
    }

    private fun show(activity: MainActivity, screen: String) {
        println("$screen: ${texts() + descriptions()}")
        screenshot(activity, "start-$screen")
    }
}
