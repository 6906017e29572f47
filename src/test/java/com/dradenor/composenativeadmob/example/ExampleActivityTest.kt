/*
 * Stocks one ad per unit and starts ExampleActivity. It waits until the window's NativeAdViews
 * hold the small then the medium ad, then checks each headline's text.
 */
package com.dradenor.composenativeadmob.example

import android.widget.TextView
import com.dradenor.composenativeadmob.Host
import com.dradenor.composenativeadmob.R
import com.google.android.gms.ads.AdInventory
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExampleActivityTest {
    @Test
    fun bothBannersShowTheirUnitsAd() {
        val small = NativeAd(headline = "Small headline")
        val medium = NativeAd(headline = "Medium headline")
        AdInventory.add(ExampleActivity.SMALL_AD_UNIT, small)
        AdInventory.add(ExampleActivity.MEDIUM_AD_UNIT, medium)
        val host = Host(ExampleActivity::class.java)
        val views = { host.all(NativeAdView::class.java) }
        // Polling is needed because ads arrive through callbacks posted to the main looper after
        // setup. The list comparison also needs the small banner's view to be found first.
        assertTrue(host.waitUntil { views().map { it.getNativeAd() } == listOf(small, medium) })
        assertEquals(listOf("Small headline", "Medium headline"),
            views().map { it.findViewById<TextView>(R.id.ad_headline)!!.text.toString() })
        host.close()
    }
}
