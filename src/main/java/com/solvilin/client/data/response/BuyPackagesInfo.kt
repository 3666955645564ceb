package com.solvilin.client.data.response

import java.io.Serializable

// A package for sale; type holds the value of a PackageType.
data class BuyPackagesInfo(
    val packageID: String = "",
    val name: String = "",
    val type: String = "",
    val expirationPeriod: String = "",
    val earliestCancel: String = "",
    val billingCycle: String = "",
    val amount: Double = 0.0
) : Serializable
