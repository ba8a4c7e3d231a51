// Stand-in for shadowsocks' settings store, kept in SharedPreferences.
package com.github.shadowsocks.preference

import android.content.Context
import com.github.shadowsocks.Core

object DataStore {
    object publicStore {
        private val prefs get() = Core.app.getSharedPreferences("shadowsocks", Context.MODE_PRIVATE)
        fun getLong(key: String, default: Long) = prefs.getLong(key, default)
        fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
    }

    // The stand-in keeps nothing in device-protected storage.
    val directBootAware get() = false
}
