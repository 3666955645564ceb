/*
 * Reads the category's texts, article list and subcategory list from the launching intent, then
 * builds the screen from them; setupIntent must run before setupUI, which only reads the fields.
 * Any missing extra leaves its field at the empty default, so the screen still opens with blank
 * texts and empty lists. The articles reach NewsCategoryArticlesAdapter unchanged and in the order
 * given, and the subcategories become plain text rows in subCategoriesLayout.
 */
package com.solvilin.client.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.solvilin.client.R
import com.solvilin.client.data.response.SubCategoryInfo
import com.solvilin.client.databinding.ActivityNewsCategoryArticleBinding
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.view.adapters.NewsCategoryArticlesAdapter

/**
 * A category that has subcategories: its title, image and description, the titles of its
 * subcategories, and its own articles.
 */
class NewsCategoryViewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNewsCategoryArticleBinding
    private var feedCategoryImage = ""
    private var feedCategoryTitle = ""
    private var feedCategoryDescription = ""
    private var categoryArticlesList = ArrayList<Any>()
    private var subCategoriesList = ArrayList<SubCategoryInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsCategoryArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupIntent()
        setupUI()
    }

    private fun setupIntent() {
        intent.getStringExtra("feedCategoryImage")?.let { feedCategoryImage = it }
        intent.getStringExtra("feedCategoryTitle")?.let { feedCategoryTitle = it }
        intent.getStringExtra("feedCategoryDescription")?.let { feedCategoryDescription = it }
        // The cast only checks that the extra is an ArrayList; its elements are not checked here,
        // and the adapter shows an empty title for any element that is not one of the article
        // types.
        intent.getSerializableExtra("categoryArticlesList")?.let {
            categoryArticlesList = it as ArrayList<Any>
        }
        intent.getSerializableExtra("subCategoriesList")?.let {
            subCategoriesList = it as ArrayList<SubCategoryInfo>
        }
    }

    private fun setupUI() {
        statusBarColor(this, window)
        // Blanked before becoming the action bar, so the title appears only in
        // newsCategoryViewTitle.
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        binding.newsCategoryViewTitle.text = feedCategoryTitle
        // Loaded as the category rows load it: the bundled image when there is none.
        binding.categoryImage.visibility = View.VISIBLE
        Glide.with(this)
            .load(if (feedCategoryImage.isEmpty()) R.drawable.no_img else "https:$feedCategoryImage")
            .into(binding.categoryImage)
        binding.descriptionTextView.text = feedCategoryDescription
        for (subCategory in subCategoriesList) {
            // Inflated against subCategoriesLayout for its layout params but not attached, then
            // added below in list order; the cast holds because simple_list_item_1 is a single
            // TextView.
            val subCategoryTitle = layoutInflater.inflate(
                android.R.layout.simple_list_item_1, binding.subCategoriesLayout, false
            ) as TextView
            subCategoryTitle.text = subCategory.title
            binding.subCategoriesLayout.addView(subCategoryTitle)
        }
        binding.recyclerViewNewsCategoryView.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewNewsCategoryView.itemAnimator = DefaultItemAnimator()
        binding.recyclerViewNewsCategoryView.adapter =
            NewsCategoryArticlesAdapter(this, categoryArticlesList)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            backPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    fun backPressed() {
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
}
