// Stand-in for the Google Mobile Ads SDK (not served here) and its ad service: only the members that
// this library calls. Ads come from AdInventory, which a host app's test or example fills.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd

open class AdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}

class LoadAdError(val code: Int, val message: String)

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class MediaContent(private val videoContent: Boolean) {
    fun hasVideoContent() = videoContent
}

/** The stand-in's ad service: the ads of each ad unit id, each served once, in the order added. */
object AdInventory {
    private val ads = HashMap<String, ArrayDeque<NativeAd>>()

    @Synchronized
    fun add(adUnitId: String, vararg ad: NativeAd) {
        ads.getOrPut(adUnitId) { ArrayDeque() }.addAll(ad)
    }

    @Synchronized
    fun next(adUnitId: String): NativeAd? = ads[adUnitId]?.removeFirstOrNull()
}

class AdLoader private constructor(
    private val adUnitId: String,
    private val onNativeAd: NativeAd.OnNativeAdLoadedListener?,
    private val listener: AdListener?,
) {
    /** May be called from any thread; the result is delivered on the main thread. */
    fun loadAd(request: AdRequest) {
        // Takes the ad from AdInventory when called, with no network request, unlike the SDK,
        // which fetches it from the ad service.
        val ad = AdInventory.next(adUnitId)
        Handler(Looper.getMainLooper()).post {
            if (ad == null) {
                listener?.onAdFailedToLoad(LoadAdError(ERROR_CODE_NO_FILL, "No fill."))
            } else {
                onNativeAd?.onNativeAdLoaded(ad)
                listener?.onAdLoaded()
            }
        }
    }

    /**
     * context is ignored here, unlike the SDK's builder, which uses it for loading.
     */
    class Builder(context: Context, private val adUnitId: String) {
        private var onNativeAd: NativeAd.OnNativeAdLoadedListener? = null
        private var listener: AdListener? = null

        fun forNativeAd(onNativeAd: NativeAd.OnNativeAdLoadedListener) = apply { this.onNativeAd = onNativeAd }

        fun withAdListener(listener: AdListener) = apply { this.listener = listener }

        fun build() = AdLoader(adUnitId, onNativeAd, listener)
    }

    companion object {
        const val ERROR_CODE_NO_FILL = 3
    }
}
