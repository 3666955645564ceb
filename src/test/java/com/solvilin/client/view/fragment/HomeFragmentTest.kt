/*
 * Checks in Robolectric that HomeFragment, once hidden and shown again, lists the categories of
 * the view model it now holds, in ascending sortOrder. It also checks that tapping a row opens one
 * of two category screens, depending on whether that category has subcategories.
 */
package com.solvilin.client.view.fragment

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.data.response.ArticleType1Info
import com.solvilin.client.data.response.CategoryInfo
import com.solvilin.client.data.response.SortOrder
import com.solvilin.client.data.response.SubCategoryInfo
import com.solvilin.client.rowTexts
import com.solvilin.client.view.activity.NewsCategoryArticlesActivity
import com.solvilin.client.view.activity.NewsCategoryViewActivity
import com.solvilin.client.viewmodel.home.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @Test
    fun shownAgainItShowsItsCurrentFeedAsBlocksInSortOrder() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
        val fragment = HomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The view model is swapped in after the fragment is attached, so the rows asserted below
        // depend on the fragment reading it again when shown.
        fragment.viewModel = HomeViewModel().apply {
            // Sports has sortOrder 2 and Music 1, so Music is expected at row 0 even though it was
            // added second.
            feedCategories = arrayListOf(CategoryInfo("c1", "Sports", sortOrder = 2), CategoryInfo("c2", "Music", sortOrder = 1))
            subCategories = arrayListOf(SubCategoryInfo("c1", "Football"))
            sortingArticlesList = arrayListOf(SortOrder(1, ArticleType1Info("Match", "c1")))
        }
        // Hiding and then showing, each committed at once, is the step this test expects to
        // rebuild the list.
        activity.supportFragmentManager.beginTransaction().hide(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().show(fragment).commitNow()

        val blocks = activity.findViewById<RecyclerView>(R.id.recyclerViewNewsFeed)
        assertEquals(listOf("Music", "Sports"), rowTexts(blocks, R.id.newsFeedTitle))
        // Row 1 is Sports (c1), which has the Football subcategory, so it should open the view
        // screen with the title and subcategory list as extras.
        blocks.getChildAt(1).performClick()
        // The shadow hands back started intents one at a time in start order, so each read matches
        // the click just before it.
        val withSubcategory = shadowOf(activity).nextStartedActivity
        assertEquals(NewsCategoryViewActivity::class.java.name, withSubcategory.component!!.className)
        assertEquals("Sports", withSubcategory.getStringExtra("feedCategoryTitle"))
        assertEquals(arrayListOf(SubCategoryInfo("c1", "Football")), withSubcategory.getSerializableExtra("subCategoriesList"))
        // Row 0 is Music (c2), which has no subcategory, so it opens the articles screen instead.
        blocks.getChildAt(0).performClick()
        val withoutSubcategory = shadowOf(activity).nextStartedActivity
        assertEquals(NewsCategoryArticlesActivity::class.java.name, withoutSubcategory.component!!.className)
        assertEquals("newsFeedHome", withoutSubcategory.getStringExtra("screenType"))
    }
}
