package com.galteria.cloudapp.ad

import com.google.android.gms.ads.AdRequest

class GoogleLoader {

    /**
     * Built once on first access, then the same request is reused.
     */
    private val adRequest by lazy { AdRequest.Builder().build() }

}
