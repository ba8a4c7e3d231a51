// Stand-in for Google Mobile Ads' ad events.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdOpened() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}
