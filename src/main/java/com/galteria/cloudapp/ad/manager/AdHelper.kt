/*
 * Shows the ad that AdManager holds for a position. showIn plays a full-screen AdmobI ad over an
 * activity. showNa inflates the native layout into a container and binds an AdmobN ad to it. Both
 * add one to the stored "showTime" count per show. The optional function is the caller's next
 * step, and each method runs it under different conditions.
 */
package com.galteria.cloudapp.ad.manager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.galteria.cloudapp.R
import com.galteria.cloudapp.bean.AdmobI
import com.galteria.cloudapp.bean.AdmobN
import com.galteria.cloudapp.utils.SPUtils
import com.galteria.cloudapp.utils.log

class AdHelper {

    /**
     * funcName: showIn
     * funcDesc: 展示全屏/插屏广告
     * funcParam: pos:广告位;function/invoke 下一步执行;
     */
    fun showIn(
        master: AppCompatActivity,
        pos: String,
        function: (() -> Unit)?
    ) {
        // Below RESUMED no ad is shown and the next step runs at once, so the caller's flow still
        // continues.
        if (master.lifecycle.currentState < Lifecycle.State.RESUMED) {
            function?.invoke()
            return
        }
        // A missing ad, or one that is not an interstitial (such as an AdmobN), skips straight to
        // the next step.
        when (val ad = AdManager.getAd(pos)) {
            null -> function?.invoke()
            is AdmobI -> {
                SPUtils.saveInt("showTime", SPUtils.getInt("showTime") + 1)
                // The callback is attached before show(). The next step is then deferred to the
                // dismissal or failure events rather than run when show() returns.
                ad.ad.fullScreenContentCallback = object : FullScreenContentCallback() {

                    override fun onAdShowedFullScreenContent() {
                        "show succeed --- id: ${ad.id} priority: ${ad.priority}".log(pos)
                    }

                    // No dismissal follows a failed show, so the next step runs here.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        "show failed --- error code: ${adError.code}".log(pos)
                        function?.invoke()
                    }

                    override fun onAdDismissedFullScreenContent() {
                        function?.invoke()
                    }

                    override fun onAdClicked() {
                        SPUtils.saveInt("clickTime", SPUtils.getInt("clickTime") + 1)
                    }

                }
                ad.ad.show(master)
            }
            else -> function?.invoke()
        }
    }


    /**
     * funcName: showNa
     * funcDesc: 展示原生广告
     * funcParam: pos:广告位;function/invoke 下一步执行;
     */
    fun showNa(
        state: Lifecycle.State,
        pos: String,
        adContainer: ViewGroup,
        function: (() -> Unit)?
    ) {
        // Unlike showIn, this early return does not invoke the function.
        if (state < Lifecycle.State.STARTED) {
            return
        }
        when (val ad = AdManager.getAd(pos)) {
            is AdmobN -> {
                // The function runs only on this branch and before the view is built. With no
                // native ad, nothing is called.
                function?.invoke()
                SPUtils.saveInt("showTime", SPUtils.getInt("showTime") + 1)
                "show succeed --- id: ${ad.id} priority: ${ad.priority}".log(pos)
                // Clearing first keeps a single ad view in the container when showNa runs again.
                adContainer.removeAllViews()
                // The root is not attached during inflation because it is added explicitly on the
                // next line. bind later casts this root to NativeAdView.
                val root = LayoutInflater.from(adContainer.context)
                    .inflate(R.layout.view_native, adContainer, false)
                adContainer.addView(root)
                ad.ad.bind(root)
            }
            else -> Unit
        }
    }

    // Looks up a view that the native layout must contain.
    private inline fun <reified T : View> View.findRequired(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Each asset view is registered with the NativeAdView. It is made visible only when the ad
     * supplies that asset; otherwise it keeps the layout's own visibility. setNativeAd is called
     * last, after every asset view has been assigned.
     */
    private fun NativeAd.bind(root: View) {
        val tvDescription = root.findRequired<TextView>(R.id.tv_native_description)
        val tvGo = root.findRequired<AppCompatTextView>(R.id.tv_native_go)
        val ivIcon = root.findRequired<AppCompatImageView>(R.id.iv_native_icon)
        val mvContainer = root.findRequired<MediaView>(R.id.mv_native_container)
        val tvTitle = root.findRequired<AppCompatTextView>(R.id.tv_native_title)
        val nativeView = root as NativeAdView

        nativeView.mediaView = mvContainer
        mediaContent?.let { value ->
            mvContainer.visibility = View.VISIBLE
            mvContainer.setMediaContent(value)
        }

        nativeView.iconView = ivIcon
        icon?.drawable?.let { value ->
            ivIcon.visibility = View.VISIBLE
            ivIcon.setImageDrawable(value)
        }

        nativeView.headlineView = tvTitle
        headline?.let { value ->
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = value
        }

        nativeView.bodyView = tvDescription
        body?.let { value ->
            tvDescription.visibility = View.VISIBLE
            tvDescription.text = value
        }

        nativeView.callToActionView = tvGo
        callToAction?.let { value ->
            tvGo.visibility = View.VISIBLE
            tvGo.text = value
        }

        nativeView.setNativeAd(this)
    }
}
