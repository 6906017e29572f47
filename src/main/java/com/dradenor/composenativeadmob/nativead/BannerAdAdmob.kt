/*
 * Renders a loaded native ad in two Compose layouts by inflating a view-binding layout and filling
 * its views from a nullable NativeAd. Both functions first apply backgrounds and text colours, and
 * fall back to the library drawables when none are passed. They then copy the ad's icon, headline,
 * body and call-to-action into the views, and the medium layout also picks a video or an image.
 * Each ends by binding the ad to the NativeAdView. Until an ad arrives, only the styling is
 * applied.
 */
package com.dradenor.composenativeadmob.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.content.ContextCompat
import com.dradenor.composenativeadmob.R
import com.dradenor.composenativeadmob.databinding.NativeAdMediumBinding
import com.dradenor.composenativeadmob.databinding.NativeAdSmallBinding
import com.google.android.gms.ads.nativead.NativeAd

@Composable
fun BannerAdAdmobSmall(
    context: Context,
    loadedAd: NativeAd?,
    adBackground: Drawable? = null,
    actionButtonBackground: Drawable? = null,
    badgeBackground: Drawable? = null,
    adColors: AdColors = AdColors()
){
    // The factory inflates the layout once, and the trailing block runs on inflation and again on
    // each recomposition, so styling and ad data are reapplied every time.
    AndroidViewBinding(
        factory = NativeAdSmallBinding::inflate,
        modifier = Modifier
            .padding(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 4.dp)
    ) {
        // A null drawable argument selects the bundled resource, so callers override only the
        // backgrounds they pass.
        container.background = adBackground ?: ContextCompat.getDrawable(context,
            R.drawable.nativead_background)
        adActionbutton.background = actionButtonBackground ?: ContextCompat.getDrawable(context,
            R.drawable.nativead_button)
        adBadge.background = badgeBackground ?: ContextCompat.getDrawable(context,
            R.drawable.nativead_adtext_background)

        // toArgb converts each Compose Color into the packed int that the View text-colour API
        // expects.
        adHeadline.setTextColor(adColors.headlineText.toArgb())
        adBody.setTextColor(adColors.bodyText.toArgb())
        adBadge.setTextColor(adColors.badgeText.toArgb())
        adActionbutton.setTextColor(adColors.buttonText.toArgb())

        // With a null ad, the ad views keep the layout's defaults.
        loadedAd?.let { nativeAd ->
            nativeAd.icon?.let {
                // Each asset is written only when the ad supplies it, and a null field leaves that
                // view as it was.
                adIcon.setImageDrawable(it.drawable)
            }

            nativeAd.headline?.let {
                adHeadline.text = it
            }

            nativeAd.body?.let {
                adBody.text = it
            }

            nativeAd.callToAction?.let {
                adActionbutton.text = it
                // Registering the button as the call-to-action view makes the NativeAdView handle
                // its clicks as ad clicks.
                nativeadview.setCallToActionView(adActionbutton)
            }

            // This call comes after the asset views are registered, so the NativeAdView sees them
            // when the ad is attached.
            nativeadview.setNativeAd(nativeAd)
        }
    }
}

/**
 * Same flow as the small variant, plus a media area that shows the ad's video or its first image.
 */
@Composable
fun BannerAdAdmobMedium(
    context: Context,
    loadedAd: NativeAd?,
    adBackground: Drawable? = null,
    actionButtonBackground: Drawable? = null,
    badgeBackground: Drawable? = null,
    adColors: AdColors = AdColors()
){
    AndroidViewBinding(
        factory = NativeAdMediumBinding::inflate,
        modifier = Modifier
            .padding(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 4.dp)
    ) {
        container.background = adBackground ?: ContextCompat.getDrawable(context,
            R.drawable.nativead_background)
        adActionbutton.background = actionButtonBackground ?: ContextCompat.getDrawable(context,
            R.drawable.nativead_button)
        adBadge.background = badgeBackground ?: ContextCompat.getDrawable(context,
            R.drawable.nativead_adtext_background)

        adHeadline.setTextColor(adColors.headlineText.toArgb())
        adBody.setTextColor(adColors.bodyText.toArgb())
        adBadge.setTextColor(adColors.badgeText.toArgb())
        adActionbutton.setTextColor(adColors.buttonText.toArgb())

        loadedAd?.let { nativeAd ->
            nativeAd.icon?.let {
                adIcon.setImageDrawable(it.drawable)
            }

            nativeAd.headline?.let {
                adHeadline.text = it
            }

            nativeAd.body?.let {
                adBody.text = it
            }
            // Show the video if there is one, otherwise fall back to the first image. Both are hidden
            // first, so a previous ad's media does not stay visible.
            adMedia.visibility = View.GONE
            adImage.visibility = View.GONE
            if(nativeAd.mediaContent?.hasVideoContent() == true){
                // The MediaView receives the media content itself and handles video playback.
                adMedia.mediaContent = nativeAd.mediaContent
                adMedia.visibility = View.VISIBLE
            }else{
                // With no video and an empty image list, neither media view is shown.
                if(nativeAd.images.isNotEmpty()){
                    // Only the first image is used, and any further images are ignored.
                    val nativeAdImage = nativeAd.images[0]
                    adImage.setImageDrawable(nativeAdImage.drawable)
                    adImage.visibility = View.VISIBLE
                }
            }

            nativeAd.callToAction?.let {
                adActionbutton.text = it
                nativeadview.setCallToActionView(adActionbutton)
            }

            // As in the small layout, the ad is attached after the call-to-action view is
            // registered.
            nativeadview.setNativeAd(nativeAd)
        }
    }
}
