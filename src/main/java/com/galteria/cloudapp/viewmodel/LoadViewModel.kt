/*
 * Drives a loading screen's progress. startLoading runs a sequence in the ViewModel's scope that
 * waits for both a fixed 2.5-second minimum and an ad load to finish. It then animates the shared
 * progress value from wherever it stands to 10000 over half a second. Each frame posts the value
 * with a false flag, and the end posts it with true.
 */
package com.galteria.cloudapp.viewmodel

import android.animation.Animator
import android.animation.ValueAnimator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galteria.cloudapp.ad.manager.AdManager
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadViewModel : ViewModel() {

    /**
     * Holds the progress out of 10000 and a flag that is true only in the post made when the
     * animation ends.
     */
    val progressData = MutableLiveData<Pair<Int, Boolean>>()
    var progress = 0
    var anim: ValueAnimator? = null

    fun startLoading() {
        viewModelScope.launch {
            runLoadingSequence()
        }
    }

    /**
     * Waits for both the minimum loading time and the loading ad, then animates the
     * progress to full and reports completion.
     */
    private suspend fun runLoadingSequence() {
        // coroutineScope returns only after both children finish, so the wait lasts as long as the
        // slower of the delay and the ad load; a null job from load leaves only the delay.
        coroutineScope {
            launch {
                delay(2500)
            }
            launch {
                AdManager.load("LoadingI")?.join()
            }
        }
        // Pausing anim, when set, keeps it from writing progress while the final animation runs;
        // for example, from 4000 it covers the remaining 6000 in 500 ms.
        anim?.pause()
        val completeLoading = ValueAnimator.ofInt(progress, 10000)
        completeLoading.duration = 500
        completeLoading.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animator: ValueAnimator) {
                progress = animator.animatedValue as Int
                progressData.postValue(progress to false)
            }
        })
        completeLoading.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                progressData.postValue(progress to true)
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        completeLoading.start()
    }
}
