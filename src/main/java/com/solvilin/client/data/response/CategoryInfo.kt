package com.solvilin.client.data.response

import java.io.Serializable

// A category of the news feed.
data class CategoryInfo(
    val entryID: String = "",
    val title: String = "",
    val description: String = "",
    val image: String = "",
    val sortOrder: Int = 0
) : Serializable
