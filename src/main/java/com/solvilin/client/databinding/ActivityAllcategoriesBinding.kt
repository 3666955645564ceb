/*
 * Inflates layout/activity_allcategories without a parent and looks up its toolbar, title and
 * category list once, when the binding is built; the caller passes root to setContentView. A view
 * absent from the layout makes construction fail on its non-null field.
 */
package com.solvilin.client.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R

// View binding of layout/activity_allcategories, written by hand (no binding generator here).
class ActivityAllcategoriesBinding private constructor(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val toolBarTitle: TextView = root.findViewById(R.id.toolBarTitle)
    val recyclerViewAllCategories: RecyclerView = root.findViewById(R.id.recyclerViewAllCategories)

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivityAllcategoriesBinding(inflater.inflate(R.layout.activity_allcategories, null, false))
    }
}
