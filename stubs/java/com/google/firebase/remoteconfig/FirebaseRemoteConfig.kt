// Stand-in for Firebase Remote Config: there is no server to fetch from, so only the active values
// (which a test may set) are given.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig internal constructor() {
    val activeValues = HashMap<String, String>()

    // Nothing to fetch: the active values stay as they are.
    fun fetchAndActivate() = false

    fun getString(key: String) = activeValues[key] ?: ""
}
