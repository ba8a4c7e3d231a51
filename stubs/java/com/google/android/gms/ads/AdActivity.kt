// Stand-in for the activity Google Mobile Ads shows its full-screen ads in.
package com.google.android.gms.ads

import android.app.Activity

class AdActivity : Activity()
