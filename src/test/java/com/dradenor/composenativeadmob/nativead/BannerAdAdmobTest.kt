/*
 * Renders the small and medium banners in a Robolectric-hosted activity and inspects the views
 * they produce. It checks default drawables and AdColors, caller-given background and colours,
 * text and icon binding, call-to-action registration, and the empty state for a null ad. It also
 * checks how the medium banner chooses between MediaView and ImageView. The medium test recomposes
 * one host by writing the shown state instead of starting an activity per ad.
 */
package com.dradenor.composenativeadmob.nativead

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.dradenor.composenativeadmob.Host
import com.dradenor.composenativeadmob.R
import com.dradenor.composenativeadmob.compose
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BannerAdAdmobTest {
    /**
     * Lets the default backgrounds be checked by the resource Robolectric recorded they were
     * loaded from, not by pixels.
     */
    private fun resId(drawable: Drawable) = shadowOf(drawable).createdFromResId

    @Test
    fun smallBannerStylesAndBindsTheAd() {
        val icon = ColorDrawable(0)
        val ad = NativeAd("Headline", "Body", "Install", NativeAd.Image(icon))
        val host = compose()
        host.show { BannerAdAdmobSmall(host.activity, ad) }
        val headline = host.view<TextView>(R.id.ad_headline)
        val button = host.view<Button>(R.id.ad_actionbutton)
        val nativeAdView = host.view<NativeAdView>(R.id.nativeadview)
        // The banner background sits on the NativeAdView's parent RelativeLayout, not on the
        // NativeAdView itself.
        assertEquals(R.drawable.nativead_background, resId((nativeAdView.parent as RelativeLayout).background))
        assertEquals(R.drawable.nativead_button, resId(button.background))
        assertEquals(R.drawable.nativead_adtext_background, resId(host.view<TextView>(R.id.adBadge).background))
        assertEquals(AdColors().headlineText.toArgb(), headline.currentTextColor)
        assertEquals(AdColors().buttonText.toArgb(), button.currentTextColor)
        // assertSame requires the icon's drawable to be the very object the ad carried.
        assertSame(icon, host.view<ImageView>(R.id.ad_icon).drawable)
        assertEquals("Headline", headline.text.toString())
        assertEquals("Body", host.view<TextView>(R.id.ad_body).text.toString())
        assertEquals("Install", button.text.toString())
        // An ad with a callToAction registers the button as the call-to-action view.
        assertSame(button, nativeAdView.getCallToActionView())
        assertSame(ad, nativeAdView.getNativeAd())
        host.close()
    }

    @Test
    fun givenStylingAndAnAdWithoutCallToActionOrNoAd() {
        val background = ColorDrawable(0xFF000000.toInt())
        val ad = NativeAd(headline = "Headline")
        val host = compose()
        host.show { BannerAdAdmobSmall(host.activity, ad, adBackground = background, adColors = AdColors(headlineText = Color.Red)) }
        val nativeAdView = host.view<NativeAdView>(R.id.nativeadview)
        assertSame(background, (nativeAdView.parent as View).background)
        assertEquals(Color.Red.toArgb(), host.view<TextView>(R.id.ad_headline).currentTextColor)
        // Without a callToAction, the button shows the fallback text Open and is not registered,
        // yet the ad is still set on the view.
        assertEquals("Open", host.view<Button>(R.id.ad_actionbutton).text.toString())
        assertNull(nativeAdView.getCallToActionView())
        assertSame(ad, nativeAdView.getNativeAd())
        host.close()

        val empty = compose()
        // A null ad still inflates the layout, with default colours, empty text and no ad
        // registered.
        empty.show { BannerAdAdmobSmall(empty.activity, null) }
        val view = empty.view<NativeAdView>(R.id.nativeadview)
        assertEquals(AdColors().badgeText.toArgb(), empty.view<TextView>(R.id.adBadge).currentTextColor)
        assertEquals("", empty.view<TextView>(R.id.ad_headline).text.toString())
        assertNull(view.getNativeAd())
        empty.close()
    }

    /**
     * Compose state read inside show's content, so assigning it in media recomposes the same
     * medium banner in place.
     */
    private var shown by mutableStateOf<NativeAd?>(null)

    /** Shows [ad] in the [host]'s medium banner, in place of the ad before. */
    private fun media(host: Host<*>, ad: NativeAd, check: (MediaView, ImageView) -> Unit) {
        shown = ad
        // The write only schedules recomposition, so the check waits until the new ad is
        // registered.
        assertTrue(host.waitUntil { host.view<NativeAdView>(R.id.nativeadview).getNativeAd() === ad })
        check(host.view(R.id.ad_media), host.view(R.id.ad_image))
    }

    @Test
    fun mediumBannerShowsVideoElseFirstImageElseNeitherAsTheAdChanges() {
        val host = compose()
        host.show { BannerAdAdmobMedium(host.activity, shown) }
        val video = MediaContent(true)
        val first = ColorDrawable(1)
        val images = listOf(NativeAd.Image(first), NativeAd.Image(ColorDrawable(2)))
        // With video content, MediaView shows it and the image is hidden.
        media(host, NativeAd(mediaContent = video, images = images)) { mediaView, image ->
            assertSame(video, mediaView.mediaContent)
            assertEquals(View.VISIBLE, mediaView.visibility)
            assertEquals(View.GONE, image.visibility)
        }
        // Without video, the first of the two images is shown in the ImageView and MediaView is
        // gone.
        media(host, NativeAd(mediaContent = MediaContent(false), images = images)) { mediaView, image ->
            assertSame(first, image.drawable)
            assertEquals(View.VISIBLE, image.visibility)
            assertEquals(View.GONE, mediaView.visibility)
        }
        // With neither media content nor images, both views are gone.
        media(host, NativeAd(headline = "No media")) { mediaView, image ->
            assertEquals(View.GONE, mediaView.visibility)
            assertEquals(View.GONE, image.visibility)
        }
        host.close()
    }
}
