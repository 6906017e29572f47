package com.dradenor.composenativeadmob.nativead

import androidx.compose.ui.graphics.Color

/** Text colours of a banner; the defaults stay readable on the library's default backgrounds. */
class AdColors(
    val headlineText: Color = Color(0xFF202124),
    val bodyText: Color = Color(0xFF3C4043),
    val badgeText: Color = Color(0xFF202124),
    val buttonText: Color = Color.White,
)
