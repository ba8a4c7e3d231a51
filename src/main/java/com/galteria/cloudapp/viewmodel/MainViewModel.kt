/*
 * Drives VPN connect and disconnect for a lifecycle-observed screen, publishing service state in
 * stateData and failure codes in netCodeData. onCreate binds the shadowsocks service connection
 * and routes VPNManager state callbacks into stateData, and onDestroy detaches them. startConnect
 * runs a server ping, ad loads and a minimum delay in parallel under a timeout, then starts the
 * service only when the result is 1. stopConnect waits for a delay and an ad load call before
 * broadcasting the close intent.
 */
package com.galteria.cloudapp.viewmodel

import android.content.Intent
import android.net.ConnectivityManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService
import com.galteria.cloudapp.App
import com.galteria.cloudapp.ad.manager.AdManager
import com.galteria.cloudapp.vpn.ServerManager
import com.galteria.cloudapp.vpn.VPNManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

class MainViewModel : ViewModel(), DefaultLifecycleObserver {

    /**
     * One-shot flag: the next onResume clears it and, after 300 ms, falls back to Idle unless the
     * state is Connected.
     */
    var cancelConnectCheck = false

    /**
     * connectJob 当前正在执行的连接任务
     */
    var connectJob: Job? = null

    // VPN连接状态
    val stateData = MutableLiveData<BaseService.State>()

    // 连接失败原因
    val netCodeData = MutableLiveData<Int>()

    var nativeShowTime = 0L

    /**
     * postValue lets VPNManager invoke this from any thread; the value reaches observers on the
     * main thread.
     */
    val stateCallback: (BaseService.State) -> Unit = { state ->
        stateData.postValue(state)
    }

    override fun onCreate(owner: LifecycleOwner) {
        VPNManager.connection.connect(App.getApp(), VPNManager)
        VPNManager.stateCallback = stateCallback
    }

    override fun onDestroy(owner: LifecycleOwner) {
        VPNManager.stateCallback = null
    }

    /**
     * 若需要检查连接结果，延迟后未连接成功则将状态重置为Idle.
     */
    override fun onResume(owner: LifecycleOwner) {
        if (cancelConnectCheck) {
            cancelConnectCheck = false
            viewModelScope.launch {
                delay(300)
                if (stateData.value != BaseService.State.Connected) {
                    stateData.postValue(BaseService.State.Idle)
                }
            }
        }
    }

    fun startConnect() {
        val cm: ConnectivityManager = App.getApp().getSystemService(ConnectivityManager::class.java)
        // Without an active network no job starts and observers get code -2; setting value
        // directly requires a main-thread caller.
        if (cm.activeNetwork == null) {
            netCodeData.value = -2
            return  // 无可用网络
        }

        connectJob = viewModelScope.launch {
            stateData.postValue(BaseService.State.Connecting)
            // Stays -1 if the ping coroutine has not finished when the 15.5 s timeout fires.
            var code = -1
            // The block returns only after all four children finish, so a connect attempt waits at
            // least 2.5 s; on timeout the unfinished children are cancelled.
            withTimeoutOrNull(15500L) { // 防超时
                launch {
                    delay(2500L) // 至少等待2.5秒
                }
                launch {
                    // 智能模式下排除smart节点本身
                    val ipList = if (ServerManager.currentServer == ServerManager.smartServer) {
                        ServerManager.serverList.filter { it != ServerManager.smartServer }
                    } else {
                        listOf(ServerManager.currentServer)
                    }
                    // The ping runs in GlobalScope, so a timeout does not stop it, and its late
                    // resume of the cancelled continuation has no effect. An empty list resumes
                    // with 0.
                    code = suspendCancellableCoroutine { cont ->
                        if (ipList.isEmpty()) {
                            cont.resume(0)
                        } else {
                            GlobalScope.launch(Dispatchers.IO) {
                                val minPingIpAndCost = ServerManager.getMinPingIpAndCost(ipList, 2000L)
                                cont.resume(minPingIpAndCost?.second ?: 0)
                            }
                        }
                    }
                }
                launch {
                    // 加载连接插屏广告并等待加载任务结束
                    AdManager.load("ConnectI")?.join()
                }
                launch {
                    AdManager.load("ResultN")
                }

            }
            // Any other result ends the attempt: for example, no ping result gives 0, so
            // netCodeData gets 0 and state becomes Stopped.
            if (code == 1) {
                Core.startService()
                delay(500)
            } else {
                netCodeData.value = code
                stateData.value = BaseService.State.Stopped
            }
        }
    }

    fun stopConnect() {
        stateData.value = BaseService.State.Stopping
        viewModelScope.launch {
            // coroutineScope waits for both children, so the close broadcast goes out no sooner
            // than 2.5 s.
            coroutineScope {
                launch {
                    delay(2500L)
                }
                launch {
                    AdManager.load("ConnectI")
                }
            }
            // setPackage limits delivery of the close broadcast to this app's own receivers.
            Core.app.sendBroadcast(Intent("com.github.shadowsocks.CLOSE").setPackage(Core.app.packageName))
        }
    }
}
