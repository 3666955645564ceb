package com.solvilin.client.onesignal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.solvilin.client.R
import com.solvilin.client.data.response.BuyPackagesInfo
import com.solvilin.client.view.activity.BuyPackageDetailActivity

object DeepLinkManager {

    /**
     * Opens the detail screen of the package of `buyPackagesList` whose packageID is the link's
     * last path segment; a link that names no such package is opened as it is, in a chooser titled
     * `title`.
     */
    fun handlePackageDeepLink(
        link: String,
        buyPackagesList: ArrayList<BuyPackagesInfo>,
        activity: Activity,
        title: String
    ) {
        val uri = Uri.parse(link)
        val packageID = uri.lastPathSegment
        if (buyPackagesList.any { it.packageID == packageID }) {
            val intent = Intent(activity, BuyPackageDetailActivity::class.java)
            intent.putExtra("packageID", packageID)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        } else {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            activity.startActivity(Intent.createChooser(intent, title))
        }
    }
}
