/*
 * Sends the all-categories screen its categories and subcategories as JSON strings and its
 * articles as a Serializable list of SortOrder, then reads back the toolbar title and each row's
 * title and draws the whole window into a PNG. The qualifiers fix a 360x640 dp screen at xxhdpi,
 * three pixels per dp, so the screen is 1080 by 1920 pixels.
 */
package com.solvilin.client

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import com.solvilin.client.data.response.ArticleType1Info
import com.solvilin.client.data.response.ArticleType2Info
import com.solvilin.client.data.response.ArticleType3Info
import com.solvilin.client.data.response.SortOrder
import com.solvilin.client.view.activity.NewsCategoryListActivity
import java.io.FileOutputStream
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// The README's start, not a test (surefire leaves it out unless named): Robolectric, the app's host
// here, starts the all-categories screen with a small feed; this prints what the screen shows and
// saves a picture of it. Run: mvn -B test -Dtest=ExampleStart
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class ExampleStart {

    @Test
    fun start() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewsCategoryListActivity::class.java)
            .putExtra("feedCategories", """[
                {"entryID": "c1", "title": "Sports", "description": "Games and results", "image": "", "sortOrder": 1},
                {"entryID": "c2", "title": "Music", "description": "Concerts", "image": "", "sortOrder": 2}]""")
            .putExtra("subCategoriesList", """[{"categoryID": "c1", "title": "Football"}]""")
            .putExtra("categoryArticlesList", arrayListOf(
                SortOrder(2, ArticleType1Info("Cup final tonight", "c1")),
                SortOrder(1, ArticleType2Info("New album out", "c2")),
                SortOrder(3, ArticleType3Info("Season tickets on sale", "c1"))
            ))
        // setup() drives the activity through creation to resumed and visible, so its views are
        // attached and have a size.
        val activity = Robolectric.buildActivity(NewsCategoryListActivity::class.java, intent).setup().visible().get()

        println("Toolbar: " + activity.findViewById<TextView>(R.id.toolBarTitle).text)
        // rowTexts idles the main looper first, so the RecyclerView has laid out its rows.
        rowTexts(activity.findViewById(R.id.recyclerViewAllCategories), R.id.allCategoriesTitle)
            .forEach { println("Row: $it") }

        val screen = activity.window.decorView
        // ARGB_8888 takes four bytes per pixel, so 1080x1920 needs about 8.3 MB.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // PNG is lossless, so the quality 100 has no effect; use closes the stream even when
        // compress throws.
        FileOutputStream("target/example-screen.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to target/example-screen.png")
    }
}
