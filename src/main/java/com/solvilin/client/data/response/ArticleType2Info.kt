package com.solvilin.client.data.response

import java.io.Serializable

// An article of the news feed; it is not shown where the saved siteName is in excludedLocations.
data class ArticleType2Info(
    val title: String = "",
    val categoryID: String = "",
    val excludedLocations: ArrayList<String>? = null
) : Serializable
