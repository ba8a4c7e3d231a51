/*
 * Holds the shared ad state: a cache of loaded ads and a load job per position, plus daily show
 * and click counters kept in preferences. The stored date is checked once, on first use of the
 * object, and the counters are reset if the day has changed. isLimited compares the counters with
 * the configured limits, and trimAd drops expired ads.
 */
package com.galteria.cloudapp.ad.manager

import com.galteria.cloudapp.bean.Ad
import com.galteria.cloudapp.utils.SPUtils
import com.galteria.cloudapp.utils.log
import kotlinx.coroutines.Job
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedList

object DataManager {
    val jobMap = HashMap<String, Job>()

    val cachesMap = HashMap<String, LinkedList<Ad>>()


    init {
        checkDate()
    }

    // Resets the daily counters when the stored date differs from today
    private fun checkDate() {
        val newDay = SPUtils.preferences?.getString("newDate", null)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DATE)
        // Calendar.MONTH is zero-based, but the string is only compared for equality.
        val date = "$year   $month   $day"
        log(date, "tttttt")
        // A missing stored date is null and never matches, so the first run also resets the
        // counters.
        if (newDay != date) {
            SPUtils.saveString("newDate", date)
            SPUtils.saveInt("showTime", 0)
            SPUtils.saveInt("clickTime", 0)
        }
    }

    fun isLimited(): Boolean {
        val showTime = SPUtils.getInt("showTime")
        val clickTime = SPUtils.getInt("clickTime")
        // With no config both thresholds fall back to 0, so any counter of 0 or more counts as
        // limited.
        return showTime >= (AdManager.adConfig?.show ?: 0)
                || clickTime >= (AdManager.adConfig?.click ?: 0)
    }

    fun trimAd(position: String) {
        cachesMap[position]?.let {
            val removeList = ArrayList<Ad>()
            // Expired ads are gathered first and removed after the loop, because removing them
            // inside forEach would break the iteration.
            it.forEach { ad ->

                if (ad.expired) {
                    removeList.add(ad)
                }
            }
            it.removeAll(removeList)
        }
    }
}
