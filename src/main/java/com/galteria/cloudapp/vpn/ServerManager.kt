package com.galteria.cloudapp.vpn

import com.galteria.cloudapp.bean.LocalServer
import com.galteria.cloudapp.utils.Country

object ServerManager {
    val serverList = ArrayList<LocalServer>()
    val smartServer = LocalServer("", Country.Fastest.name)
    var currentServer = smartServer

    /**
     * The smart entry starts selected, first in the list, and current.
     */
    init {
        smartServer.setSelected(true)
        serverList.add(smartServer)
    }
}
