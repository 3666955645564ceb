/*
 * Shows the packageID it is opened with as the toolbar title; setContentView must precede the
 * findViewById calls, the toolbar's own title is blanked before it becomes the action bar, and a
 * missing extra leaves toolBarTitle empty.
 */
package com.solvilin.client.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.solvilin.client.R
import com.solvilin.client.extensions.statusBarColor

// The detail screen of the package whose "packageID" it is opened with.
class BuyPackageDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_package_detail)
        statusBarColor(this, window)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.title = ""
        findViewById<TextView>(R.id.toolBarTitle).text = intent.getStringExtra("packageID")
        setSupportActionBar(toolbar)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button leaves through backPressed, and the item still reaches super afterwards.
        if (item.itemId == android.R.id.home) {
            backPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed already starts finishing; backPressed then sets the back animation.
        backPressed()
    }

    fun backPressed() {
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
}
