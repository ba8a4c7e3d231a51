// Stand-in for Google Mobile Ads' native ad loader.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Unlike the library, loadAd uses no network and ignores the request; listeners answer later on
 * the main thread.
 */
class AdLoader private constructor(
    private val context: Context,
    private val unitId: String,
    private val loadedListener: NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?
) {
    fun loadAd(request: AdRequest) {
        MobileAds.answer(unitId, { loadedListener?.onNativeAdLoaded(NativeAd(context, unitId)) },
            { adListener?.onAdFailedToLoad(it) })
    }

    class Builder(private val context: Context, private val unitId: String) {
        private var loadedListener: NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { loadedListener = listener }
        fun withAdListener(listener: AdListener) = apply { adListener = listener }
        fun build() = AdLoader(context, unitId, loadedListener, adListener)
    }
}
