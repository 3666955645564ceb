/*
 * Shows the articles of one news category as a vertical list. onCreate inflates the view binding
 * and runs setupIntent before setupUI, since setupUI reads the lateinit fields that setupIntent
 * assigns. setupIntent reads the site name from preferences and the extras from the launching
 * intent, then filters the passed article list into articleNews by category ID and excluded
 * locations. setupUI builds the header from the title, description and screen type, and hands
 * articleNews to the adapter. Toolbar home and the back key both end in backPressed.
 */
package com.solvilin.client.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.ArticleType1Info
import com.solvilin.client.data.response.ArticleType2Info
import com.solvilin.client.data.response.ArticleType3Info
import com.solvilin.client.databinding.ActivityNewsCategoryArticleBinding
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.adapters.NewsCategoryArticlesAdapter

class NewsCategoryArticlesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNewsCategoryArticleBinding
    /**
     * Assigned only when the intent carries the matching extra; setupUI reads feedScreenType and
     * feedCategoryTitle unconditionally, so the launching intent must supply both.
     */
    private lateinit var feedScreenType: String
    private lateinit var feedCategoryTitle: String
    private lateinit var feedCategoryDescription: String
    /**
     * Holds every article passed in, while articleNews holds only the filtered subset and is the
     * list the adapter shows.
     */
    private lateinit var recentArticleList: ArrayList<Any>
    private lateinit var articleNews: ArrayList<Any>
    private lateinit var categoryViewAdapter: NewsCategoryArticlesAdapter
    /**
     * Compared against each article's excludedLocations to hide articles not meant for this site.
     */
    private var siteName: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsCategoryArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupIntent()
        setupUI()
    }

    private fun setupIntent() {
        val preferences = PreferenceHelper.defaultPrefs(OFSApplication.context)
        siteName = with(PreferenceHelper) { preferences.get<String>("siteName") }
        // Both lists start empty so setupUI has a list to pass even when the extras are missing or
        // filtering keeps nothing.
        recentArticleList = ArrayList()
        articleNews = ArrayList()
        intent.getStringExtra("screenType")?.let { feedScreenType = it }
        intent.getStringExtra("feedCategoryTitle")?.let { feedCategoryTitle = it }
        intent.getStringExtra("feedCategoryDescription")?.let { feedCategoryDescription = it }
        intent.getSerializableExtra("categoryArticlesList")?.let {
            // The cast is unchecked; items that are none of the three article types stay in this
            // list but are never copied into articleNews.
            recentArticleList = it as ArrayList<Any>
        }
        intent.getStringExtra("feedCategoryEntryID")?.let {
            // With no category ID, an empty ID or no articles, articleNews stays empty and the
            // screen shows no rows.
            if (recentArticleList.size > 0 && !TextUtils.isEmpty(it)) {
                // keep articles of this category unless the current site is in their excluded locations
                for (i in recentArticleList.indices) {
                    if (recentArticleList[i] is ArticleType1Info) {
                        val articleInfo = recentArticleList[i] as ArticleType1Info
                        if (it == articleInfo.categoryID) {
                            // The inner it shadows the category ID and stands for one location.
                            // Example: locations ["A","B"] with siteName "B" filter to ["B"], so
                            // the article is dropped; with siteName "C" they filter to [], so it
                            // is kept. A null location list yields null, which also counts as
                            // kept.
                            val siteExclusions = articleInfo.excludedLocations?.filter {
                                it == siteName
                            }
                            if (siteExclusions.isNullOrEmpty()) {
                                articleNews.add(recentArticleList[i])
                            }
                        }
                    } else if (recentArticleList[i] is ArticleType2Info) {
                        val articleInfo = recentArticleList[i] as ArticleType2Info
                        if (it == articleInfo.categoryID) {
                            // Same category and exclusion test as for the first article type.
                            val siteExclusions = articleInfo.excludedLocations?.filter {
                                it == siteName
                            }
                            if (siteExclusions.isNullOrEmpty()) {
                                articleNews.add(recentArticleList[i])
                            }
                        }
                    } else if (recentArticleList[i] is ArticleType3Info) {
                        val articleInfo = recentArticleList[i] as ArticleType3Info
                        if (it == articleInfo.categoryID) {
                            // Same category and exclusion test as for the first article type.
                            val siteExclusions = articleInfo.excludedLocations?.filter {
                                it == siteName
                            }
                            if (siteExclusions.isNullOrEmpty()) {
                                articleNews.add(recentArticleList[i])
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupUI() {
        statusBarColor(this, window)
        binding.toolbar.title = ""
        binding.newsCategoryViewTitle.text = resources.getString(R.string.newsTitle)
        setSupportActionBar(binding.toolbar)
        // Replaces the resource string set above, so the header ends up showing the category
        // title.
        binding.newsCategoryViewTitle.text = feedCategoryTitle
        // The description card appears only on the newsFeedHome screen type and only when the
        // description is non-empty.
        if (feedScreenType == "newsFeedHome") {
            binding.topCardView.visibility = View.VISIBLE
            if (TextUtils.isEmpty(feedCategoryDescription)) {
                binding.topCardView.visibility = View.GONE
            } else {
                binding.topCardView.visibility = View.VISIBLE
                binding.descriptionTextView.text = feedCategoryDescription
            }
        } else {
            binding.topCardView.visibility = View.GONE
        }
        binding.recyclerViewNewsCategoryView.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewNewsCategoryView.itemAnimator = DefaultItemAnimator()
        // The adapter receives articleNews itself, so it shows whatever setupIntent kept.
        categoryViewAdapter = NewsCategoryArticlesAdapter(this, articleNews)
        binding.recyclerViewNewsCategoryView.adapter = categoryViewAdapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            backPressed()
        }
        // Returned for every item, including home after backPressed has run.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling so the back transition animations are applied.
        backPressed()
    }

    fun backPressed() {
        finish()
        // Called right after finish so the exit uses the back animations instead of the default
        // transition.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
}
