// Stand-in for Google Mobile Ads' errors: a code and a message.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)
