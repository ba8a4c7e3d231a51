/*
 * A single test follows the launch path end to end. It resolves the manifest's launcher intent and
 * sets up LoadActivity with it. It then advances 12 s of main-looper time and builds MainActivity
 * from the intent the splash started. Setting lifes to 0 and App.cold to true first makes the run
 * a cold start, which the coldNow event and App.cold turning false both confirm.
 */
package com.galteria.cloudapp

import android.content.Intent
import com.galteria.cloudapp.activity.LoadActivity
import com.galteria.cloudapp.activity.MainActivity
import com.galteria.cloudapp.conf.ActivityLife
import com.galteria.cloudapp.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The start, as the app runs it: the manifest's launcher (the splash), then the main screen.
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherReachesMainWithSmartServer() {
        ActivityLife.lifes = 0
        App.cold = true
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoadActivity::class.java.name, launch.component!!.className)

        val load = Robolectric.buildActivity(LoadActivity::class.java, launch).setup().get()
        // 12000 ms of looper time is enough for the splash to finish, start the next screen and
        // begin finishing itself.
        idle(12000)
        val next: Intent = shadowOf(load).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(load.isFinishing)
        assertFalse(App.cold)
        // The cold start logs coldNow, and the saved city is also reported as the device_city user
        // property.
        assertTrue(events().contains("event coldNow"))
        assertTrue(events().any { it.startsWith("user property device_city=") })

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle(0)
        val bind: ActivityMainBinding = main.bind
        println("Main screen: server \"${bind.mainServerName.text}\", button \"${bind.mainConn.text}\"")
        // From a fresh state the main screen names the fastest (smart) server and offers Connect.
        assertEquals(app.getString(R.string.fastest), bind.mainServerName.text.toString())
        assertEquals(app.getString(R.string.text_connect), bind.mainConn.text.toString())
    }
}
