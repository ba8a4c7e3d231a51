/*
 * Decodes a Base64 JSON ad config and installs its settings and priority-sorted positions in
 * AdManager.
 */
package com.galteria.cloudapp.conf

import android.util.Base64

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galteria.cloudapp.ad.manager.AdManager
import com.galteria.cloudapp.bean.AdConfig
import com.galteria.cloudapp.bean.AdPosition

import org.json.JSONException
import org.json.JSONObject

object ConfigManager {
    @JvmStatic
    @Throws(JSONException::class)
    fun parseAdConfig(encode: String) {
        // Empty input leaves the current AdManager config unchanged.
        if (encode.isEmpty()) return
        val decode = Base64.decode(encode, Base64.NO_WRAP)
        val string = String(decode)
        val jsonObject = JSONObject(string)
        // optString returns an empty string for a missing key, which Gson turns into null.
        val configStr = jsonObject.optString("config")
        val posStr = jsonObject.optString("positions")
        val gson = Gson()
        AdManager.adConfig = gson.fromJson(configStr, AdConfig::class.java)
        val positionList =
            gson.fromJson<List<AdPosition>>(posStr, object : TypeToken<List<AdPosition>>() {}.type)
        // Sorting once here leaves each position's ids in descending priority.
        positionList?.forEach {
            it.sortByPriority()
        }
        AdManager.positionList = positionList
    }
}
