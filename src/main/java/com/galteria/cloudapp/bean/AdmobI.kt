/*
 * Pairs a loaded AdMob interstitial with the id and priority it came from.
 */
package com.galteria.cloudapp.bean

import com.google.android.gms.ads.interstitial.InterstitialAd

class AdmobI(val ad: InterstitialAd, adId: AdId) : Ad(adId.id, adId.priority)
