/*
 * Binds a list of news categories into cards, one card per category, showing each category's
 * title, description and cover image. Each time a row is bound, the category list is first sorted
 * in place by sortOrder, so an adapter position always refers to the sorted order. A click on a
 * card opens one of two screens. If the category has no matching subcategories, it opens the
 * article list screen with every article from sortingArticlesList. If it has subcategories, it
 * opens the category view with those subcategories and only the articles filed under this
 * category.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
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
import com.solvilin.client.databinding.CategoryBlockRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.view.activity.NewsCategoryArticlesActivity
import com.solvilin.client.view.activity.NewsCategoryViewActivity

/**
 * All three lists are held by reference and sorted in place here, so the caller's lists change
 * order too.
 */
class NewsCategoriesBlockAdapter(
    private val mContext: Activity,
    private var feedCategories: ArrayList<CategoryInfo>,
    private var subCategories: ArrayList<SubCategoryInfo>,
    private var sortingArticlesList: ArrayList<SortOrder>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "CategoriesBlockAdapter"
    }

    /**
     * Every row uses the same layout and the same holder type, so viewType is never used.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val categoryBlockRowBinding =
            CategoryBlockRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChildViewHolder(categoryBlockRowBinding)
    }

    /**
     * The row count comes only from feedCategories; the subcategory and article lists do not
     * change how many cards are shown.
     */
    override fun getItemCount(): Int {
        return feedCategories.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The list is sorted before it is indexed, so positions follow sortOrder rather than
        // insertion order. For example, sortOrders [3,1,2] become [1,2,3], and position 0 shows
        // the category whose sortOrder is 1. The sort runs again on every bind.
        if (feedCategories.size > 1) {
            feedCategories.sortWith(compareBy { it.sortOrder })
        }
        (holder as ChildViewHolder).bind(feedCategories[position])
    }

    inner class ChildViewHolder(private val categoryBlockRowBinding: CategoryBlockRowBinding) :
        RecyclerView.ViewHolder(categoryBlockRowBinding.root) {
        /**
         * Fills one card from a category and sets up its click handling, which reads the adapter's
         * shared subcategory and article lists when the click happens.
         */
        fun bind(feedCategoryData: CategoryInfo) {
            // TextUtils.isEmpty is true for both null and an empty string, so a missing title
            // shows as blank text.
            if (TextUtils.isEmpty(feedCategoryData.title)) {
                categoryBlockRowBinding.newsFeedTitle.text = ""
            } else {
                categoryBlockRowBinding.newsFeedTitle.text = feedCategoryData.title
            }
            if (TextUtils.isEmpty(feedCategoryData.description)) {
                categoryBlockRowBinding.newsFeedDescription.text = ""
            } else {
                categoryBlockRowBinding.newsFeedDescription.text =
                    feedCategoryData.description
            }

            // An empty image field shows the bundled fallback drawable instead of making a network
            // request. Color.parseColor throws if ColorHelper.primaryColor is not a valid colour
            // string.
            if (feedCategoryData.image.isEmpty()) {
                Glide.with(mContext)
                    .load(R.drawable.no_img)
                    .placeholder(
                        ColorDrawable(
                            Color.parseColor(
                                ColorHelper.primaryColor
                            )
                        )
                    )
                    .transform(RoundedCorners(20))
                    .into(categoryBlockRowBinding.newsCover)
            } else {
                Glide.with(mContext)
                    .load("https:" + feedCategoryData.image)
                    .placeholder(
                        ColorDrawable(
                            Color.parseColor(
                                ColorHelper.primaryColor
                            )
                        )
                    )
                    .transform(RoundedCorners(20))
                    .into(categoryBlockRowBinding.newsCover)
            }
            // The choice of screen is made when the card is clicked, so it uses the lists as they
            // are at that moment.
            categoryBlockRowBinding.cardView.setOnClickListener {
                if (subCategories.size == 0) {
                    // Sorts the shared article list in place by sortOrder before the wrapped
                    // objects are taken out, so the next screen gets them in that order.
                    sortingArticlesList.sortBy { element -> element.sortOrder }
                    // Each SortOrder wraps one article in anyObject. In this branch the whole list
                    // is sent, with no filter by category.
                    val articleList = ArrayList(sortingArticlesList.map { it.anyObject })
                    val intent = Intent(mContext, NewsCategoryArticlesActivity::class.java)
                    intent.putExtra("screenType", "newsFeedHome")
                    intent.putExtra("feedCategoryImage", feedCategoryData.image)
                    intent.putExtra("feedCategoryTitle", feedCategoryData.title)
                    intent.putExtra(
                        "feedCategoryDescription",
                        feedCategoryData.description
                    )
                    intent.putExtra(
                        "feedCategoryEntryID",
                        feedCategoryData.entryID
                    )
                    intent.putExtra("categoryArticlesList", articleList)
                    mContext.startActivity(intent)
                    // The transition is set after startActivity so that it applies to this screen
                    // change.
                    mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                } else {
                    // Keeps only the subcategories whose categoryID equals this category's
                    // entryID. Other categories' subcategories do not count.
                    val childCategoriesList: ArrayList<SubCategoryInfo> =
                        ArrayList(subCategories.filter { it.categoryID == feedCategoryData.entryID })
                    // If no subcategory belongs to this category, it behaves exactly like the
                    // branch with no subcategories at all.
                    if (childCategoriesList.isEmpty()) {
                        sortingArticlesList.sortBy { element -> element.sortOrder }
                        val articleList = ArrayList(sortingArticlesList.map { it.anyObject })
                        val intent = Intent(mContext, NewsCategoryArticlesActivity::class.java)
                        intent.putExtra("screenType", "newsFeedHome")
                        intent.putExtra("feedCategoryImage", feedCategoryData.image)
                        intent.putExtra("feedCategoryTitle", feedCategoryData.title)
                        intent.putExtra(
                            "feedCategoryDescription",
                            feedCategoryData.description
                        )
                        intent.putExtra(
                            "feedCategoryEntryID",
                            feedCategoryData.entryID
                        )
                        intent.putExtra("categoryArticlesList", articleList)
                        mContext.startActivity(intent)
                        mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                    } else {
                        val parentCategoryAllArticles: ArrayList<Any> = ArrayList()
                        // No sort is done here, so the articles keep whatever order
                        // sortingArticlesList has at the time of the click. That may be the sorted
                        // order left by an earlier click.
                        val articleList = ArrayList(sortingArticlesList.map { it.anyObject })
                        // Only the three known article types are checked. An article is kept only
                        // if its categoryID equals this category's entryID, and objects of any
                        // other type are dropped.
                        articleList.forEach { articlesListData ->
                            if (articlesListData is ArticleType1Info) {
                                if (articlesListData.categoryID == feedCategoryData.entryID) {
                                    parentCategoryAllArticles.add(articlesListData)
                                }
                            } else if (articlesListData is ArticleType2Info) {
                                if (articlesListData.categoryID == feedCategoryData.entryID) {
                                    parentCategoryAllArticles.add(articlesListData)
                                }
                            } else if (articlesListData is ArticleType3Info) {
                                if (articlesListData.categoryID == feedCategoryData.entryID) {
                                    parentCategoryAllArticles.add(articlesListData)
                                }
                            }
                        }
                        val intent = Intent(mContext, NewsCategoryViewActivity::class.java)
                        intent.putExtra("feedCategoryImage", feedCategoryData.image)
                        intent.putExtra("feedCategoryTitle", feedCategoryData.title)
                        intent.putExtra(
                            "feedCategoryDescription",
                            feedCategoryData.description
                        )
                        intent.putExtra(
                            "feedCategoryEntryID",
                            feedCategoryData.entryID
                        )
                        intent.putExtra(
                            "categoryArticlesList",
                            parentCategoryAllArticles
                        )
                        // Only this branch sends a subcategory list, and it goes to the category
                        // view screen rather than the article list screen.
                        intent.putExtra("subCategoriesList", childCategoriesList)
                        mContext.startActivity(intent)
                        mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                    }
                }
            }
        }
    }
}
