/*
 * Builds each row from simple_list_item_1 and writes the article's title into it; the rows have no
 * click handling.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.data.response.ArticleType1Info
import com.solvilin.client.data.response.ArticleType2Info
import com.solvilin.client.data.response.ArticleType3Info

/**
 * Shows one row per article with its title; `articles` holds ArticleType1Info, 2 and 3.
 */
class NewsCategoryArticlesAdapter(
    private val mContext: Activity,
    private var articles: ArrayList<Any>
) : RecyclerView.Adapter<NewsCategoryArticlesAdapter.ChildViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(android.R.layout.simple_list_item_1, parent, false)
        // The cast holds because simple_list_item_1's root is a single TextView, which also serves
        // as the holder's articleTitle.
        return ChildViewHolder(view as TextView)
    }

    override fun getItemCount(): Int {
        return articles.size
    }

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
        // The three article classes share no type that has a title, so each is matched by its
        // class; any other element gets an empty title rather than failing.
        holder.articleTitle.text = when (val article = articles[position]) {
            is ArticleType1Info -> article.title
            is ArticleType2Info -> article.title
            is ArticleType3Info -> article.title
            else -> ""
        }
    }

    class ChildViewHolder(val articleTitle: TextView) : RecyclerView.ViewHolder(articleTitle)
}
