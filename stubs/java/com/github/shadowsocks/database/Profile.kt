// Stand-in for a shadowsocks server profile: the fields the app sets.
package com.github.shadowsocks.database

class Profile {
    var id = 0L
    var name: String? = ""
    var host = ""
    var remotePort = 8388
    var password = ""
    var method = ""
    var userOrder = 0L
}
