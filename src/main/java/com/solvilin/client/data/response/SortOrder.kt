package com.solvilin.client.data.response

import java.io.Serializable

// One article of the feed (an ArticleType1Info, 2 or 3) with its place in the feed's order.
data class SortOrder(
    val sortOrder: Int,
    val anyObject: Any
) : Serializable
