/*
 * Counts activities that are started but not stopped; init registers the updating callbacks.
 */
package com.galteria.cloudapp.conf

import com.galteria.cloudapp.App

object ActivityLife {
    @JvmField
    var lifes = 0

    fun init() {
        App.getApp().registerActivityLifecycleCallbacks(ActivityLifeCallbacks())
    }
}
