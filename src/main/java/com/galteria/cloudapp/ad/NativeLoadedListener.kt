/*
 * Resumes a suspended native ad load with the loaded ad, wrapped as AdmobN together with its AdId.
 * It also logs the id and priority under the ad position.
 */
package com.galteria.cloudapp.ad

import com.google.android.gms.ads.nativead.NativeAd
import com.galteria.cloudapp.bean.Ad
import com.galteria.cloudapp.bean.AdId
import com.galteria.cloudapp.bean.AdmobN
import com.galteria.cloudapp.utils.log
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class NativeLoadedListener(
    private val continuation: CancellableContinuation<Ad?>,
    loader: GoogleLoader,
    private val idConfig: AdId,
    private val pos: String
    ) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        "load succeed ---- id: ${idConfig.id}, priority: ${idConfig.priority}".log(pos)
        continuation.resume(AdmobN(ad, idConfig))
    }

}
