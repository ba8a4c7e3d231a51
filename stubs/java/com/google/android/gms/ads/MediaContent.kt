// Stand-in for Google Mobile Ads' media content; the stand-in's native ads have none.
package com.google.android.gms.ads

interface MediaContent
