/*
 * Shows a scrolling list of news categories built from data passed in the launching intent.
 * onCreate inflates the layout, then setupIntent fills the category, subcategory and sort-order
 * lists before setupUI hands them to the adapter. That order matters, because the lateinit lists
 * must exist before the adapter is built. Leaving through the toolbar home button or back finishes
 * with a reverse transition animation.
 */
package com.solvilin.client.view.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.R
import com.solvilin.client.data.response.CategoryInfo
import com.solvilin.client.data.response.SortOrder
import com.solvilin.client.data.response.SubCategoryInfo
import com.solvilin.client.databinding.ActivityAllcategoriesBinding
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.view.adapters.NewsCategoryListAdapter

class NewsCategoryListActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAllcategoriesBinding
    private lateinit var allCategoriesAdapter: NewsCategoryListAdapter
    /**
     * Category rows for the list; stays empty when the "feedCategories" extra is absent.
     */
    private lateinit var allCategoriesList: ArrayList<CategoryInfo>
    private lateinit var sortingArticleList: ArrayList<SortOrder>
    private lateinit var subCategoriesList: ArrayList<SubCategoryInfo>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllcategoriesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupIntent()
        setupUI()
    }

    private fun setupIntent() {
        // Start with empty lists so setupUI can still build the adapter when any extra is missing.
        allCategoriesList = arrayListOf()
        sortingArticleList = arrayListOf()
        subCategoriesList = arrayListOf()
        intent.getStringExtra("feedCategories")?.let {
            // The TypeToken keeps the generic element type, which Gson needs to build CategoryInfo
            // objects rather than plain maps.
            val type = object : TypeToken<ArrayList<CategoryInfo>>() {}.type
            allCategoriesList = Gson().fromJson(it, type)
        }
        intent.getStringExtra("subCategoriesList")?.let {
            val type = object : TypeToken<ArrayList<SubCategoryInfo>>() {}.type
            subCategoriesList = Gson().fromJson(it, type)
        }
        // Sort orders arrive as a Serializable extra rather than JSON, and are cast straight to
        // the list type.
        intent.getSerializableExtra("categoryArticlesList")?.let {
            sortingArticleList = it as ArrayList<SortOrder>
        }
    }

    private fun setupUI() {
        statusBarColor(this, window)
        // Clears the built-in toolbar title so only the custom title view shows the heading.
        binding.toolbar.title = ""
        binding.toolBarTitle.text = resources.getString(R.string.categoriesTitle)
        setSupportActionBar(binding.toolbar)
        binding.recyclerViewAllCategories.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewAllCategories.itemAnimator = DefaultItemAnimator()
        // The adapter receives the same list instances that setupIntent filled.
        allCategoriesAdapter = NewsCategoryListAdapter(this, allCategoriesList, subCategoriesList, sortingArticleList)
        binding.recyclerViewAllCategories.adapter = allCategoriesAdapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow leaves the screen the same way as the back button.
            android.R.id.home -> backPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    fun backPressed() {
        finish()
        // Called after finish so the back-in and back-out animations replace the default exit
        // transition.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
}
