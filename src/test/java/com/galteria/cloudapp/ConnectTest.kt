/*
 * Robolectric tests that start a connect or a disconnect from MainActivity's buttons. They then
 * read the button text, model.stateData, VPNManager.fastIp, the stored profile, the toasts and the
 * ResultActivity intents with their "state" extra. A bare startedIntents(main) call drains earlier
 * launches, so later checks see only what the connect flow started. idleUntil is used where the
 * outcome depends on the ping threads rather than on looper time alone.
 */
package com.galteria.cloudapp

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import com.galteria.cloudapp.activity.ResultActivity
import com.galteria.cloudapp.vpn.ServerManager
import com.galteria.cloudapp.vpn.VPNManager
import com.galteria.cloudapp.bean.LocalServer
import com.github.shadowsocks.bg.BaseService.State
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.preference.DataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

// Connect and disconnect from the main screen, pinging the servers of stubs/servers.
@RunWith(RobolectricTestRunner::class)
class ConnectTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = resetState()

    @Test
    fun smartServerConnectsToFastestThenDisconnects() {
        val main = startMain()
        // Both mainConnBtn and mainConn start a connect, and these tests use both.
        main.bind.mainConnBtn.performClick()
        idle(100)
        assertEquals(app.getString(R.string.text_connecting), main.bind.mainConn.text.toString())
        // The server picker is disabled while connecting.
        assertFalse(main.bind.mainServer.isEnabled)

        idleUntil("connected") { main.model.stateData.value == State.Connected }
        // responder.py gives 198.18.0.15 the shortest delay
        assertEquals("198.18.0.15", VPNManager.fastIp)
        // The active profile is found through profileId in publicStore, and its host must match
        // the fastest ip chosen by the ping.
        val profile = PrivateDatabase.profileDao.getById(DataStore.publicStore.getLong("profileId", 0))!!
        assertEquals("198.18.0.15", profile.host)
        assertEquals(app.getString(R.string.text_connected), main.bind.mainConn.text.toString())
        idle(100)
        assertTrue(events().any { it.startsWith("event links_true") })
        // Connecting opens exactly one ResultActivity with state true, and disconnecting later
        // opens one with state false.
        val connected = startedIntents(main).single { it.component?.className == ResultActivity::class.java.name }
        assertTrue(connected.getBooleanExtra("state", false))

        main.bind.mainConn.performClick()
        assertEquals(app.getString(R.string.text_disconnecting), main.bind.mainConn.text.toString())
        idle(2000)
        // 2000 ms after the disconnect click the state is still Stopping, and Stopped arrives only
        // later.
        assertEquals(State.Stopping, main.model.stateData.value)
        idleUntil("stopped") { main.model.stateData.value == State.Stopped }
        idle(100)
        assertEquals(app.getString(R.string.text_connect), main.bind.mainConn.text.toString())
        val stopped = startedIntents(main).single { it.component?.className == ResultActivity::class.java.name }
        assertFalse(stopped.getBooleanExtra("state", true))
    }

    @Test
    fun chosenServerIsTheOnlyOnePinged() {
        // With a server other than the smart one chosen, fastIp ends up as that server's ip.
        ServerManager.currentServer = ServerManager.serverList.first { it.ip == "198.18.0.17" }
        val main = startMain()
        main.bind.mainConn.performClick()
        idleUntil("connected") { main.model.stateData.value == State.Connected }
        assertEquals("198.18.0.17", VPNManager.fastIp)
    }

    @Test
    fun noNetworkToastsAndLaunchesNothing() {
        // With no active default network, the click shows the no-network toast within 3 s, leaves
        // connectJob null and launches nothing.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        val main = startMain()
        startedIntents(main)
        main.bind.mainConn.performClick()
        idle(3000)
        assertEquals(app.getString(R.string.connection_no_net_toast), ShadowToast.getTextOfLatestToast())
        assertEquals(app.getString(R.string.text_connect), main.bind.mainConn.text.toString())
        assertEquals(null, main.model.connectJob)
        assertTrue(startedIntents(main).isEmpty())
    }

    @Test
    fun noServerAnsweringFailsWithoutResultScreen() {
        // an address routed into the servers' namespace that no server holds
        ServerManager.currentServer = LocalServer("198.18.0.99", "France Paris")
        val main = startMain()
        startedIntents(main)
        main.bind.mainConn.performClick()
        idleUntil("stopped") { main.model.stateData.value == State.Stopped }
        idle(500)
        assertEquals(app.getString(R.string.connection_failed_toast), ShadowToast.getTextOfLatestToast())
        assertEquals(app.getString(R.string.text_connect), main.bind.mainConn.text.toString())
        // A failed connect ends in Stopped with the failure toast and pingFailed false, and no
        // result screen is opened.
        assertFalse(main.pingFailed)
        assertTrue(startedIntents(main).none { it.component?.className == ResultActivity::class.java.name })
    }

    @Test
    fun vpnConsentIsAskedThenConnects() {
        val consent = Intent("android.net.vpn.CONSENT")
        // A non-null prepare result means consent is needed. The click starts that intent for
        // result and logs vAppear.
        ShadowVpnService.setPrepareResult(consent)
        val main = startMain()
        startedIntents(main)
        main.bind.mainConn.performClick()
        val asked = shadowOf(main).nextStartedActivityForResult
        assertEquals(consent.action, asked.intent.action)
        assertTrue(events().contains("event vAppear"))

        // Clearing the prepare result and answering RESULT_OK moves the state to Connecting.
        ShadowVpnService.setPrepareResult(null)
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, null)
        idle(100)
        assertEquals(State.Connecting, main.model.stateData.value)
    }

    @Test
    fun serviceStatesReachTheMainScreen() {
        val main = startMain()
        // VPNManager's callback methods are called directly, and each state reaches main's
        // stateData. Binder death resets the state to Idle.
        VPNManager.stateChanged(State.Connected, "x", null)
        idle(10)
        assertEquals(State.Connected, main.model.stateData.value)
        VPNManager.onBinderDied()
        idle(10)
        assertEquals(State.Idle, main.model.stateData.value)
        // a lost service is bound again, so its states still arrive
        VPNManager.onServiceDisconnected()
        // The CLOSE broadcast, limited to the app's own package, is what stops the service here.
        app.sendBroadcast(Intent("com.github.shadowsocks.CLOSE").setPackage(app.packageName))
        idleUntil("stopped") { main.model.stateData.value == State.Stopped }
    }
}
