/*
 * Pings every server at once, one child coroutine per server, each writing only its own slot;
 * coroutineScope returns after all of them finish.
 */
package com.galteria.cloudapp.vpn

import com.galteria.cloudapp.bean.LocalServer
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * ping 所有服务器
 */
suspend fun pingAllServers(serverList: List<LocalServer>, pings: Array<Int?>) {
    coroutineScope {
        serverList.forEachIndexed { index, localServer ->
            launch {
                pings[index] = pingServer(localServer.ip)
            }
        }
    }
}
