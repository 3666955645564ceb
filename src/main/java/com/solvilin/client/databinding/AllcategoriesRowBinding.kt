/*
 * Inflates one category row against parent, so the parent's layout params apply, but adds it to
 * parent only when attachToParent is true; false suits a RecyclerView, which attaches rows itself.
 * The root must be a CardView or the cast fails, and allCategoriesCardView is that same root.
 */
package com.solvilin.client.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.solvilin.client.R

// View binding of layout/allcategories_row, written by hand (no binding generator here).
class AllcategoriesRowBinding private constructor(val root: CardView) {
    val allCategoriesCardView: CardView = root
    val allCategoriesImage: ImageView = root.findViewById(R.id.allCategoriesImage)
    val allCategoriesTitle: TextView = root.findViewById(R.id.allCategoriesTitle)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            AllcategoriesRowBinding(inflater.inflate(R.layout.allcategories_row, parent, false) as CardView)
                .also { if (attachToParent) parent?.addView(it.root) }
    }
}
