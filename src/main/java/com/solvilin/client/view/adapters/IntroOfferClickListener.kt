/*
 * Only the offer's packageID is passed to the detail screen, under the "packageID" key, and the
 * launch goes through the adapter's mContext.
 */
package com.solvilin.client.view.adapters

import android.content.Intent
import android.view.View
import com.solvilin.client.R
import com.solvilin.client.data.response.BuyPackagesInfo
import com.solvilin.client.view.activity.BuyPackageDetailActivity

// Opens the package detail screen for the tapped intro offer
internal class IntroOfferClickListener(
        private val adapter: BuyPkgIntroOfferAdapter,
        private val introOfferData: BuyPackagesInfo) : View.OnClickListener {

    override fun onClick(view: View) {
        val intent = Intent(adapter.mContext, BuyPackageDetailActivity::class.java)
        intent.putExtra("packageID", introOfferData.packageID)
        adapter.mContext.startActivity(intent)
        // Calling overridePendingTransition on mContext requires it to be an Activity, and the
        // call applies the forward slide.
        adapter.mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }
}
