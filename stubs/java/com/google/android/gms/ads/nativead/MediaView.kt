// Stand-in for Google Mobile Ads' media view: a FrameLayout that holds the ad's media content.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.MediaContent

class MediaView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var content: MediaContent? = null

    fun setMediaContent(content: MediaContent) {
        this.content = content
    }
}
