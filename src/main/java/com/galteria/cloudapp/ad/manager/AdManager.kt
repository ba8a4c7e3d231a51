/*
 * Picks and loads ads per named position, keeping loaded ads in DataManager's per-position caches
 * and running loads in its job map. load finds the position's configured ids and skips work when
 * daily limits are reached, a cache already exists or a job is still active. Otherwise it tries
 * those ids in order until one yields an ad. getAd later takes the best cached ad out.
 * positionList must be set before load can find anything, and adConfig sets the limits that both
 * calls check.
 */
package com.galteria.cloudapp.ad.manager

import com.galteria.cloudapp.ad.GoogleLoader
import com.galteria.cloudapp.bean.Ad
import com.galteria.cloudapp.bean.AdConfig
import com.galteria.cloudapp.bean.AdPosition
import com.galteria.cloudapp.utils.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.LinkedList

object AdManager {

    /**
     * One loader is created on first use and shared by every position.
     */
    private val admobLoader: GoogleLoader by lazy { GoogleLoader() }
    var adConfig: AdConfig? = null
    /**
     * Entries are matched against the lowercased name passed to load.
     */
    var positionList: List<AdPosition>? = null

    // Takes the cached ad with the highest priority out of the cache
    fun getAd(position: String): Ad? {
        if (DataManager.isLimited()) {
            return null
        }
        // Expired ads are dropped first so they cannot win the priority scan.
        DataManager.trimAd(position)
        val caches = DataManager.cachesMap[position]
        var index = -1
        var priority = -1
        caches?.apply {
            for (i in 0 until this.size) {
                val ad = this[i]
                // A strict comparison keeps the earliest ad on ties: priorities [2, 5, 5] select
                // index 1.
                if (ad.priority > priority) {
                    priority = ad.priority
                    index = i
                }
            }
        }

        return if (index > -1) {
            // Removing the ad means each cached ad is handed out only once.
            caches?.removeAt(index)
        } else {
            null
        }
    }

    fun load(position: String): Job? {
        // Only this lookup lowercases; caches and jobs below are keyed by the name as given.
        val positionItem = positionList?.firstOrNull { it.position == position.lowercase() }
            ?: return null
        if (DataManager.isLimited()) {
            log("--------------limited------------------", position)
            return null
        }
        DataManager.trimAd(position)
        val caches = DataManager.cachesMap[position]
        if (!caches.isNullOrEmpty()) {
            log("--------------has caches------------------", position)
            return null
        }
        val existedJob = DataManager.jobMap[position]
        // A finished job is replaced below rather than returned.
        if (existedJob != null && existedJob.isActive) {
            log("--------------has loading------------------", position)
            return existedJob
        }

        // The body runs on Main.
        val job = GlobalScope.launch(Dispatchers.Main) {
            // Ids are tried in list order, and the first one that yields an ad ends the coroutine.
            positionItem.ids.forEach {
                log("start loading----> id: ${it.id}, priority: ${it.priority}", position)
                // The last letter of the position name selects the ad format
                val ad = when (positionItem.position.last()) {
                    'i' -> admobLoader.loadInterstitial(it, position)
                    'n' -> admobLoader.loadNative(it, position)
                    else -> null
                }
                if (ad != null) {
                    DataManager.cachesMap.getOrPut(position) { LinkedList() }.add(ad)
                    return@launch
                }
            }
        }
        // Recorded so a later load for this position finds the job while it is still active.
        DataManager.jobMap[position] = job
        return job
    }

    /**
     * launch returns without waiting, so other runs right after the loads start, not after they
     * finish.
     */
    fun preloadAd(other: () -> Unit = {}) {
        load("ConnectI")
        load("ResultN")
        other.invoke()
    }

}
