package com.solvilin.client.viewmodel.home

import androidx.lifecycle.ViewModel
import com.solvilin.client.data.response.CategoryInfo
import com.solvilin.client.data.response.SortOrder
import com.solvilin.client.data.response.SubCategoryInfo

// The home news feed: its categories, their subcategories and its articles in feed order.
class HomeViewModel : ViewModel() {
    var feedCategories = ArrayList<CategoryInfo>()
    var subCategories = ArrayList<SubCategoryInfo>()
    var sortingArticlesList = ArrayList<SortOrder>()
}
