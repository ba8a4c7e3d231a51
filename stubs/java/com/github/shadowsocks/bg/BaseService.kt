// Stand-in for the shadowsocks VPN service, a device-level host that can't run here: it opens no
// tunnel, it only reports to each connected ShadowsocksConnection.Callback the states a real
// service goes through.
package com.github.shadowsocks.bg

import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.preference.DataStore

object BaseService {
    enum class State(val canStop: Boolean = false) {
        Idle, Connecting(true), Connected(true), Stopping, Stopped
    }

    internal val callbacks = LinkedHashSet<ShadowsocksConnection.Callback>()
    private val handler = Handler(Looper.getMainLooper())

    private fun report(state: State, profileName: String? = null) = handler.post {
        callbacks.toList().forEach { it.stateChanged(state, profileName, null) }
    }

    // Connects to the Profile of DataStore's profileId; Stopped when there is none.
    fun start() {
        val profile = PrivateDatabase.profileDao.getById(DataStore.publicStore.getLong("profileId", 0))
        if (profile == null) {
            report(State.Stopped)
        } else {
            report(State.Connecting, profile.name)
            report(State.Connected, profile.name)
        }
    }

    fun stop() {
        report(State.Stopping)
        report(State.Stopped)
    }
}
