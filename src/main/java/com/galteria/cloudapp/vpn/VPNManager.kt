/*
 * Acts as the Shadowsocks connection callback, passing state changes to stateCallback and
 * reporting binder death as Idle. When the service disconnects, it rebinds with itself as the
 * callback. fastIp holds the ip that chooseFastServers picked.
 */
package com.galteria.cloudapp.vpn

import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.aidl.TrafficStats
import com.github.shadowsocks.bg.BaseService
import com.galteria.cloudapp.App
import com.galteria.cloudapp.utils.log

object VPNManager : ShadowsocksConnection.Callback {

    val connection = ShadowsocksConnection(false)
    var fastIp = ""
    /**
     * Stays null until set, and until then state changes are only logged.
     */
    var stateCallback : ((state : BaseService.State) ->Unit) ?= null

    override fun onServiceConnected(service: IShadowsocksService) {
    }

    override fun onServiceDisconnected() {
        // Disconnecting before connecting again rebinds cleanly with this object as the callback.
        connection.disconnect(App.getApp())
        connection.connect(App.getApp(), this)
    }

    override fun onBinderDied() {
        log("Idle onBinderDied")
        stateCallback?.invoke(BaseService.State.Idle)
    }

    override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
        log(state.name + " stateChanged")
        stateCallback?.invoke(state)
    }

    override fun trafficUpdated(profileId: Long, stats: TrafficStats) {
    }

    override fun trafficPersisted(profileId: Long) {
    }
}
