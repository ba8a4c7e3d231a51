// Stand-in for the shadowsocks service connection: the service (bg/BaseService) lives in this
// process, so connecting registers the callback at once.
package com.github.shadowsocks.aidl

import android.content.Context
import com.github.shadowsocks.bg.BaseService

class ShadowsocksConnection(private val listenForDeath: Boolean) {
    interface Callback {
        fun stateChanged(state: BaseService.State, profileName: String?, msg: String?)
        fun trafficUpdated(profileId: Long, stats: TrafficStats)
        fun trafficPersisted(profileId: Long)
        fun onServiceConnected(service: IShadowsocksService)
        fun onServiceDisconnected()
        fun onBinderDied()
    }

    private val service = object : IShadowsocksService {}
    private var callback: Callback? = null

    fun connect(context: Context, callback: Callback) {
        this.callback = callback
        BaseService.callbacks.add(callback)
        callback.onServiceConnected(service)
    }

    fun disconnect(context: Context) {
        callback?.let { BaseService.callbacks.remove(it) }
        callback = null
    }
}
