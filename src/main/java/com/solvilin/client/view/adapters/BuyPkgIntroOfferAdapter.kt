/*
 * Turns each BuyPackagesInfo of introOffers into a buypackages_list_child row showing its name and
 * price, with the price in the secondary colour, and binds a tap handler per row; a tap opens
 * BuyPackageDetailActivity with the offer's packageID, as BuyPackagesTest checks.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.data.response.BuyPackagesInfo
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.getPriceText

/**
 * Shows one row per intro offer with its name and price; a tap opens the offer's package through
 * IntroOfferClickListener.
 */
class BuyPkgIntroOfferAdapter(
    internal val mContext: Activity,
    private var introOffers: ArrayList<BuyPackagesInfo>
) : RecyclerView.Adapter<BuyPkgIntroOfferAdapter.ChildViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.buypackages_list_child, parent, false)
        return ChildViewHolder(view)
    }

    override fun getItemCount(): Int {
        return introOffers.size
    }

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
        val introOfferData = introOffers[position]
        holder.packageName.text = introOfferData.name
        // Set on every bind so a recycled row always shows the secondary colour.
        holder.packageAmount.setTextColor(Color.parseColor(ColorHelper.getSecondaryColor()))
        // Formatted with two decimals and a dollar sign, e.g. 25.0 becomes "$25.00".
        holder.packageAmount.text = introOfferData.amount.getPriceText()
        // Replaced on each bind so the listener refers to the offer now in this row.
        holder.itemView.setOnClickListener(IntroOfferClickListener(this, introOfferData))
    }

    class ChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val packageName: TextView = itemView.findViewById(R.id.packageName)
        val packageAmount: TextView = itemView.findViewById(R.id.packageAmount)
    }
}
