package com.solvilin.client.view.adapters

// The kinds of package, each with the value that BuyPackagesInfo.type holds for it.
enum class PackageType(val value: String) {
    SessionPackage("session"),
    Membership("membership")
}
