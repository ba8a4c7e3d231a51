/*
 * Pings all servers, keeps the smallest positive delay and saves a Shadowsocks profile for that
 * server. It then stores the profile id in DataStore and the ip in VPNManager.fastIp. The
 * continuation resumes with 1 if a server answered and -1 if none did.
 */
package com.galteria.cloudapp.vpn

import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.preference.DataStore
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.galteria.cloudapp.bean.LocalServer
import com.galteria.cloudapp.utils.log
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 选择最快的
 */
suspend fun chooseFastServers(
    callback: CancellableContinuation<Int>,
    serverList: List<LocalServer>
) {
    val pings = arrayOfNulls<Int>(serverList.size)
    pingAllServers(serverList, pings)
    var minIndex = -1
    val answeredPings = arrayListOf<Int>()
    pings.forEach {
        // Null slots and -1 results from failed pings are dropped here.
        if (it != null && it > 0) {
            answeredPings.add(it)
        }
    }
    if (answeredPings.isNotEmpty()) {
        var min = answeredPings[0]
        minIndex = 0
        // minIndex counts positions in answeredPings, not serverList, so below it only shows
        // whether any server answered.
        answeredPings.forEachIndexed { index, i ->
            if (min > i) {
                minIndex = index
                min = i
            }
        }
        // answeredPings holds only the answered pings, so the server is found by its delay
        val fastServer = serverList[pings.indexOf(min)]
        val country = fastServer.formatResource().first

        log("choose server ---> [${fastServer.ip}, ${country}]", "VpnManager")

        val profile = Profile()
        profile.name = country
        profile.host = fastServer.ip
        profile.password = "YOUR_SERVER_PASSWORD"
        profile.remotePort = 1962
        profile.method = "chacha20-ietf-poly1305"
        profile.id = 0L
        profile.userOrder = PrivateDatabase.profileDao.nextOrder() ?: 0L
        // The id returned by create replaces the 0L set above.
        profile.id = PrivateDatabase.profileDao.create(profile)
        DataStore.publicStore.putLong("profileId", profile.id)
        VPNManager.fastIp = fastServer.ip
    }
    if (minIndex > -1) {
        val analytics = Firebase.analytics
        log("links_true2", "---打点---")
        analytics.logEvent("links_true2", null)
        callback.resume(1)
    } else {
        //总之是失败了
        callback.resume(-1)
    }

}
