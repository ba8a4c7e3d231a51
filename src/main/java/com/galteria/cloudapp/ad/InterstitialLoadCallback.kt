/*
 * Turns the interstitial load result into the value of a suspended coroutine. A successful load
 * resumes the waiting continuation with the ad wrapped as AdmobI along with its AdId. A failed
 * load logs the error code and resumes it with null.
 */
package com.galteria.cloudapp.ad

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.galteria.cloudapp.bean.Ad
import com.galteria.cloudapp.bean.AdId
import com.galteria.cloudapp.bean.AdmobI
import com.galteria.cloudapp.utils.log
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class InterstitialLoadCallback(
    private val continuation: CancellableContinuation<Ad?>,
    loader: GoogleLoader,
    private val idConfig: AdId,
    private val pos: String
    ) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        "load succeed ---- id: ${idConfig.id}, priority: ${idConfig.priority}".log(pos)
        continuation.resume(AdmobI(ad, idConfig))
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        "load failed --- error code: ${error.code}".log(pos)
        // Resuming with null means the caller sees a failed load as "no ad" rather than as an
        // exception.
        continuation.resume(null)
    }

}
