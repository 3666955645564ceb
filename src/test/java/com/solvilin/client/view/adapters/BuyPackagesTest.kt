/*
 * Puts each packages adapter into a RecyclerView inside a bare AppCompatActivity, lays it out,
 * taps rows and checks the intent a tap starts. show idles the main looper after setting the
 * adapter so the rows exist as children; startedPackageID asserts the started screen is
 * BuyPackageDetailActivity and returns its packageID extra. JUnit builds a new instance, and so a
 * new activity, for each test.
 */
package com.solvilin.client.view.adapters

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.data.response.BuyPackagesInfo
import com.solvilin.client.data.response.PackageBannerInfo
import com.solvilin.client.view.activity.BuyPackageDetailActivity
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BuyPackagesTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
    /**
     * Named arguments leave expirationPeriod, earliestCancel and billingCycle empty; membership
     * fills earliestCancel and billingCycle while expirationPeriod stays empty.
     */
    private val sessions = BuyPackagesInfo("p1", "Ten sessions", PackageType.SessionPackage.value, amount = 25.0)
    private val membership = BuyPackagesInfo("p2", "Gold", PackageType.Membership.value, "", "Cancel after 3 months", "month", 49.5)

    private fun show(adapter: RecyclerView.Adapter<*>) = RecyclerView(activity).also {
        it.layoutManager = LinearLayoutManager(activity)
        it.adapter = adapter
        activity.setContentView(it)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun startedPackageID(): String? {
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BuyPackageDetailActivity::class.java.name, started.component!!.className)
        return started.getStringExtra("packageID")
    }

    @Test
    fun sectionShowsItsPackagesAndATapOpensThePackageDetail() {
        val sectioned = SectionedRecyclerViewAdapter()
        sectioned.addSection(BuyPackagesAdapter(activity, "Plans", arrayListOf(sessions, membership)))
        val list = show(sectioned)

        // Child 0 is the section header; the packages follow as children 1 and 2.
        assertEquals("Plans", list.getChildAt(0).findViewById<TextView>(R.id.sectionTextView).text)
        val sessionRow = list.getChildAt(1)
        assertEquals("Ten sessions", sessionRow.findViewById<TextView>(R.id.packageName).text)
        assertEquals("$25.00", sessionRow.findViewById<TextView>(R.id.packageAmount).text)
        // A session package hides earliest-cancel and billing-cycle as INVISIBLE, which keeps
        // their space, while a membership shows them, with billingCycle "month" read as "Every
        // month".
        assertEquals(View.INVISIBLE, sessionRow.findViewById<View>(R.id.packageEarliestCancel).visibility)
        assertEquals(View.INVISIBLE, sessionRow.findViewById<View>(R.id.packageBillingCycle).visibility)
        val membershipRow = list.getChildAt(2)
        assertEquals("Cancel after 3 months", membershipRow.findViewById<TextView>(R.id.packageEarliestCancel).text)
        assertEquals("Every month", membershipRow.findViewById<TextView>(R.id.packageBillingCycle).text)

        membershipRow.performClick()
        // The detail screen is built from a new intent carrying the tapped packageID and must show
        // it as its toolbar title.
        val detail = Robolectric.buildActivity(
            BuyPackageDetailActivity::class.java,
            Intent(activity, BuyPackageDetailActivity::class.java).putExtra("packageID", startedPackageID())
        ).setup().get()
        assertEquals("p2", detail.findViewById<TextView>(R.id.toolBarTitle).text)
    }

    @Test
    fun bannerOpensTheLinkedPackageOrElseTheLink() {
        val banners = arrayListOf(
            PackageBannerInfo("Gold offer", "https://shop.test/packages/p2"),
            PackageBannerInfo("Our blog", "https://shop.test/blog/spring")
        )
        val list = show(BuyPackagesBannerAdapter(activity, banners, arrayListOf(sessions, membership)))
        // The first link's last path segment is p2, which matches membership, so the detail screen
        // starts.
        list.getChildAt(0).performClick()
        assertEquals("p2", startedPackageID())

        // The second link ends in "spring", which no package has, so the link itself opens in a
        // chooser titled with the banner's title.
        list.getChildAt(1).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Our blog", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://shop.test/blog/spring", view.dataString)
    }

    @Test
    fun introOfferTapOpensItsPackageDetail() {
        val list = show(BuyPkgIntroOfferAdapter(activity, arrayListOf(sessions)))
        list.getChildAt(0).performClick()
        // sessions is the only offer, so row 0 must start the detail of p1.
        assertEquals("p1", startedPackageID())
    }
}
