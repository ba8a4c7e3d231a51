package com.galteria.cloudapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.galteria.cloudapp.activity.MainActivity
import com.galteria.cloudapp.ad.manager.DataManager
import com.galteria.cloudapp.conf.ActivityLife
import com.galteria.cloudapp.utils.SPUtils
import com.galteria.cloudapp.vpn.ServerManager
import com.google.android.gms.ads.MobileAds
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowVpnService
import java.time.Duration

// Objects outlive a test under Robolectric: each test starts from the state a fresh install has.
fun resetState() {
    ActivityLife.lifes = 0
    ShadowVpnService.setPrepareResult(null) // the VPN consent was given
    SPUtils.saveInt("showTime", 0)
    SPUtils.saveInt("clickTime", 0)
    DataManager.cachesMap.clear()
    DataManager.jobMap.clear()
    MobileAds.failingUnitIds.clear()
    ServerManager.serverList.forEach { it.selected = false }
    ServerManager.smartServer.selected = true
    ServerManager.currentServer = ServerManager.smartServer
}

// Runs the main looper (and lets the ping threads work) until the condition holds, within a bound.
fun idleUntil(what: String, condition: () -> Boolean) {
    repeat(600) {
        if (condition()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(5)
    }
    assertTrue(what, condition())
}

fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

// MainActivity as the splash opens it: the splash is still started, so no hot start is made.
fun startMain(): MainActivity {
    ActivityLife.lifes = 1
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

fun startedIntents(activity: Activity): List<Intent> =
    generateSequence { shadowOf(activity).nextStartedActivity }.toList()

fun events(): List<String> = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
