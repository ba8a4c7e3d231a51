/*
 * Robolectric tests that open ServerActivity from the main screen and click a row through pickRow.
 * Each then hands the result back to main with receiveResult. They check currentServer, the
 * selected flags, the result code, the server name main shows, and what happens when the pick is
 * made while connected.
 */
package com.galteria.cloudapp

import android.app.Activity
import com.galteria.cloudapp.activity.ResultActivity
import com.galteria.cloudapp.activity.ServerActivity
import com.galteria.cloudapp.vpn.ServerManager
import com.galteria.cloudapp.vpn.VPNManager
import com.github.shadowsocks.bg.BaseService.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The server list picks the server and the main screen follows.
@RunWith(RobolectricTestRunner::class)
class ServerListTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = resetState()

    /**
     * Builds and sets up ServerActivity, clicks the row at the given index and returns the
     * activity so the caller can read its result code.
     */
    private fun pickRow(index: Int): ServerActivity {
        val list = Robolectric.buildActivity(ServerActivity::class.java).setup().get()
        val recycler = list.bind.seRecycler
        // The RecyclerView has no size until it is measured and laid out. A 1080 by 4000 area
        // leaves room for the row to get a view holder, which findViewHolderForAdapterPosition
        // would otherwise not find.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 4000)
        recycler.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // The short idle lets the click handling run before the caller reads the state.
        idle(10)
        return list
    }

    @Test
    fun pickedServerIsShownOnMain() {
        val main = startMain()
        main.bind.mainServer.performClick()
        val opened = shadowOf(main).nextStartedActivityForResult
        assertEquals(ServerActivity::class.java.name, opened.intent.component!!.className)

        val list = pickRow(3)
        val picked = ServerManager.serverList[3]
        assertSame(picked, ServerManager.currentServer)
        // After a pick, exactly one server carries the selected flag.
        assertEquals(listOf(picked), ServerManager.serverList.filter { it.selected })
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        list.bind.seReturn.performClick()
        assertTrue(list.isFinishing)

        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_OK, null)
        idle(300)
        assertEquals(picked.formatResource().first, main.bind.mainServerName.text.toString())
        // For row 3, the name joins the translated R.string.singapore with " Singapore".
        assertEquals(app.getString(R.string.singapore) + " Singapore", main.bind.mainServerName.text.toString())
    }

    @Test
    fun tapOnSelectedRowChangesNothingAndBackLogsFrontPageBack() {
        val main = startMain()
        main.bind.mainServer.performClick()
        val opened = shadowOf(main).nextStartedActivityForResult
        val list = pickRow(0)
        // Row 0 is the smart server and is already selected. Tapping it leaves currentServer alone
        // and sets no result, so the code stays RESULT_CANCELED and main logs frontPage_back.
        assertSame(ServerManager.smartServer, ServerManager.currentServer)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(list).resultCode)
        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_CANCELED, null)
        idle(300)
        assertTrue(events().contains("event frontPage_back"))
    }

    @Test
    fun pickWhileConnectedReconnectsWithoutResultScreen() {
        val main = startMain()
        main.bind.mainConn.performClick()
        idleUntil("connected") { main.model.stateData.value == State.Connected }
        idle(100)
        // This drains the intents started by the first connect.
        startedIntents(main)

        main.bind.mainServer.performClick()
        val opened = shadowOf(main).nextStartedActivityForResult
        pickRow(2)
        val seen = mutableListOf<State>()
        // Every state posted after the pick is recorded in order.
        main.model.stateData.observeForever { seen += it }
        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_OK, null)
        idleUntil("connected again") { seen.last() == State.Connected && State.Stopped in seen }
        // A pick while connected stops and reconnects, passing through Connected, Stopping,
        // Stopped and Connecting, with distinct() folding repeats. The new fastIp is then row 2's
        // address.
        assertEquals(listOf(State.Connected, State.Stopping, State.Stopped, State.Connecting), seen.distinct())
        idle(100)
        assertEquals("198.18.0.12", VPNManager.fastIp)
        val results = startedIntents(main).filter { it.component?.className == ResultActivity::class.java.name }
        // After the earlier drain, exactly one ResultActivity intent remains, and it carries state
        // true.
        assertEquals(listOf(true), results.map { it.getBooleanExtra("state", false) })
    }
}
