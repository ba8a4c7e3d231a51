/*
 * Keeps the server list, which starts with a selected Fastest entry that is also the current
 * server. getMinPingIpAndCost runs chooseFastServers under a time limit.
 */
package com.galteria.cloudapp.vpn

import com.galteria.cloudapp.bean.LocalServer
import com.galteria.cloudapp.utils.Country
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

object ServerManager {
    val serverList = ArrayList<LocalServer>()
    val smartServer = LocalServer("", Country.Fastest.name)
    var currentServer = smartServer

    init {
        smartServer.selected = true
        serverList.add(smartServer)
    }

    /**
     * The chosen ip and chooseFastServers's code (1: profile saved, -1: no server answered), or
     * null when timeoutMs passes first.
     */
    suspend fun getMinPingIpAndCost(servers: List<LocalServer>, timeoutMs: Long): Pair<String, Int>? =
        withTimeoutOrNull(timeoutMs) {
            // The launched child runs in the timeout's scope, so a timeout cancels it too.
            val code = suspendCancellableCoroutine<Int> { launch { chooseFastServers(it, servers) } }
            // When the code is -1, fastIp is unchanged and may hold a value from an earlier call.
            VPNManager.fastIp to code
        }
}
