package com.solvilin.client.data.response

import java.io.Serializable

// A banner of the buy-packages screen; bannerLink ends with the ID of the package it shows.
data class PackageBannerInfo(
    val title: String = "",
    val bannerLink: String = ""
) : Serializable
