/*
 * Runs the main screen of a VPN client: the connect controls ask for VPN consent through
 * VpnService.prepare when needed, then start or stop the connection through MainViewModel. Every
 * state the view model posts to stateData goes through stateObserver, which locks and unlocks the
 * controls, spins the button while a change is under way, and shows ads at the end of a connect or
 * disconnect. Picking a new server while connected stops the tunnel with needReconnect set, so the
 * later Stopped state starts it again. The state observer is registered with observeForever in
 * initData and must be removed in onDestroy.
 */
package com.galteria.cloudapp.activity

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.github.shadowsocks.bg.BaseService
import com.galteria.cloudapp.R
import com.galteria.cloudapp.ad.manager.AdHelper
import com.galteria.cloudapp.ad.manager.AdManager
import com.galteria.cloudapp.conf.ActivityLife
import com.galteria.cloudapp.databinding.ActivityMainBinding
import com.galteria.cloudapp.utils.frontPage
import com.galteria.cloudapp.utils.log
import com.galteria.cloudapp.viewmodel.MainViewModel
import com.galteria.cloudapp.vpn.ServerManager
import com.galteria.cloudapp.vpn.VPNManager
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.FragmentAction
import unnamed.StateLaunchAction

class MainActivity : BaseActivity<ActivityMainBinding>() {
    override val bind: ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }

    val model: MainViewModel by viewModels()

    private val adHelper: AdHelper by lazy {
        AdHelper()
    }

    /**
     * Set only when a new server is picked while the connection can be stopped, and cleared in the
     * Stopped branch, which then calls startConnect instead of showing the disconnected screen.
     */
    private var needReconnect = false

    /**
     * Makes the Connecting branch log and set up the UI once per attempt, even if Connecting
     * arrives more than once; it is reset on Idle, Connected and Stopped.
     */
    private var skipConnecting = false

    private val serverLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            analytics.logEvent(frontPage, null)
            AdManager.preloadAd {
                AdManager.load("LoadingI")
            }
            lifecycleScope.launch {
                delay(200)
                // The result handling is passed as the callback of showIn after a 200 ms delay. On
                // RESULT_OK the server label is refreshed, and a stoppable connection is stopped
                // with needReconnect set so that it restarts on the new server.
                adHelper.showIn(this@MainActivity, "BackI") {
                    if (result.resultCode == Activity.RESULT_OK) {
                        updateServer()
                        if (model.stateData.value?.canStop == true) {
                            needReconnect = true
                            model.stopConnect()
                        }
                    } else {
                        log("frontPage_back", "---打点---")
                        analytics.logEvent("frontPage_back", null)
                    }
                }
            }
        }

    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            analytics.logEvent(frontPage, null)
            AdManager.preloadAd {
                AdManager.load("LoadingI")
            }
        }

    /**
     * Set to true when netCodeData reports 0 or -1.
     */
    var pingFailed = false

    override fun initListener() {
        // Both mainConnBtn and mainConn run the same toggle; unlinks_click is logged only when the
        // state is Connected.
        bind.mainConnBtn.setOnClickListener {
            if (BaseService.State.Connected == model.stateData.value) {
                log("unlinks_click", "---打点---")
                analytics.logEvent("unlinks_click", null)
            }
            forConnect()
        }
        bind.mainConn.setOnClickListener {
            if (BaseService.State.Connected == model.stateData.value) {
                log("unlinks_click", "---打点---")
                analytics.logEvent("unlinks_click", null)
            }
            forConnect()
        }
        bind.mainServer.setOnClickListener {
            serverLauncher.launch(Intent(this, ServerActivity::class.java))
        }
    }

    /**
     * backForQuestPermission is cleared whatever the answer. On RESULT_OK, forConnect runs again,
     * and prepare now returns null, so the connection goes ahead.
     */
    private val vpnLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            backForQuestPermission = false
            if (result.resultCode == Activity.RESULT_OK) {
                log("vAllow", "---打点---")
                analytics.logEvent("vAllow", null)
                forConnect()
            }
        }

    private fun forConnect() {
        // prepare returns an Intent only when the user still has to grant VPN consent; null means
        // consent is already held.
        val intent = VpnService.prepare(this)
        if (intent != null) {
            log("vAppear", "---打点---")
            analytics.logEvent("vAppear", null)
            backForQuestPermission = true
            vpnLauncher.launch(intent)
        } else {
            // canStop on the current state picks between stop and start; a null state counts as
            // not stoppable, so it starts.
            if (model.stateData.value?.canStop == true) {
                model.stopConnect()
            } else {
                model.startConnect()
            }
        }
    }

    override fun onBackPressed() {
        // The task moves to the background instead of finishing this activity.
        moveTaskToBack(true)
    }

    override fun initView() {
        // Draws the idle screen before any state has been observed.
        onDisconnected()
        updateServer()
    }

    override fun initData() {
        analytics.logEvent(frontPage, null)
        lifecycle.addObserver(model)
        // observeForever keeps delivering while the activity is stopped, so the removal in
        // onDestroy is required to avoid leaking the activity.
        model.stateData.observeForever(stateDataObserver)
        model.netCodeData.observe(this) { code ->
            if (code != -1 && code != 0) {
                if (code == -2) {
                    Toast.makeText(this, getString(R.string.connection_no_net_toast), Toast.LENGTH_SHORT).show()
                    onDisconnected()
                }
                return@observe
            }
            Toast.makeText(this, getString(R.string.connection_failed_toast), Toast.LENGTH_SHORT).show()
            pingFailed = true
        }
    }

    val stateObserver: (BaseService.State) -> Unit = {
        log("${it.name} Observer")
        when (it) {
            BaseService.State.Idle -> {
                skipConnecting = false
                onDisconnected()
            }
            BaseService.State.Connecting -> {
                if (!skipConnecting) {
                    log("links_click", "---打点---")
                    analytics.logEvent("links_click", null)
                    // All three controls are disabled so no second toggle or server change can
                    // start during the attempt.
                    bind.mainConnBtn.run {
                        isEnabled = false
                        bind.mainConn.isEnabled = false
                        bind.mainServer.isEnabled = false
                        bind.mainConn.text = getString(R.string.text_connecting)
                        setImageResource(R.drawable.connecting)
                        controlLoadingAnim(true)
                    }
                    skipConnecting = true
                }
            }
            BaseService.State.Connected -> {
                skipConnecting = false
                // links_true is logged only while resumed, with VPNManager.fastIp as its type.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    val fastIp = VPNManager.fastIp
                    val bundle = Bundle()
                    bundle.putString("type", fastIp)
                    log("links_true: type->$fastIp", "---打点---")
                    analytics.logEvent("links_true", bundle)
                }
                // Stops the spin and puts the rotation back to 0 before the connected icon is
                // drawn.
                controlLoadingAnim(false)
                bind.mainConnBtn.run {
                    isEnabled = true
                    bind.mainConn.isEnabled = true
                    bind.mainServer.isEnabled = true
                    bind.mainConn.text = getString(R.string.text_connected)
                    setImageResource(R.drawable.connected)
                    adHelper.showIn(this@MainActivity, "ConnectI", StateLaunchAction(0, FragmentAction(this@MainActivity)))
                }
            }
            BaseService.State.Stopping -> {
                bind.mainConnBtn.run {
                    // Rotation is cleared first, so the spin restarts from 0 even if it was left
                    // at an angle.
                    rotation = 0f
                    isEnabled = false
                    bind.mainConn.isEnabled = false
                    bind.mainServer.isEnabled = false
                    bind.mainConn.text = getString(R.string.text_disconnecting)
                    setImageResource(R.drawable.connecting)
                    controlLoadingAnim(true)
                }
            }
            BaseService.State.Stopped -> {
                skipConnecting = false
                // A disconnect caused by a server change goes straight to a new connect and skips
                // the disconnected screen and its ad.
                if (needReconnect) {
                    needReconnect = false
                    model.startConnect()
                } else {
                    onDisconnected()
                    adHelper.showIn(this@MainActivity, "ConnectI", StateLaunchAction(1, FragmentAction(this@MainActivity)))
                }
            }
            else -> {}
        }

    }

    // Single wrapper instance so the same observer is registered and removed
    private val stateDataObserver = Observer<BaseService.State> { stateObserver(it) }

    private val connectLoading by lazy {
        // Built lazily on the first controlLoadingAnim call; it spins the connect button one full
        // turn per 1000 ms at a steady rate.
        ObjectAnimator.ofFloat(bind.mainConnBtn, "rotation", 0f, 360f).apply {
            duration = 1000
            // Repeats without end; one full turn takes 1000 ms.
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
    }


    /**
     * Calling start while the spin is running does nothing. Stopping resets the rotation only if
     * the spin was running, so callers that need an upright button also set rotation themselves.
     */
    fun controlLoadingAnim(show: Boolean) {
        if (show) {
            if (connectLoading.isRunning)
                return
            connectLoading.start()
        } else {
            if (connectLoading.isRunning) {
                connectLoading.cancel()
                bind.mainConnBtn.rotation = 0f
            }
        }
    }

    fun onDisconnected() {
        // Called from initView, Idle, Stopped and the no-network code; it re-enables all controls
        // and shows the connect text and icon.
        controlLoadingAnim(false)
        bind.mainConnBtn.run {
            rotation = 0f
            isEnabled = true
            bind.mainConn.isEnabled = true
            bind.mainServer.isEnabled = true
            bind.mainConn.text = getString(R.string.text_connect)
            setImageResource(R.drawable.disconnected)
        }

    }

    // 名称key，资源value
    fun updateServer() {
        // formatResource returns a pair, read here as the display name and the icon resource id.
        val (serverName, iconRes) = ServerManager.currentServer.formatResource()
        bind.mainServerIcon.setImageResource(iconRes)
        bind.mainServerName.text = serverName
    }

    override fun onRestart() {
        super.onRestart()
        // The delayed frontPage event is logged only when ActivityLife.lifes is 0 at restart; it
        // fires 200 ms after the activity resumes.
        if (ActivityLife.lifes == 0) {
            lifecycleScope.launchWhenResumed {
                delay(200)
                analytics.logEvent(frontPage, null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launchWhenResumed {
            // coroutineScope waits for both children, so showing starts after at least 500 ms and
            // after the HomeN load finishes; the join is skipped when load returns null.
            coroutineScope {
                launch {
                    delay(500)
                }
                launch {
                    AdManager.load("HomeN")?.join()
                }
            }
            // A native ad is shown only if 10000 ms have passed since the last one; for example,
            // one shown 4 s ago is skipped. nativeShowTime is updated in the callback.
            if (System.currentTimeMillis() - model.nativeShowTime >= 10000) {
                adHelper.showNa(lifecycle.currentState,
                    "HomeN",
                    bind.mainAdContainer){
                    model.nativeShowTime = System.currentTimeMillis()
                }
            }
        }
    }

    override fun onDestroy() {
        // Removes the same wrapper instance that was registered, before the activity is torn down.
        model.stateData.removeObserver(stateDataObserver)
        super.onDestroy()
    }
}
