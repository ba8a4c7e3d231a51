// Stand-in for Firebase Analytics: events and user properties are written to the log.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics internal constructor() {
    fun setUserProperty(name: String, value: String?) {
        Log.i("FirebaseAnalytics", "user property $name=$value")
    }

    fun logEvent(name: String, params: Bundle?) {
        Log.i("FirebaseAnalytics", "event $name ${params ?: ""}".trim())
    }
}
