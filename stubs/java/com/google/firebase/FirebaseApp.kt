// Stand-in for Firebase (an analytics and config service, not served here): no network.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val context: Context) {
    companion object {
        @JvmStatic
        fun initializeApp(context: Context) = FirebaseApp(context)
    }
}
