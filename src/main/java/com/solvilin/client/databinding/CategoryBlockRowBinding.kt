/*
 * Builds one news-feed block row the way AllcategoriesRowBinding does: the row is inflated against
 * parent for its layout params and added to it only when attachToParent is true, and with a null
 * parent nothing is added. The root must be a CardView, which cardView also holds.
 */
package com.solvilin.client.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.solvilin.client.R

// View binding of layout/category_block_row, written by hand (no binding generator here).
class CategoryBlockRowBinding private constructor(val root: CardView) {
    val cardView: CardView = root
    val newsCover: ImageView = root.findViewById(R.id.newsCover)
    val newsFeedTitle: TextView = root.findViewById(R.id.newsFeedTitle)
    val newsFeedDescription: TextView = root.findViewById(R.id.newsFeedDescription)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            CategoryBlockRowBinding(inflater.inflate(R.layout.category_block_row, parent, false) as CardView)
                .also { if (attachToParent) parent?.addView(it.root) }
    }
}
