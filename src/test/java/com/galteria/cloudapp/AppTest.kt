/*
 * Robolectric tests of what App.onCreate leaves behind, including the remote-config mode "R". They
 * also cover the splash on hot start, the result screen, the splash reopening when the app comes
 * back, cancelling a connect by leaving, AdActivity, LoadViewModel progress and a few library
 * types. setUp restores fresh-install state. tearDown puts back logE and clears the remote values,
 * because onCreate in mode "R" changes both and both outlive the test.
 */
package com.galteria.cloudapp

import android.app.Activity
import android.os.Parcel
import android.util.Base64
import androidx.lifecycle.lifecycleScope
import com.galteria.cloudapp.activity.LoadActivity
import com.galteria.cloudapp.activity.MainActivity
import com.galteria.cloudapp.activity.ResultActivity
import com.galteria.cloudapp.ad.manager.AdManager
import com.galteria.cloudapp.ad.manager.DataManager
import com.galteria.cloudapp.bean.LocalServer
import com.galteria.cloudapp.conf.ActivityLife
import com.galteria.cloudapp.conf.ServerConfigType
import com.galteria.cloudapp.utils.SPUtils
import com.galteria.cloudapp.utils.logE
import com.galteria.cloudapp.viewmodel.LoadViewModel
import com.galteria.cloudapp.vpn.ServerManager
import com.github.shadowsocks.Core
import com.github.shadowsocks.Empty
import com.github.shadowsocks.bg.BaseService.State
import com.github.shadowsocks.preference.DataStore
import com.google.android.gms.ads.AdActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

// App start, splash, result screen, background and foreground, and the library pieces.
@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * The cast to App lets tests run onCreate again by hand.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun setUp() = resetState()

    @After
    fun tearDown() {
        logE = true
        Firebase.remoteConfig.activeValues.clear()
    }

    @Test
    fun appStartLoadsAssetsConfigAndServers() {
        // App start has already run before each test, so these lines check what it produced. That
        // covers the ACL file, assetUpdateTime matching the package's lastUpdateTime, the VPN
        // notification channel, ad positions from the local config, eight servers with the smart
        // one first, and a saved device_city.
        assertTrue(File(Core.deviceStorage.noBackupFilesDir, "bypass-lan.acl").exists())
        assertEquals(Core.packageInfo.lastUpdateTime, DataStore.publicStore.getLong("assetUpdateTime", -1))
        assertNotNull(Core.notification.getNotificationChannel("service-vpn"))
        assertEquals("ca-app-pub-test/connect-i-1", AdManager.positionList!!.first { it.position == "connecti" }.ids[0].id)
        assertSame(ServerManager.smartServer, ServerManager.serverList[0])
        assertEquals(8, ServerManager.serverList.size)
        assertNotNull(SPUtils.preferences!!.getString("device_city", null))
        assertTrue(logE)
    }

    @Test
    fun launchOneIsLoggedOnlyWhileNoCityIsSaved() {
        val before = events().count { it == "event launch_one" }
        // With device_city cleared, the first onCreate logs launch_one and saves a city, so the
        // second onCreate finds one and logs nothing more.
        SPUtils.saveString("device_city", null)
        app.onCreate()
        app.onCreate()
        assertEquals(before + 1, events().count { it == "event launch_one" })
    }

    @Test
    fun remoteValuesReplaceLocalOnesInModeR() {
        // Putting app_mode "R" in the package meta-data switches onCreate to the remote values.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putString("app_mode", "R")
        val remote = """[{"ip":"198.18.0.20","tar":"Japan Osaka"}]"""
        // re_se holds a Base64 JSON server list. After onCreate the list is the smart server
        // (empty ip) followed by the single remote server.
        Firebase.remoteConfig.activeValues["re_se"] = Base64.encodeToString(remote.toByteArray(), Base64.NO_WRAP)
        app.onCreate()
        assertFalse(logE)
        assertEquals(listOf("", "198.18.0.20"), ServerManager.serverList.map { it.ip })
        assertEquals(5, AdManager.positionList!!.size) // no re_ad: the local ad config stays
    }

    @Test
    fun hotSplashLogsHotAndIgnoresBack() {
        // With cold false the splash counts as a hot start.
        App.cold = false
        // created, not yet drawn: the splash is still running
        val load = Robolectric.buildActivity(LoadActivity::class.java).create().get()
        // While the splash runs, a back press does not finish it.
        load.onBackPressed()
        assertFalse(load.isFinishing)
        assertTrue(events().contains("event hotNow"))
    }

    @Test
    fun resultScreenShowsStateAndNativeAd() {
        // ResultActivity reads the Boolean "state" extra. true shows the connected text and logs
        // rPage_links, and false shows the other text and logs rPage_unlinks.
        val intent = { state: Boolean -> android.content.Intent(app, ResultActivity::class.java).putExtra("state", state) }
        val yes = Robolectric.buildActivity(ResultActivity::class.java, intent(true)).setup().get()
        assertEquals(app.getString(R.string.suc_links), yes.bind.reText.text.toString())
        assertTrue(events().contains("event rPage_links"))
        idleUntil("result native shown") { yes.bind.reAdContainer.childCount == 1 }
        yes.bind.reReturn.performClick()
        assertTrue(yes.isFinishing)

        val no = Robolectric.buildActivity(ResultActivity::class.java, intent(false)).setup().get()
        assertEquals(app.getString(R.string.sucess), no.bind.reText.text.toString())
        assertTrue(events().contains("event rPage_unlinks"))
    }

    @Test
    fun backFromResultLogsFrontPageAndPreloads() {
        val main = startMain()
        // The action starts an activity for result from main. Answering it with RESULT_OK logs
        // frontPage once and starts a LoadingI load.
        unnamed.StateLaunchAction(0, unnamed.FragmentAction(main)).invoke()
        val result = shadowOf(main).nextStartedActivityForResult
        val before = events().count { it == "event frontPage" }
        shadowOf(main).receiveResult(result.intent, Activity.RESULT_OK, null)
        assertEquals(before + 1, events().count { it == "event frontPage" })
        assertTrue(DataManager.jobMap.containsKey("LoadingI"))
    }

    @Test
    fun comingBackToTheAppReopensTheSplash() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Setup raises lifes from 0 to 1, and starting from 0 launches the splash. Stopping drops
        // the count back to 0, so restarting launches it again.
        assertEquals(1, ActivityLife.lifes)
        assertEquals(LoadActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        controller.pause().stop()
        assertEquals(0, ActivityLife.lifes)
        controller.restart().resume()
        assertEquals(LoadActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun returningFromTheConsentDialogDoesNotReopenTheSplash() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Pending started intents are drained first, so the null at the end reflects only the
        // restart.
        startedIntents(controller.get())
        // Setting this flag before leaving keeps the return from opening the splash.
        controller.get().backForQuestPermission = true
        idle(300)
        controller.pause().stop().restart().resume()
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun leavingMidConnectCancelsAndResetsToIdle() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // A connect started and then left within 100 ms has its connectJob cancelled, and after
        // coming back the state reads Idle.
        main.bind.mainConn.performClick()
        idle(100)
        controller.pause().stop()
        assertTrue(main.model.connectJob!!.isCancelled)
        controller.restart().resume()
        idle(400)
        assertEquals(State.Idle, main.model.stateData.value)
    }

    @Test
    fun pausedAdActivityIsFinished() {
        // Pausing an AdActivity is enough to finish it.
        val ad = Robolectric.buildActivity(AdActivity::class.java).setup().pause().get()
        assertTrue(ad.isFinishing)
    }

    @Test
    fun startLoadingRunsProgressToTheEnd() {
        val model = LoadViewModel()
        model.startLoading()
        idle(2000)
        // After 2000 ms startLoading has published no progress yet, and it later ends with the
        // pair (10000, true).
        assertNull(model.progressData.value)
        idleUntil("loading done") { model.progressData.value == (10000 to true) }
    }

    @Test
    fun libraryPiecesKeepWorking() {
        val parcel = Parcel.obtain()
        // After Empty writes itself and a 0 int is appended, reading from the start yields one
        // Empty and then null.
        Empty().writeToParcel(parcel, 0)
        parcel.writeInt(0)
        parcel.setDataPosition(0)
        assertNotNull(Empty.CREATOR.createFromParcel(parcel))
        assertNull(Empty.CREATOR.createFromParcel(parcel))

        // ServerConfigType supplies the Gson Type for a List of LocalServer.
        val servers: List<LocalServer> = Gson().fromJson("""[{"ip":"1.2.3.4","tar":"France Paris"}]""", ServerConfigType().type)
        assertEquals("1.2.3.4", servers.single().ip)

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val scope = controller.get().lifecycleScope
        // lifecycleScope returns the same scope on every read, and its Job is no longer active
        // once the activity is destroyed.
        assertSame(scope, controller.get().lifecycleScope)
        controller.pause().stop().destroy()
        assertFalse(scope.coroutineContext[Job]!!.isActive)
    }
}
