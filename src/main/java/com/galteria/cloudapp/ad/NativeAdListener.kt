/*
 * Handles the failure and open events of a native ad load. A failed load resumes the suspended
 * caller with null. An opened ad adds one to the stored "clickTime" count.
 */
package com.galteria.cloudapp.ad

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.galteria.cloudapp.bean.Ad
import com.galteria.cloudapp.bean.AdId
import com.galteria.cloudapp.utils.SPUtils
import com.galteria.cloudapp.utils.log
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class NativeAdListener(
    private val continuation: CancellableContinuation<Ad?>,
    loader: GoogleLoader,
    id: AdId,
    private val pos: String
) : AdListener() {

    override fun onAdOpened() {
        SPUtils.saveInt("clickTime", SPUtils.getInt("clickTime") + 1)
    }

    /**
     * Only failure is handled here, because success resumes the same continuation through
     * NativeLoadedListener.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        "load failed --- error code: ${error.code}".log(pos)
        continuation.resume(null)
    }

}
