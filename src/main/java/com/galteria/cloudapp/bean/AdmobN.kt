/*
 * Pairs a loaded AdMob native ad with its source id and priority.
 */
package com.galteria.cloudapp.bean

import com.google.android.gms.ads.nativead.NativeAd

class AdmobN(val ad: NativeAd, adId: AdId) : Ad(adId.id, adId.priority)
