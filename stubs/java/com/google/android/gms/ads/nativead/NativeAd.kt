// Stand-in for Google Mobile Ads' native ad: plain text and a solid icon made from the unit id.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.google.android.gms.ads.MediaContent

class NativeAd internal constructor(context: Context, unitId: String) {
    interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }

    class Image(val drawable: Drawable?)

    val headline: String? = "Ad $unitId"
    val body: String? = "Test ad for ${context.packageName}"
    val callToAction: String? = "Open"
    val icon: Image? = Image(ColorDrawable(Color.rgb(255, 152, 0)))
    val mediaContent: MediaContent? = null
}
