/*
 * Sets up the process at launch. It initializes the VPN core, moves old rule files, recopies the
 * ACL assets after each app update and creates the notification channel. It then starts ads and
 * Firebase, and loads ad and server configuration from locally read text. When the manifest's
 * app_mode is R, non-empty remote config values replace that configuration. The companion keeps
 * the instance for static access through getApp.
 */
package com.galteria.cloudapp

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import com.github.shadowsocks.Core
import com.github.shadowsocks.acl.Acl
import com.github.shadowsocks.preference.DataStore
import com.github.shadowsocks.utils.DirectBoot
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galteria.cloudapp.activity.MainActivity
import com.galteria.cloudapp.bean.LocalServer
import com.galteria.cloudapp.conf.ActivityLife
import com.galteria.cloudapp.conf.ConfigManager
import com.galteria.cloudapp.utils.logE
import com.galteria.cloudapp.utils.log
import com.galteria.cloudapp.utils.read
import com.galteria.cloudapp.utils.SPUtils
import com.galteria.cloudapp.vpn.ServerManager
import java.io.File
import java.io.IOException
import java.util.Locale
import timber.log.Timber

class App : Application() {

    companion object {
        @JvmField
        var cold = true
        /**
         * Assigned in onCreate right after super, so calling getApp before then throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var app: App
        @JvmStatic
        fun getApp() = app
    }

    override fun onCreate() {
        super.onCreate()
        app = this
        // Must run first, because the steps below use Core.deviceStorage, Core.packageInfo and
        // Core.notification.
        Core.init(this@App, MainActivity::class)

        if (Build.VERSION.SDK_INT >= 24) { // migrate old rules file
            Core.deviceStorage.moveDatabaseFrom(this, "config.db")
            // The two Acl.getFile calls differ only in the context argument. Text is copied from
            // the first file to the second, and the first is deleted, so this runs only while the
            // first file is still readable.
            val oldRules = Acl.getFile("custom-rules-user", this)
            if (oldRules.canRead()) {
                val newRules = Acl.getFile("custom-rules-user")
                newRules.writeText(oldRules.readText())
                oldRules.delete()
            }
        }

        System.setProperty("kotlinx.coroutines.debug", "on")

        if (Build.VERSION.SDK_INT >= 24 && DataStore.directBootAware &&
                Core.user.isUserUnlocked) DirectBoot.flushTrafficStats()

        // With the default of -1, a first launch never matches lastUpdateTime, so the assets are
        // copied. After that they are copied again only when lastUpdateTime changes.
        val updateTime = DataStore.publicStore.getLong("assetUpdateTime", -1)
        val packageInfo = Core.packageInfo
        if (updateTime != packageInfo.lastUpdateTime) {
            val assetManager = assets
            try {
                // Each file in the acl asset folder overwrites its namesake in noBackupFilesDir.
                // An IOException ends the loop, but the timestamp is still saved, so the failed
                // copy isn't retried until the next update.
                for (path in assetManager.list("acl")!!) assetManager.open("acl/$path").use { input ->
                    File(Core.deviceStorage.noBackupFilesDir, path).outputStream()
                        .use { output -> input.copyTo(output) }
                }
            } catch (e: IOException) {
                Timber.w(e)
            }
            DataStore.publicStore.putLong("assetUpdateTime", Core.packageInfo.lastUpdateTime)
        }

        if (Build.VERSION.SDK_INT >= 26) {
            Core.notification.createNotificationChannels(listOf(
                NotificationChannel("service-vpn", getText(com.github.shadowsocks.core.R.string.service_vpn),
                    if (Build.VERSION.SDK_INT >= 28) NotificationManager.IMPORTANCE_MIN
                    else NotificationManager.IMPORTANCE_LOW)))
            Core.notification.deleteNotificationChannel("service-nat")
        }

        MobileAds.initialize(this@App) // 初始化广告

        FirebaseApp.initializeApp(this)
        // GET_META_DATA is needed to fill metaData. If app_mode is absent, the String cast throws
        // and onCreate aborts.
        val info = packageManager.getApplicationInfo(
            packageName,
            PackageManager.GET_META_DATA
        )
        val mode: String = info.metaData.get("app_mode") as String
        "lo_adt".read()?.let { ConfigManager.parseAdConfig(it) }

        val localServerConfigText = "lo_se".read()
        if (!localServerConfigText.isNullOrEmpty()) {
            // Server config is Base64 text holding a JSON array of LocalServer.
            val configs = Gson().fromJson<List<LocalServer>>(
                String(Base64.decode(localServerConfigText, Base64.NO_WRAP)),
                object : TypeToken<List<LocalServer>>() {}.type
            )
            // After a rebuild, smartServer sits at index 0, followed by the decoded entries. For
            // example, three decoded servers give a list of four.
            ServerManager.serverList.let {
                it.clear()
                it.add(ServerManager.smartServer)
                it.addAll(configs)
            }
        }

        // Only R mode turns logE off and reads remote values. Empty remote strings leave the local
        // settings in place.
        if (mode == "R") {
            logE = false
            val remoteConfig = Firebase.remoteConfig
            remoteConfig.fetchAndActivate()

            val remoteAdConfigText = remoteConfig.getString("re_ad")
            if (remoteAdConfigText.isNotEmpty()) {
                ConfigManager.parseAdConfig(remoteAdConfigText)
            }

            val remoteServerConfigText = remoteConfig.getString("re_se")
            if (remoteServerConfigText.isNotEmpty()) {
                val configs = Gson().fromJson<List<LocalServer>>(
                    String(Base64.decode(remoteServerConfigText, Base64.NO_WRAP)),
                    object : TypeToken<List<LocalServer>>() {}.type
                )
                ServerManager.serverList.let {
                    it.clear()
                    it.add(ServerManager.smartServer)
                    it.addAll(configs)
                }
            }
        }

        // A missing device_city marks a first launch. The launch_one event is logged, and the
        // country is stored so that later launches skip this block.
        SPUtils.let {
            val cityCode = it.preferences?.getString("device_city", null)
            if (cityCode == null) {
                val country = Locale.getDefault().country
                val analytics = Firebase.analytics
                log("launch_one", "---打点---")
                analytics.logEvent("launch_one", null)
                it.saveString("device_city", country)
            }
        }

        ActivityLife.init()
    }
}
