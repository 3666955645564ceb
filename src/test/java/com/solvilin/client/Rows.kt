package com.solvilin.client

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf

// The text of view `id` in each row a RecyclerView shows, once the main looper has laid it out.
fun rowTexts(recyclerView: RecyclerView, id: Int): List<String> {
    shadowOf(Looper.getMainLooper()).idle()
    return (0 until recyclerView.childCount).map {
        recyclerView.getChildAt(it).findViewById<TextView>(id).text.toString()
    }
}
