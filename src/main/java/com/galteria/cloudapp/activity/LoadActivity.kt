/*
 * Loading screen that moves a progress bar from the ViewModel's stored progress up to 1000 and,
 * when the animation ends, shows an interstitial ad before opening MainActivity. The animator's
 * update listener and a polling coroutine both post (progress, finished) pairs to progressData,
 * which initData observes to update the bar. App.cold chooses both the analytics event that is
 * logged and how long the polling waits before it changes the animator's duration.
 */
package com.galteria.cloudapp.activity

import android.animation.ValueAnimator
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.animation.doOnEnd
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.galteria.cloudapp.App
import com.galteria.cloudapp.ad.manager.AdHelper
import com.galteria.cloudapp.databinding.ActivityLoadBinding
import com.galteria.cloudapp.utils.SPUtils
import com.galteria.cloudapp.utils.log
import com.galteria.cloudapp.viewmodel.LoadViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadActivity : BaseActivity<ActivityLoadBinding>() {

    override val bind by lazy { ActivityLoadBinding.inflate(layoutInflater) }
    private val model: LoadViewModel by viewModels()


    // Back is ignored while loading
    override fun onBackPressed() {
    }

    override fun initAnimation() {
        model.apply {
            // Starting from model.progress rather than 0 lets a recreated activity carry on from
            // the value the ViewModel kept.
            anim = ValueAnimator.ofInt(progress, 1000).apply {
                duration = 15500L
                addUpdateListener {
                    val value = it.animatedValue as Int
                    progress = value
                    progressData.value = value to false
                }
                doOnEnd {
                    // Only this end callback posts true as the second value, and that is what
                    // makes the observer show the ad.
                    progressData.value = 1000 to true
                }
                start()
            }

            viewModelScope.launch {
                while (progress != 1000) {

                    // On a cold start the loop re-posts for 550 × 10 ms ≈ 5.5 s and then sets the
                    // duration to 5000 ms. Otherwise it re-posts for 150 × 10 ms ≈ 1.5 s and then
                    // sets 14500 ms. This repeats until progress reaches 1000.
                    if (App.cold) {
                        for (i in 0 until 550) {
                            delay(10)
                            progressData.value = progress to false
                        }
                        anim?.apply {
                            duration = 5000L
                        }
                    } else {
                        for (i in 0 until 150) {
                            delay(10)
                            progressData.value = progress to false
                        }
                        anim?.apply {
                            duration = 14500L
                        }
                    }
                }
            }
        }
    }

    override fun initData() {

        if (App.cold) {
            with(SPUtils.preferences?.getString("device_city", null)) {
                analytics.setUserProperty("device_city", this)
                "device_city:$this".log("---打点---")
            }

            "coldNow".apply {
                log("---打点---")
                analytics.logEvent(this, null)
            }
        } else {
            "hotNow".apply {
                log("---打点---")
                analytics.logEvent(this, null)
            }
        }

        model.progressData.observe(this) { (progress, action) ->
            bind.loadProgress.progress = progress
            if (action) {
                AdHelper().showIn(this, "LoadingI") {
                    // MainActivity opens only when this screen is at least started, but the
                    // activity still finishes and the cold flag is still cleared in every case.
                    if (lifecycle.currentState>=Lifecycle.State.STARTED){
                        startActivity(Intent(this, MainActivity::class.java))
                    }
                    finish()
                    App.cold = false
                }
            }

        }
    }

    override fun initListener() {
    }

    override fun initView() {
    }
}
