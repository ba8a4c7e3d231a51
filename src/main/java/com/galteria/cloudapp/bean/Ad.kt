/*
 * Base ad holding an id and priority; it expires once the configured lifetime passes, or at once
 * when no config is loaded.
 */
package com.galteria.cloudapp.bean

import com.galteria.cloudapp.ad.manager.AdManager

open class Ad(val id: String, val priority: Int) {
    private val createTime = System.currentTimeMillis()

    // expireTime is configured in seconds
    val expired: Boolean
        get() {
            return System.currentTimeMillis() - createTime >= (AdManager.adConfig?.expireTime ?: 0) * 1000L
        }
}
