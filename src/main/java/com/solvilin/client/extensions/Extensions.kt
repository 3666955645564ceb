package com.solvilin.client.extensions

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.Window
import java.util.Locale

fun statusBarColor(activity: Activity, window: Window) {
    window.statusBarColor = Color.parseColor(ColorHelper.getPrimaryColor())
}

// The price as shown to the user, e.g. 12.5 -> "$12.50".
fun Double.getPriceText(): String = String.format(Locale.US, "$%.2f", this)

// A filled rectangle of the given colour with rounded corners (radius in pixels) as background.
fun View.setRectangleContainedDrawable(color: Int, radius: Float) {
    background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = radius
        setColor(color)
    }
}
