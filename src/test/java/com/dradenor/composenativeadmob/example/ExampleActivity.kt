/*
 * Sample screen with a small and a medium banner stacked in a Column. Each rememberNativeAdState
 * call is tied to its own ad unit constant, and tests stock the ad inventory under those constants
 * before the activity starts.
 */
package com.dradenor.composenativeadmob.example

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import com.dradenor.composenativeadmob.nativead.BannerAdAdmobMedium
import com.dradenor.composenativeadmob.nativead.BannerAdAdmobSmall
import com.dradenor.composenativeadmob.nativead.rememberNativeAdState

/** The example: an app's screen with a small and a medium banner, each fed by its own ad unit. */
class ExampleActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Column {
                BannerAdAdmobSmall(this@ExampleActivity, rememberNativeAdState(this@ExampleActivity, SMALL_AD_UNIT))
                BannerAdAdmobMedium(this@ExampleActivity, rememberNativeAdState(this@ExampleActivity, MEDIUM_AD_UNIT))
            }
        }
    }

    companion object {
        /**
         * Tests fill the inventory under these ids, so they must match what onCreate passes.
         */
        const val SMALL_AD_UNIT = "example-small"
        const val MEDIUM_AD_UNIT = "example-medium"
    }
}
