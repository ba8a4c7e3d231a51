/*
 * Base for the app's activities: it inflates a view binding the subclass supplies, draws the
 * layout under a transparent status bar with light-style icons, then runs the init hooks in a
 * fixed order. On each resume it may open LoadActivity on top, except when the current screen is
 * LoadActivity itself or backForQuestPermission is set. Subclasses must supply bind, initView and
 * initListener; initAnimation and initData default to doing nothing.
 */
package com.galteria.cloudapp.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.galteria.cloudapp.conf.ActivityLife
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {
    val analytics: FirebaseAnalytics by lazy { Firebase.analytics }

    // A new value only takes effect after a 200 ms delay
    var backForQuestPermission = false
        set(value) {
            // The assignment runs in a coroutine, so reading the property right after setting it
            // still gives the old value, and if the activity is destroyed within the delay the new
            // value is never stored.
            lifecycleScope.launch {
                delay(200)
                field = value
            }
        }

    abstract val bind: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is where subclasses' lazy bindings are first inflated, so the init hooks called
        // below can use their views.
        setContentView(bind.root)

        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }

        initView()
        initListener()
        initAnimation()
        initData()
    }

    abstract fun initView()
    abstract fun initListener()
    open fun initAnimation() {}
    open fun initData() {}

    override fun onResume() {
        super.onResume()
        if (this !is LoadActivity && ActivityLife.lifes ==1 && !backForQuestPermission) {
            startActivity(Intent(this, LoadActivity::class.java))
        }
    }
}
