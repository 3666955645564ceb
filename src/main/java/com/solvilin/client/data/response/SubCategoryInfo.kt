package com.solvilin.client.data.response

import java.io.Serializable

// A subcategory; categoryID is the entryID of its parent CategoryInfo.
data class SubCategoryInfo(
    val categoryID: String = "",
    val title: String = ""
) : Serializable
