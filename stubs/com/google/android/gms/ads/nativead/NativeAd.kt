// Stand-in for the Google Mobile Ads SDK's native ad and its views (not served here): only the members
// that this library and its layouts use.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.MediaContent

class NativeAd(
    val headline: String? = null,
    val body: String? = null,
    val callToAction: String? = null,
    val icon: Image? = null,
    val images: List<Image> = emptyList(),
    val mediaContent: MediaContent? = null,
) {
    var isDestroyed = false
        private set

    fun destroy() {
        isDestroyed = true
    }

    class Image(val drawable: Drawable?)

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}

/** Keeps the call-to-action view and the ad registered on it. */
class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var callToAction: View? = null
    private var nativeAd: NativeAd? = null

    fun setCallToActionView(view: View) {
        callToAction = view
    }

    fun getCallToActionView() = callToAction

    /**
     * Only stores the ad, whereas the SDK's NativeAdView also registers it to track impressions
     * and clicks.
     */
    fun setNativeAd(ad: NativeAd) {
        nativeAd = ad
    }

    fun getNativeAd() = nativeAd
}

class MediaView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var mediaContent: MediaContent? = null
}
