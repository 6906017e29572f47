/*
 * Builds an AdMob native ad loader for a context and ad unit, loads one ad into Compose state and
 * replaces it on a timer. Two remembered states are shared by the effects: the first effect builds
 * the loader, the next starts the first load once a loader exists, and a timed loop destroys and
 * reloads the ad.
 */
package com.dradenor.composenativeadmob.nativead

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@Composable
fun rememberNativeAdState(
    context: Context,
    adUnitId: String,
    refreshInterval: Long = 60_000, // milliseconds
    onAdLoaded:() -> Unit = {},
    onAdFailedToLoad:(LoadAdError) -> Unit = {},
): NativeAd? {
    val nativeAd = remember { mutableStateOf<NativeAd?>(null) }
    val adLoader = remember { mutableStateOf<AdLoader?>(null) }
    // Rebuilds the loader only when the context or ad unit changes; the built loader writes each
    // delivered ad into the shared state.
    LaunchedEffect(context,adUnitId){
        adLoader.value = withContext(Dispatchers.IO) {
            AdLoader.Builder(context, adUnitId)
                .forNativeAd { ad ->
                    nativeAd.value = ad
                }
                .withAdListener(object : AdListener(){
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        onAdLoaded()
                    }
                     override fun onAdFailedToLoad(error: LoadAdError) {
                        super.onAdFailedToLoad(error)
                         onAdFailedToLoad(error)
                    }

                })
                .build()
        }
    }
    val adRequest = remember { AdRequest.Builder().build() }
    // Reading the state here keys the next effect on the loader; on the first run it is null, so
    // nothing loads until the loader is built.
    val loader = adLoader.value
    LaunchedEffect(loader) {
        if(nativeAd.value == null){
            withContext(Dispatchers.IO) {
                loader?.loadAd(adRequest)
            }
        }
    }
    LaunchedEffect(adLoader.value,refreshInterval) {
        // Zero or a negative interval turns refreshing off.
        if(refreshInterval > 0){
            while (true) {
                // With the default 60_000, the first reload comes 60 seconds after this effect
                // starts, not at once.
                delay(refreshInterval) // Delay for the specified time

                // Clearing the ad first makes callers get null until the reload delivers a new ad.
                nativeAd.value?.destroy()
                nativeAd.value = null
                // Execute the ad loading in the IO dispatcher
                withContext(Dispatchers.IO) {
                    adLoader.value?.loadAd(adRequest)
                }
            }
        }
    }
    // Destroys and drops whichever ad is held when the loader changes or this leaves composition, so
    // a new loader loads its own ad.
    DisposableEffect(adLoader.value) {
        onDispose {
            nativeAd.value?.destroy()
            nativeAd.value = null
        }
    }
    // Null until an ad is delivered, and again during each refresh.
    return nativeAd.value
}
