/*
 * Checks the generated bindings of the small and medium layouts. inflate must find every view by
 * id, and bind, given a root with one required view removed, must throw a NullPointerException
 * whose message names that view's full resource name.
 */
package com.dradenor.composenativeadmob.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dradenor.composenativeadmob.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    private fun missing(root: View, id: Int, bind: (View) -> Unit): String? {
        // Detaching the view stops findViewById inside bind from finding it. The !! fails first if
        // the layout never had the id.
        root.findViewById<View>(id)!!.let { (it.parent as ViewGroup).removeView(it) }
        return assertThrows(NullPointerException::class.java) { bind(root) }.message
    }

    @Test
    fun inflateFindsEveryViewAndBindNamesTheMissingOne() {
        val small = NativeAdSmallBinding.inflate(inflater)
        assertEquals(R.id.nativeadview, small.nativeadview.id)
        // In the small layout the root view is itself the container.
        assertEquals(small.root, small.container)
        val medium = NativeAdMediumBinding.inflate(inflater)
        assertEquals(R.id.ad_media, medium.adMedia.id)
        assertEquals(R.id.container_media, medium.containerMedia.id)

        assertEquals("Missing required view with ID: com.dradenor.composenativeadmob:id/ad_icon",
            missing(small.root, R.id.ad_icon, NativeAdSmallBinding::bind))
        assertEquals("Missing required view with ID: com.dradenor.composenativeadmob:id/ad_image",
            missing(medium.root, R.id.ad_image, NativeAdMediumBinding::bind))
    }
}
