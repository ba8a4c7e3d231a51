// Stand-in for Firebase Analytics: events and user properties are written to the log.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics internal constructor() {
    // Sets user properties.
    class UserProperties {
        fun zzN(origin: String?, name: String, value: Any?, fromApp: Boolean) {
            Log.i("FirebaseAnalytics", "user property $name=$value")
        }
    }

    val zzb = UserProperties()

    fun logEvent(name: String, params: Bundle?) {
        Log.i("FirebaseAnalytics", "event $name ${params ?: ""}".trim())
    }
}
