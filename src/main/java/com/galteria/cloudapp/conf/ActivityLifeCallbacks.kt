/*
 * App-wide activity callbacks that start ad preloading when the loading screen is created and keep
 * ActivityLife.lifes as a count of started activities. They also cancel an unfinished connection
 * job when the main screen stops, and close AdMob ad screens as soon as they pause.
 */
package com.galteria.cloudapp.conf

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.google.android.gms.ads.AdActivity
import com.galteria.cloudapp.activity.LoadActivity
import com.galteria.cloudapp.activity.MainActivity
import com.galteria.cloudapp.ad.manager.AdManager

class ActivityLifeCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (activity is LoadActivity) {
            // The home native slot is loaded only after preloading reports back.
            AdManager.preloadAd {
                AdManager.load("HomeN")
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        ActivityLife.lifes++
    }

    override fun onActivityStopped(activity: Activity) {
        ActivityLife.lifes--
        if (activity is MainActivity) {
            activity.model.run {
                if (connectJob?.isActive == true) {
                    connectJob?.cancel()
                    cancelConnectCheck = true
                }
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {
        // The isFinishing check avoids calling finish again on an ad screen that is already
        // closing.
        if (activity is AdActivity && !activity.isFinishing) {
            activity.finish()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }
}
