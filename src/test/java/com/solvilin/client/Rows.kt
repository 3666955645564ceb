package com.solvilin.client

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

// The text of view `id` in each row a list shows, once the main looper has laid it out.
fun rowTexts(list: ViewGroup, id: Int): List<String> {
    shadowOf(Looper.getMainLooper()).idle()
    return (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(id).text.toString()
    }
}
