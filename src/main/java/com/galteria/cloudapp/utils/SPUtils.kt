/*
 * Saves and reads values in one private SharedPreferences file named after the app_name string.
 * The file is opened lazily on first use, and writes use apply, so they are queued rather than
 * finished when the call returns.
 */
package com.galteria.cloudapp.utils

import android.content.Context
import android.content.SharedPreferences
import com.galteria.cloudapp.App
import com.galteria.cloudapp.R

object SPUtils {

    val preferences: SharedPreferences? by lazy {
        App.getApp().run {
            getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)
        }
    }

    fun getInt(key: String, def: Int = 0): Int {
        // If preferences is null this returns 0, not def.
        return preferences?.getInt(key, def) ?: 0
    }

    fun saveInt(key: String, value: Int) {
        preferences?.edit()?.putInt(key, value)?.apply()
    }

    fun saveString(key: String?, value: String?) {
        preferences?.edit()?.putString(key, value)?.apply()
    }
}
