// Stand-in for Google Mobile Ads (an ad service, not served here): ads load on the main thread with
// plain content made from the ad unit id; no network.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

object MobileAds {
    // Ad unit ids whose loads fail; only a test's own call adds to it.
    val failingUnitIds = HashSet<String>()

    internal val handler by lazy { Handler(Looper.getMainLooper()) }

    fun initialize(context: Context) = Unit

    // Answers later on the main thread: loaded() for a unit id that is not failing, else failed().
    internal fun answer(unitId: String, loaded: () -> Unit, failed: (LoadAdError) -> Unit) = handler.post {
        if (unitId in failingUnitIds) failed(LoadAdError(3, "No fill for $unitId")) else loaded()
    }
}
