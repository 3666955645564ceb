/*
 * Binds each banner's title into a simple_list_item_1 row and gives that row a
 * BuyPackagesBannerClickListener built from the holder and the banner now bound to it.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.data.response.BuyPackagesInfo
import com.solvilin.client.data.response.PackageBannerInfo

/**
 * Shows one row per banner with its title. A tap follows the banner's link through
 * BuyPackagesBannerClickListener, to a package of `buyPackagesList` where the link names one.
 */
class BuyPackagesBannerAdapter(
    internal val mContext: Activity,
    private var packageBanners: ArrayList<PackageBannerInfo>,
    internal var buyPackagesList: ArrayList<BuyPackagesInfo>
) : RecyclerView.Adapter<BuyPackagesBannerAdapter.ChildViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(android.R.layout.simple_list_item_1, parent, false)
        return ChildViewHolder(view, this)
    }

    override fun getItemCount(): Int {
        return packageBanners.size
    }

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
        val packageBannerInfo = packageBanners[position]
        holder.bannerTitle.text = packageBannerInfo.title
        // A new listener on every bind replaces the one a recycled row carried, so a tap always
        // acts on the banner currently shown in that row.
        holder.itemView.setOnClickListener(BuyPackagesBannerClickListener(holder, packageBannerInfo))
    }

    /**
     * Carries the adapter, and with it mContext and buyPackagesList, to whatever is given the
     * holder, such as the click listener.
     */
    class ChildViewHolder(view: View, val adapter: BuyPackagesBannerAdapter) :
        RecyclerView.ViewHolder(view) {
        val bannerTitle: TextView = view.findViewById(android.R.id.text1)
    }
}
