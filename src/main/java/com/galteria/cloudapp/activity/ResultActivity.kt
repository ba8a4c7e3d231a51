/*
 * Result screen that chooses an icon, a text and an analytics event from the boolean "state"
 * extra, using the success case when the extra is absent. Once the screen is resumed it shows a
 * native ad in its container, and the return button just closes the screen.
 */
package com.galteria.cloudapp.activity

import androidx.lifecycle.lifecycleScope
import com.galteria.cloudapp.R
import com.galteria.cloudapp.ad.manager.AdHelper
import com.galteria.cloudapp.ad.manager.AdManager
import com.galteria.cloudapp.databinding.ActivityResultBinding
import com.galteria.cloudapp.utils.log

class ResultActivity : BaseActivity<ActivityResultBinding>() {
    override val bind by lazy { ActivityResultBinding.inflate(layoutInflater) }

    override fun initView() {
        if (intent.getBooleanExtra("state", true)) {
            "rPage_links".apply {
                log("---打点---")
                analytics.logEvent(this, null)
            }

            bind.apply {
                reImg.setImageResource(R.drawable.re_yes)
                reText.text = getString(R.string.suc_links)
            }
        } else {
            "rPage_unlinks".apply {
                log("---打点---")
                analytics.logEvent(this, null)
            }

            bind.apply {
                reImg.setImageResource(R.drawable.re_no)
                reText.text = getString(R.string.sucess)
            }
        }

    }

    override fun initData() {
        lifecycleScope.launchWhenResumed {
            // join waits for a load that is still pending; a null job skips the wait, and the ad
            // is then shown for the current lifecycle state.
            AdManager.load("ResultN")?.join()
            AdHelper().showNa(lifecycle.currentState, "ResultN", bind.reAdContainer, null)

        }
    }

    override fun initListener() {
        bind.reReturn.setOnClickListener {
            finish()
        }
    }
}
