/*
 * Robolectric tests that drive AdManager, AdHelper and DataManager directly, then read back
 * DataManager.cachesMap, DataManager.jobMap and the SPUtils counters "showTime" and "clickTime".
 * Each test starts from resetState and idles the main looper so load callbacks and show
 * completions can run. Several tests swap in their own config, and the config is process-wide, so
 * the normal one is parsed again after every test.
 */
package com.galteria.cloudapp

import android.util.Base64
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.galteria.cloudapp.activity.LoadActivity
import com.galteria.cloudapp.activity.MainActivity
import com.galteria.cloudapp.ad.manager.AdHelper
import com.galteria.cloudapp.ad.manager.AdManager
import com.galteria.cloudapp.ad.manager.DataManager
import com.galteria.cloudapp.bean.Ad
import com.galteria.cloudapp.bean.AdmobI
import com.galteria.cloudapp.bean.AdmobN
import com.galteria.cloudapp.conf.ActivityLife
import com.galteria.cloudapp.conf.ConfigManager
import com.galteria.cloudapp.utils.SPUtils
import com.galteria.cloudapp.utils.read
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.LinkedList

// Ad config, loading, caching, limits and showing, through the Google Mobile Ads stand-in.
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @Before
    fun setUp() = resetState()

    /**
     * Re-parsing the "lo_adt" entry after each test undoes any config a test installed, so the
     * next test sees the usual positions and limits.
     */
    @After
    fun restoreConfig() = ConfigManager.parseAdConfig("lo_adt".read()!!)

    /**
     * parseAdConfig takes Base64 text, so each test config is encoded with NO_WRAP to keep it on a
     * single line.
     */
    private fun config(json: String) = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)

    @Test
    fun interstitialLoadsAndShowsThenNextStepRuns() {
        val main = startMain()
        AdManager.load("ConnectI")
        idle(100)
        // single() also proves that one load puts exactly one ad in the cache.
        val ad = DataManager.cachesMap["ConnectI"]!!.single()
        assertTrue(ad is AdmobI)
        val shows = SPUtils.getInt("showTime")
        var next = false
        AdHelper().showIn(main, "ConnectI") { next = true }
        // next is still false right after showIn, so the onward step waits for the ad to finish
        // rather than running inline.
        assertEquals(false, next)
        idle(100)
        assertTrue(next)
        // The show counts once toward the daily total and takes the ad out of the cache.
        assertEquals(shows + 1, SPUtils.getInt("showTime"))
        assertTrue(DataManager.cachesMap["ConnectI"]!!.isEmpty())
        // An ad that fails to show (this one was already shown) still lets the flow go on.
        DataManager.cachesMap["ConnectI"]!!.add(ad)
        next = false
        AdHelper().showIn(main, "ConnectI") { next = true }
        idle(100)
        assertTrue(next)
    }

    @Test
    fun belowResumedTheNextStepRunsAtOnce() {
        AdManager.load("ConnectI")
        idle(100)
        var next = false
        // An activity that is only created sits below RESUMED. In that case showIn runs the next
        // step at once and leaves the cached ad in place, so the size stays 1.
        AdHelper().showIn(Robolectric.buildActivity(MainActivity::class.java).create().get(), "ConnectI") { next = true }
        assertTrue(next)
        assertEquals(1, DataManager.cachesMap["ConnectI"]!!.size)
    }

    @Test
    fun homeNativeShowsOnMainResumeAtMostOnceIn10s() {
        // Counting one live activity keeps the resumed MainActivity from treating its start as a
        // return to the app.
        ActivityLife.lifes = 1
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val container = controller.get().bind.mainAdContainer
        idleUntil("home native shown") { container.childCount == 1 }
        val first = container.getChildAt(0) as NativeAdView
        controller.pause().resume()
        idle(3000)
        assertSame(first, container.getChildAt(0))
        // Moving nativeShowTime back 10000 ms makes the last show look 10 s old. The next resume
        // may then replace the view, whereas after only 3000 ms the same view stayed.
        controller.get().model.nativeShowTime -= 10000
        controller.pause().resume()
        idleUntil("home native shown again") { container.getChildAt(0) !== first }
    }

    @Test
    fun splashCreationPreloadsAds() {
        Robolectric.buildActivity(LoadActivity::class.java).create()
        // Creating the splash alone starts load jobs for exactly these three positions, as seen in
        // the jobMap keys.
        assertEquals(setOf("ConnectI", "ResultN", "HomeN"), DataManager.jobMap.keys)
    }

    @Test
    fun nativeAdIsRenderedIntoTheContainer() {
        val main = startMain()
        AdManager.load("ResultN")
        idle(100)
        val container = FrameLayout(main)
        val shows = SPUtils.getInt("showTime")
        var next = false
        // With a cached ad and state RESUMED, showNa renders synchronously. The view, the next
        // callback and the showTime count are all checked without idling.
        AdHelper().showNa(Lifecycle.State.RESUMED, "ResultN", container) { next = true }
        val view = container.getChildAt(0) as NativeAdView
        assertTrue(next)
        assertEquals("Ad ca-app-pub-test/result-n-1", (view.headlineView as TextView).text.toString())
        assertEquals("Open", (view.callToActionView as TextView).text.toString())
        assertNotNull(view.findViewById<TextView>(R.id.tv_native_description).text)
        assertEquals(shows + 1, SPUtils.getInt("showTime"))
    }

    @Test
    fun idsAreTriedByPriorityUntilOneLoads() {
        AdManager.load("HomeN")
        idle(100)
        // When every id loads, the cached ad carries the home-n-2 id.
        assertEquals("ca-app-pub-test/home-n-2", DataManager.cachesMap["HomeN"]!!.single().id)

        // The cache is cleared because load returns null while an ad is still cached, as the next
        // test shows.
        DataManager.cachesMap.clear()
        // If that id fails, the load falls through to home-n-1, which is then the cached ad.
        MobileAds.failingUnitIds += "ca-app-pub-test/home-n-2"
        AdManager.load("HomeN")
        idle(100)
        assertTrue(DataManager.cachesMap["HomeN"]!!.single() is AdmobN)
        assertEquals("ca-app-pub-test/home-n-1", DataManager.cachesMap["HomeN"]!!.single().id)
    }

    @Test
    fun noSecondLoadWhileOneRunsNorWhileCached() {
        val job = AdManager.load("BackI")
        // A repeated load while the first still runs hands back the same Job instead of starting
        // another.
        assertSame(job, AdManager.load("BackI"))
        idle(100)
        // Once an ad is cached, load returns null, and it does the same for a position the config
        // does not know.
        assertNull(AdManager.load("BackI"))
        assertNull(AdManager.load("UnknownI"))
    }

    @Test
    fun highestPriorityIsHandedOutOnceAndExpiredAdsDropped() {
        val low = Ad("low", 1)
        val high = Ad("high", 5)
        DataManager.cachesMap["HomeN"] = LinkedList(listOf(low, high))
        // getAd hands out the highest second argument first (5 before 1) and removes what it
        // returns, so a third call on the emptied list gives null.
        assertSame(high, AdManager.getAd("HomeN"))
        assertSame(low, AdManager.getAd("HomeN"))
        assertNull(AdManager.getAd("HomeN"))

        DataManager.cachesMap["HomeN"] = LinkedList(listOf(Ad("old", 1)))
        // expireTime 1, followed by a one-second sleep, is enough for the cached ad to count as
        // expired, so getAd drops it and returns null.
        ConfigManager.parseAdConfig(config("""{"config":{"show":30,"click":5,"expireTime":1}}"""))
        Thread.sleep(1000)
        assertNull(AdManager.getAd("HomeN"))
    }

    @Test
    fun dailyLimitsStopAdsAndResetOnANewDate() {
        // Reaching showTime 30 alone, or clickTime 5 alone, makes isLimited true, and a limited
        // state stops new loads.
        SPUtils.saveInt("showTime", 30)
        assertTrue(DataManager.isLimited())
        assertNull(AdManager.load("ConnectI"))
        SPUtils.saveInt("showTime", 0)
        SPUtils.saveInt("clickTime", 5)
        assertTrue(DataManager.isLimited())

        SPUtils.saveString("newDate", "2000   0   1")
        // checkDate is private, so it is reached by reflection. A stored newDate that differs from
        // the current one makes it reset the counters, which lifts the limit.
        DataManager::class.java.getDeclaredMethod("checkDate").apply { isAccessible = true }.invoke(DataManager)
        assertEquals(0, SPUtils.getInt("clickTime"))
        assertTrue(!DataManager.isLimited())
    }

    @Test
    fun withoutConfigEveryPositionIsLimited() {
        // A config without a "config" block leaves adConfig null, and then isLimited is true and
        // every Ad counts as expired.
        ConfigManager.parseAdConfig(config("""{"positions":[]}"""))
        assertNull(AdManager.adConfig)
        assertTrue(DataManager.isLimited())
        assertTrue(Ad("x", 1).expired)
    }
}
