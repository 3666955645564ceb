/*
 * Drives the categories list, the articles screen and the category view through intents under
 * Robolectric and checks what each shows and what a tap starts. listScreen and articlesScreen
 * build a fully set-up activity from fixed extras; a started screen is only recorded by the
 * activity's shadow, so a test reads that intent and, once, starts the next screen from it.
 */
package com.solvilin.client.view.activity

import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.data.response.ArticleType1Info
import com.solvilin.client.data.response.ArticleType2Info
import com.solvilin.client.data.response.ArticleType3Info
import com.solvilin.client.data.response.SortOrder
import com.solvilin.client.data.response.SubCategoryInfo
import com.solvilin.client.rowTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class NewsScreensTest {
    /**
     * Their SortOrder wrappers in listScreen give first 3, second 1 and third 2, so list order and
     * sorted order differ.
     */
    private val first = ArticleType1Info("First", "c1")
    private val second = ArticleType2Info("Second", "c2")
    private val third = ArticleType3Info("Third", "c1")
    /**
     * Sports has sortOrder 2 and Music 1, yet the rows are expected as Sports then Music: the list
     * screen keeps the JSON's order.
     */
    private val feedCategories = """[
        {"entryID": "c1", "title": "Sports", "description": "Games", "image": "", "sortOrder": 2},
        {"entryID": "c2", "title": "Music", "description": "", "image": "", "sortOrder": 1}]"""

    /**
     * subCategories defaults to an empty JSON array, which makes a category tap open the articles
     * screen rather than the category view.
     */
    private fun listScreen(subCategories: String = "[]") = Robolectric.buildActivity(
        NewsCategoryListActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), NewsCategoryListActivity::class.java)
            .putExtra("feedCategories", feedCategories)
            .putExtra("subCategoriesList", subCategories)
            .putExtra("categoryArticlesList", arrayListOf(SortOrder(3, first), SortOrder(1, second), SortOrder(2, third)))
    ).setup().visible().get()

    @Test
    fun listScreenShowsARowPerCategoryAndClosesWithTheBackAnimation() {
        val activity = listScreen()
        assertEquals("Categories", activity.findViewById<TextView>(R.id.toolBarTitle).text)
        val rows = activity.findViewById<RecyclerView>(R.id.recyclerViewAllCategories)
        assertEquals(listOf("Sports", "Music"), rowTexts(rows, R.id.allCategoriesTitle))

        // The home item is what the toolbar's up button sends; it must finish the screen with the
        // back animation.
        activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(activity.isFinishing)
        assertEquals(R.anim.activity_back_in, shadowOf(activity).pendingTransitionEnterAnimationResourceId)
    }

    @Test
    fun tapWithoutSubcategoriesOpensArticlesWithAllArticlesSorted() {
        val activity = listScreen()
        val rows = activity.findViewById<RecyclerView>(R.id.recyclerViewAllCategories)
        // Called only to idle the main looper so the rows exist before getChildAt.
        rowTexts(rows, R.id.allCategoriesTitle)
        rows.getChildAt(0).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(NewsCategoryArticlesActivity::class.java.name, started.component!!.className)
        assertEquals("newsFeedHome", started.getStringExtra("screenType"))
        assertEquals("Sports", started.getStringExtra("feedCategoryTitle"))
        assertEquals("Games", started.getStringExtra("feedCategoryDescription"))
        assertEquals("c1", started.getStringExtra("feedCategoryEntryID"))
        // With no subcategories every article is passed, Music's included, unwrapped and sorted by
        // sortOrder: second 1, third 2, first 3.
        assertEquals(arrayListOf(second, third, first), started.getSerializableExtra("categoryArticlesList"))
    }

    private fun articlesScreen(screenType: String, description: String): NewsCategoryArticlesActivity {
        // With siteName Downtown, "Excluded here" lists Downtown and is dropped, "Kept" lists only
        // Elsewhere, "No exclusions" has no list and stays, and "Other category" is c2, not the
        // entry ID c1.
        val articles = arrayListOf<Any>(
            ArticleType1Info("Kept", "c1", arrayListOf("Elsewhere")),
            ArticleType2Info("Excluded here", "c1", arrayListOf("Elsewhere", "Downtown")),
            ArticleType3Info("No exclusions", "c1"),
            ArticleType1Info("Other category", "c2")
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), NewsCategoryArticlesActivity::class.java)
            .putExtra("screenType", screenType)
            .putExtra("feedCategoryTitle", "Sports")
            .putExtra("feedCategoryDescription", description)
            .putExtra("feedCategoryEntryID", "c1")
            .putExtra("categoryArticlesList", articles)
        return Robolectric.buildActivity(NewsCategoryArticlesActivity::class.java, intent).setup().visible().get()
    }

    @Test
    fun articlesScreenKeepsTheCategorysArticlesNotExcludedForTheSite() {
        // commit writes synchronously, so the site name is stored before the activity is built and
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
            .edit().putString("siteName", "Downtown").commit()
        val activity = articlesScreen("newsFeedHome", "Games")

        assertEquals("Sports", activity.findViewById<TextView>(R.id.newsCategoryViewTitle).text)
        val rows = activity.findViewById<RecyclerView>(R.id.recyclerViewNewsCategoryView)
        assertEquals(listOf("Kept", "No exclusions"), rowTexts(rows, android.R.id.text1))
    }

    @Test
    fun descriptionCardOnlyForNewsFeedHomeWithADescription() {
        val shown = articlesScreen("newsFeedHome", "Games")
        assertEquals(View.VISIBLE, shown.findViewById<View>(R.id.topCardView).visibility)
        assertEquals("Games", shown.findViewById<TextView>(R.id.descriptionTextView).text)
        // The card needs both screenType newsFeedHome and a non-empty description; lacking either
        // one hides it with GONE.
        assertEquals(View.GONE, articlesScreen("newsFeedHome", "").findViewById<View>(R.id.topCardView).visibility)
        assertEquals(View.GONE, articlesScreen("search", "Games").findViewById<View>(R.id.topCardView).visibility)
    }

    @Test
    fun tapWithSubcategoriesOpensTheCategoryViewWithItsOwnArticlesAndSubcategories() {
        val activity = listScreen("""[{"categoryID": "c1", "title": "Football"}, {"categoryID": "c2", "title": "Jazz"}]""")
        val rows = activity.findViewById<RecyclerView>(R.id.recyclerViewAllCategories)
        rowTexts(rows, R.id.allCategoriesTitle)
        rows.getChildAt(0).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(NewsCategoryViewActivity::class.java.name, started.component!!.className)
        // With subcategories only c1's articles pass, kept in list order: first (sortOrder 3)
        // before third (2), so this path does not sort.
        assertEquals(arrayListOf(first, third), started.getSerializableExtra("categoryArticlesList"))
        // Jazz is dropped because its categoryID is c2.
        assertEquals(arrayListOf(SubCategoryInfo("c1", "Football")), started.getSerializableExtra("subCategoriesList"))

        // The started intent is used as it is, so the view is checked against exactly the extras
        // the list screen produced.
        val view = Robolectric.buildActivity(NewsCategoryViewActivity::class.java, started).setup().visible().get()
        assertEquals("Sports", view.findViewById<TextView>(R.id.newsCategoryViewTitle).text)
        // Each child of subCategoriesLayout is itself the text1 TextView, which findViewById
        // returns for its own id.
        assertEquals(listOf("Football"), rowTexts(view.findViewById(R.id.subCategoriesLayout), android.R.id.text1))
        assertEquals(listOf("First", "Third"), rowTexts(view.findViewById(R.id.recyclerViewNewsCategoryView), android.R.id.text1))
    }
}
