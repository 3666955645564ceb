/*
 * Shows one titled section of purchasable packages inside a sectioned RecyclerView. The section
 * library asks for the item count, then creates and binds a header holder and one item holder per
 * list position. Binding a row fills in name and price, and then either expiry text or
 * earliest-cancel and billing-cycle text, chosen by the package type. Tapping a row opens
 * BuyPackageDetailActivity for that package's ID. The header shows the section string on a
 * background in the primary colour.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvilin.client.R
import com.solvilin.client.data.response.BuyPackagesInfo
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.getPriceText
import com.solvilin.client.extensions.setRectangleContainedDrawable
import com.solvilin.client.view.activity.BuyPackageDetailActivity

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection

/**
 * The header text comes from section, and buyPackagesList is read by position; both layout
 * resources are fixed in the section parameters.
 */
class BuyPackagesAdapter(
    private val mContext: Activity,
    internal val section: String,
    private var buyPackagesList: ArrayList<BuyPackagesInfo>
) : StatelessSection(
    SectionParameters.builder().itemResourceId(R.layout.buypackages_list_child)
        .headerResourceId(R.layout.buypackages_section).build()
) {

    /**
     * The section shows exactly one row per list entry, so every position given to
     * onBindItemViewHolder is a valid index into buyPackagesList.
     */
    override fun getContentItemsTotal(): Int {
        return buyPackagesList.size
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ItemViewHolder(view)
    }

    override fun onBindItemViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // This cast holds only because getItemViewHolder always returns an ItemViewHolder for this
        // section.
        val itemHolder = holder as ItemViewHolder

        val buyPackagesData = buyPackagesList[position]
        // The price colour is set before the type check, so every row gets it whatever its type.
        itemHolder.packageAmount.setTextColor(Color.parseColor(ColorHelper.getSecondaryColor()))

        if (buyPackagesData.type == PackageType.SessionPackage.value) {
            itemHolder.packageName.text = buyPackagesData.name
            // INVISIBLE rather than GONE keeps the label's space, so rows line up whether or not
            // they have an expiry.
            if (buyPackagesData.expirationPeriod.isEmpty()) {
                itemHolder.packageEarliestCancel.text = ""
                itemHolder.packageEarliestCancel.visibility = View.INVISIBLE
            } else {
                itemHolder.packageEarliestCancel.visibility = View.VISIBLE
                itemHolder.packageEarliestCancel.text = buyPackagesData.expirationPeriod
            }
            // Session packages have no billing cycle, so that label is hidden but still takes up
            // its space.
            itemHolder.packageBillingCycle.visibility = View.INVISIBLE
            itemHolder.packageAmount.text = buyPackagesData.amount.getPriceText()
        } else if (buyPackagesData.type == PackageType.Membership.value) {
            itemHolder.packageName.text = buyPackagesData.name
            if (buyPackagesData.earliestCancel.isEmpty()) {
                itemHolder.packageEarliestCancel.visibility = View.INVISIBLE
            } else {
                itemHolder.packageEarliestCancel.visibility = View.VISIBLE
                itemHolder.packageEarliestCancel.text = buyPackagesData.earliestCancel
            }

            itemHolder.packageBillingCycle.visibility = View.VISIBLE
            // Builds the text from the labelEvery resource, a single space and the billingCycle
            // value.
            itemHolder.packageBillingCycle.text =
                mContext.resources.getString(R.string.labelEvery) + " " + buyPackagesData.billingCycle
            itemHolder.packageAmount.text = buyPackagesData.amount.getPriceText()
        }

        // The listener captures the package bound at this position, and each rebind replaces it,
        // so a recycled row always opens the package it currently shows.
        itemHolder.buyPackageMainLayout.setOnClickListener {
            val intent = Intent(mContext, BuyPackageDetailActivity::class.java)
            intent.putExtra("packageID", buyPackagesData.packageID)
            mContext.startActivity(intent)
            // Called right after startActivity so that the custom enter and exit animations
            // replace the default transition.
            mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        // The holder parameter is nullable, so a null header is skipped rather than cast and used.
        val headerHolder = holder as HeaderViewHolder?

        if (headerHolder != null) {
            headerHolder.sectionLayout.setRectangleContainedDrawable(
                Color.parseColor(ColorHelper.getPrimaryColor()),
                8f
            )
            headerHolder.sectionTextView.text = section
        }
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val sectionLayout: RelativeLayout
        val sectionTextView: TextView

        init {
            // The views are looked up once when the holder is created, so binding only sets their
            // values.
            sectionLayout = view.findViewById(R.id.sectionLayout)
            sectionTextView = view.findViewById(R.id.sectionTextView)
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each field is resolved once per holder; the layout must contain every one of these IDs.
         */
        val buyPackageMainLayout: RelativeLayout = itemView.findViewById(R.id.buyPackageMainLayout)
        val packageName: TextView = itemView.findViewById(R.id.packageName)
        val packageEarliestCancel: TextView = itemView.findViewById(R.id.packageEarliestCancel)
        val packageAmount: TextView = itemView.findViewById(R.id.packageAmount)
        val packageBillingCycle: TextView = itemView.findViewById(R.id.packageBillingCycle)
    }

    companion object {
        const val TAG = "BuyPackagesAdapter"
    }
}
