/*
 * Click, show and expiry-in-seconds limits, filled in by Gson from JSON.
 */
package com.galteria.cloudapp.bean

class AdConfig {
    var click = 0
        private set
    var expireTime = 0
        private set
    var show = 0
        private set
}
