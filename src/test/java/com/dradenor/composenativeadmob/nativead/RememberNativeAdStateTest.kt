/*
 * Exercises rememberNativeAdState through its callbacks and return value. load starts a fresh
 * activity whose content stores the returned ad in state and counts onAdLoaded and
 * onAdFailedToLoad calls. The Compose-state fields shown and unit let a test remove the call or
 * switch its ad unit in the running composition.
 */
package com.dradenor.composenativeadmob.nativead

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.dradenor.composenativeadmob.Host
import com.dradenor.composenativeadmob.compose
import com.google.android.gms.ads.AdInventory
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RememberNativeAdStateTest {
    /**
     * Written during composition and read by waitUntil conditions on the same thread.
     */
    private var state: NativeAd? = null
    private var loaded = 0
    private val errors = mutableListOf<LoadAdError>()
    private var shown by mutableStateOf(true)
    private var unit by mutableStateOf("")
    private var host: Host<*>? = null

    /** Shows the state of [unit] in a new activity, after closing the one before. */
    private fun load(unit: String, refreshInterval: Long = 60_000): Host<*> {
        // Closing first keeps the previous composition from writing to these fields after they are
        // reset.
        close()
        state = null
        loaded = 0
        this.unit = unit
        val host = compose()
        this.host = host
        return host.show {
            if (shown) {
                state = rememberNativeAdState(host.activity, this.unit, refreshInterval,
                    onAdLoaded = { loaded++ }, onAdFailedToLoad = { errors += it })
            }
        }
    }

    @After
    fun close() {
        host?.close()
    }

    @Test
    fun loadsTheUnitsAdOrReportsTheError() {
        val ad = NativeAd(headline = "First")
        AdInventory.add("unit-load", ad)
        assertTrue(load("unit-load").waitUntil { state != null })
        assertSame(ad, state)
        assertEquals(1, loaded)
        assertTrue(errors.isEmpty())

        assertTrue(load("unit-without-ads").waitUntil { errors.isNotEmpty() })
        // A unit with no ads fails with the no-fill code 3 and leaves state null.
        assertEquals(3, errors.single().code)
        assertNull(state)
        assertEquals(0, loaded)
    }

    @Test
    fun refreshLoadsTheNextAdAndZeroLoadsOnce() {
        val first = NativeAd(headline = "First")
        val second = NativeAd(headline = "Second")
        AdInventory.add("unit-refresh", first, second)
        // A 100 ms interval reloads: first, then second, two onAdLoaded calls, and the replaced ad
        // is destroyed.
        assertTrue(load("unit-refresh", refreshInterval = 100).waitUntil { state === second })
        assertEquals(2, loaded)
        assertTrue(first.isDestroyed)

        AdInventory.add("unit-once", first, second)
        // An interval of 0 loads once. Within 500 ms neither a second load nor a different state
        // appears, though second is still queued.
        val host = load("unit-once", refreshInterval = 0)
        assertTrue(host.waitUntil { state === first })
        assertFalse(host.waitUntil(500) { loaded > 1 || state !== first })
    }

    @Test
    fun changingTheUnitOrLeavingTheCompositionDestroysTheHeldAd() {
        val ad = NativeAd(headline = "Held")
        val next = NativeAd(headline = "Next")
        AdInventory.add("unit-destroy", ad)
        AdInventory.add("unit-next", next)
        val host = load("unit-destroy")
        assertTrue(host.waitUntil { state === ad })
        assertFalse(ad.isDestroyed)
        // Changing the unit loads from the new unit and destroys the ad held for the old one.
        // Removing the call from composition then destroys the current ad.
        unit = "unit-next"
        assertTrue(host.waitUntil { state === next })
        assertTrue(ad.isDestroyed)
        shown = false
        assertTrue(host.waitUntil { next.isDestroyed })
    }
}
