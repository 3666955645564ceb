/*
 * Shows news categories in a RecyclerView, with one row per category holding its title and a
 * rounded Glide image. Tapping a row reads the caller's subcategory and article lists at that
 * moment and chooses the next screen. If no subcategory belongs to the category, it sorts the
 * article list by sortOrder and opens NewsCategoryArticlesActivity with every article. Otherwise
 * it keeps only the articles of the three article types whose categoryID matches, and opens
 * NewsCategoryViewActivity with them and the matching subcategories. The category's fields go to
 * the next screen as intent extras.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.solvilin.client.R
import com.solvilin.client.data.response.ArticleType1Info
import com.solvilin.client.data.response.ArticleType2Info
import com.solvilin.client.data.response.ArticleType3Info
import com.solvilin.client.data.response.CategoryInfo
import com.solvilin.client.data.response.SortOrder
import com.solvilin.client.data.response.SubCategoryInfo
import com.solvilin.client.databinding.AllcategoriesRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.view.activity.NewsCategoryArticlesActivity
import com.solvilin.client.view.activity.NewsCategoryViewActivity

/**
 * feedCategories alone sets the row count, while subCategoriesList and sortingArticlesList are
 * read only inside click handlers, so changes made to them later show up on the next tap. mContext
 * has to be an Activity because overridePendingTransition is called on it.
 */
class NewsCategoryListAdapter(
    internal val mContext: Activity,
    private var feedCategories: ArrayList<CategoryInfo>,
    internal var subCategoriesList: ArrayList<SubCategoryInfo>,
    internal var sortingArticlesList: ArrayList<SortOrder>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "AllCategoriesAdapter"
    }

    /**
     * Every row uses the same layout and viewType is ignored; attachToParent is false because
     * RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val allCategoriesRowBinding = AllcategoriesRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ChildViewHolder(allCategoriesRowBinding)
    }

    override fun getItemCount(): Int {
        return feedCategories.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ChildViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as ChildViewHolder).bind(feedCategories[position])
    }

    inner class ChildViewHolder(private val allCategoriesRowBinding: AllcategoriesRowBinding) :
        RecyclerView.ViewHolder(
            allCategoriesRowBinding.root
        ) {
        /**
         * Rebinding a recycled holder replaces its click listener, so each tap acts on the
         * category bound last.
         */
        fun bind(feedCategoryData: CategoryInfo) {

            allCategoriesRowBinding.allCategoriesTitle.text = feedCategoryData.title

            // An empty image field loads the bundled no_img drawable instead of a URL, with the
            // same primary-colour placeholder and 20 px rounded corners as the network case.
            if (feedCategoryData.image.isEmpty()) {
                Glide.with(mContext).load(R.drawable.no_img)
                    .placeholder(
                        ColorDrawable(Color.parseColor(ColorHelper.primaryColor))
                    )
                    .transform(RoundedCorners(20))
                    .into(allCategoriesRowBinding.allCategoriesImage)
            } else {
                Glide.with(mContext).load("https:" + feedCategoryData.image)
                    .placeholder(
                        ColorDrawable(Color.parseColor(ColorHelper.primaryColor))
                    )
                    .transform(RoundedCorners(20))
                    .into(allCategoriesRowBinding.allCategoriesImage)
            }

            allCategoriesRowBinding.allCategoriesCardView.setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(view: View?) {
                    // With no subcategories at all, the articles screen gets every article in
                    // sortingArticlesList, and none of them is filtered by this category.
                    if (subCategoriesList.size == 0) {

                        // sortBy reorders the shared list in place and is stable, so sortOrder
                        // values 3, 1, 2 become 1, 2, 3 for this tap and for later ones. Lists of
                        // 0 or 1 items are left alone.
                        if (sortingArticlesList.size > 1)
                            sortingArticlesList.sortBy { it.sortOrder }

                        val articleList = ArrayList<Any>()
                        for (i in sortingArticlesList.indices)
                            // Each SortOrder is unwrapped to its anyObject payload. Keeping the
                            // ArrayList type lets putExtra take it as a Serializable.
                            articleList.add(sortingArticlesList.get(i).anyObject)

                        val intent =
                            Intent(mContext, NewsCategoryArticlesActivity::class.java).apply {
                                // This extra is set only on the NewsCategoryArticlesActivity
                                // launches, not on the subcategory screen.
                                putExtra("screenType","newsFeedHome")
                                putExtra(
                                    "feedCategoryImage",
                                    feedCategoryData.image
                                )
                                putExtra(
                                    "feedCategoryTitle",
                                    feedCategoryData.title
                                )
                                putExtra(
                                    "feedCategoryDescription",
                                    feedCategoryData.description
                                )
                                putExtra(
                                    "feedCategoryEntryID",
                                    feedCategoryData.entryID
                                )
                                putExtra("categoryArticlesList", articleList)

                            }.also { mContext.startActivity(it) }

                        // This call follows startActivity so that the custom enter and exit
                        // animations apply to this launch.
                        mContext.overridePendingTransition(
                            R.anim.activity_in, R.anim.activity_out
                        )
                    } else {
                        // This local shadows the adapter property of the same name. It keeps the
                        // subcategories whose categoryID equals this category's entryID, so with
                        // entryID 7 only entries with categoryID 7 remain.
                        val subCategoriesList: List<SubCategoryInfo> = subCategoriesList.filter {
                            it.categoryID == feedCategoryData.entryID
                        }

                        // The filtered List is copied into an ArrayList so it can be passed as a
                        // Serializable extra.
                        val subCategoriesFilteredList = ArrayList<SubCategoryInfo>()
                        subCategoriesFilteredList.addAll(subCategoriesList)

                        // When no subcategory matches this category, the code takes the same path
                        // as the empty-subcategory case above and sends the sorted, unfiltered
                        // article list.
                        if (subCategoriesFilteredList.isEmpty()) {
                            if (sortingArticlesList.size > 1)
                                sortingArticlesList.sortBy { it.sortOrder }

                            val articleList = ArrayList<Any>()
                            for (i in sortingArticlesList.indices)
                                articleList.add(sortingArticlesList.get(i).anyObject)

                            val intent =
                                Intent(mContext, NewsCategoryArticlesActivity::class.java).apply {
                                    putExtra("screenType","newsFeedHome")
                                    putExtra(
                                        "feedCategoryImage",
                                        feedCategoryData.image
                                    )
                                    putExtra(
                                        "feedCategoryTitle",
                                        feedCategoryData.title
                                    )
                                    putExtra(
                                        "feedCategoryDescription",
                                        feedCategoryData.description
                                    )
                                    putExtra(
                                        "feedCategoryEntryID",
                                        feedCategoryData.entryID
                                    )
                                    putExtra("categoryArticlesList", articleList)
                                }.also { mContext.startActivity(it) }

                            mContext.overridePendingTransition(
                                R.anim.activity_in, R.anim.activity_out
                            )
                        } else {
                            // categoryArticlesList gets the filtered articles, and articleList
                            // holds the unwrapped payloads before filtering.
                            val categoryArticlesList = ArrayList<Any>()

                            val articleList = ArrayList<Any>()

                            // This path does not sort, so the order follows sortingArticlesList as
                            // it stands, which may already be sorted by an earlier tap on another
                            // row.
                            for (i in sortingArticlesList.indices)
                                articleList.add(sortingArticlesList.get(i).anyObject)

                            if (articleList.isNotEmpty()) {
                                for (anyObject in articleList) {
                                    // Only ArticleType1Info, ArticleType2Info and ArticleType3Info
                                    // payloads whose categoryID equals entryID are kept, and any
                                    // other payload type is dropped. For entryID 7, a type-2
                                    // article with categoryID 7 is kept and a type-1 article with
                                    // categoryID 4 is not.
                                    when (anyObject) {
                                        is ArticleType1Info -> {
                                            if (anyObject.categoryID == feedCategoryData.entryID) {
                                                categoryArticlesList.add(anyObject)

                                            }
                                        }
                                        is ArticleType2Info -> {
                                            if (anyObject.categoryID == feedCategoryData.entryID) {
                                                categoryArticlesList.add(anyObject)
                                            }
                                        }
                                        is ArticleType3Info -> {
                                            if (anyObject.categoryID == feedCategoryData.entryID) {
                                                categoryArticlesList.add(anyObject)
                                            }
                                        }
                                    }
                                }
                            }

                            // Unlike the other two launches, this intent sends no screenType
                            // extra. It adds the subcategory list to the same category fields.
                            Intent(mContext, NewsCategoryViewActivity::class.java).apply {
                                putExtra(
                                    "feedCategoryImage",
                                    feedCategoryData.image
                                )
                                putExtra(
                                    "feedCategoryTitle",
                                    feedCategoryData.title
                                )
                                putExtra(
                                    "feedCategoryDescription",
                                    feedCategoryData.description
                                )
                                putExtra(
                                    "feedCategoryEntryID",
                                    feedCategoryData.entryID
                                )
                                putExtra("categoryArticlesList", categoryArticlesList)
                                // Only the subcategories of this category are passed, not the
                                // whole subCategoriesList.
                                putExtra("subCategoriesList", subCategoriesFilteredList)
                            }.also { mContext.startActivity(it) }

                            // The same transition pair as the other branches keeps the animation
                            // the same whichever screen opens.
                            mContext.overridePendingTransition(
                                R.anim.activity_in,
                                R.anim.activity_out
                            )
                        }
                    }
                }
            })
        }


    }
}
