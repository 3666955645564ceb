package com.solvilin.client.extensions

// The app's colours as "#RRGGBB" strings, for Color.parseColor.
object ColorHelper {
    @JvmField
    val primaryColor = "#1565C0"

    fun getPrimaryColor(): String = primaryColor

    fun getSecondaryColor(): String = "#E65100"
}
