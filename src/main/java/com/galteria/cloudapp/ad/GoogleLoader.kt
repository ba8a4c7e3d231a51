package com.galteria.cloudapp.ad

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.galteria.cloudapp.App
import com.galteria.cloudapp.bean.Ad
import com.galteria.cloudapp.bean.AdId
import kotlinx.coroutines.suspendCancellableCoroutine

class GoogleLoader {

    /**
     * Built once on first access, then the same request is reused.
     */
    private val adRequest by lazy { AdRequest.Builder().build() }

    // Resumed with the AdmobI, or null when the load fails.
    suspend fun loadInterstitial(id: AdId, pos: String): Ad? = suspendCancellableCoroutine {
        InterstitialAd.load(App.getApp(), id.id, adRequest, InterstitialLoadCallback(it, this, id, pos))
    }

    // Resumed with the AdmobN, or null when the load fails.
    suspend fun loadNative(id: AdId, pos: String): Ad? = suspendCancellableCoroutine {
        AdLoader.Builder(App.getApp(), id.id)
            .forNativeAd(NativeLoadedListener(it, this, id, pos))
            .withAdListener(NativeAdListener(it, this, id, pos))
            .build()
            .loadAd(adRequest)
    }
}
