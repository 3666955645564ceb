/*
 * Inflates layout/activity_news_category_article with no parent and resolves all seven views once,
 * at construction, so each field stays the same view object for the binding's life; callers pass
 * root to setContentView before using any field. NewsCategoryViewActivity fills the title, image,
 * description, subcategory rows and article list through these fields, and a view the layout lacks
 * makes construction fail on its non-null field.
 */
package com.solvilin.client.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R

// View binding of layout/activity_news_category_article, written by hand (no binding generator
// here).
class ActivityNewsCategoryArticleBinding private constructor(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val newsCategoryViewTitle: TextView = root.findViewById(R.id.newsCategoryViewTitle)
    val topCardView: CardView = root.findViewById(R.id.topCardView)
    val categoryImage: ImageView = root.findViewById(R.id.categoryImage)
    val descriptionTextView: TextView = root.findViewById(R.id.descriptionTextView)
    val subCategoriesLayout: LinearLayout = root.findViewById(R.id.subCategoriesLayout)
    val recyclerViewNewsCategoryView: RecyclerView = root.findViewById(R.id.recyclerViewNewsCategoryView)

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityNewsCategoryArticleBinding(
            inflater.inflate(R.layout.activity_news_category_article, null, false)
        )
    }
}
