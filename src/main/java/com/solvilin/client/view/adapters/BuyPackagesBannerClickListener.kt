/*
 * Handles a tap on a package banner by passing the banner's link and title, with the owning banner
 * adapter's package list and context, to DeepLinkManager.handlePackageDeepLink.
 */
package com.solvilin.client.view.adapters

import android.view.View

import com.solvilin.client.data.response.PackageBannerInfo
import com.solvilin.client.onesignal.DeepLinkManager

internal class BuyPackagesBannerClickListener(
    private val holder: BuyPackagesBannerAdapter.ChildViewHolder,
    private val packageBannerInfo: PackageBannerInfo
) : View.OnClickListener {

    override fun onClick(v: View) {
        DeepLinkManager.handlePackageDeepLink(
            packageBannerInfo.bannerLink,
            holder.adapter.buyPackagesList,
            holder.adapter.mContext,
            packageBannerInfo.title
        )
    }
}
