package app.bandwidth

import android.content.Context

/** Bandwidth estimates by network type, used until measured. */
class BandwidthMeter(val context: Context?, val estimates: Map<Int, Long>)
