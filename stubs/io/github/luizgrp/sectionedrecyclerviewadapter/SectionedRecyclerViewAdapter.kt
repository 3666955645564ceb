// Stand-in for the sectioned RecyclerView adapter library (io.github.luizgrp.sectionedrecyclerviewadapter),
// which no registry here serves; written from this app's calls.
package io.github.luizgrp.sectionedrecyclerviewadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

// Shows its sections one after another in a RecyclerView.
class SectionedRecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val sections = ArrayList<StatelessSection>()

    fun addSection(section: StatelessSection) {
        sections.add(section)
    }

    override fun getItemCount(): Int = sections.sumOf { it.getSectionItemsTotal() }

    // 2 * the section's index for its header, 2 * the index + 1 for its items.
    override fun getItemViewType(position: Int): Int {
        val (index, itemPosition) = locate(position)
        return 2 * index + if (itemPosition == HEADER) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val section = sections[viewType / 2]
        val parameters = section.sectionParameters
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType % 2 == 0) {
            section.getHeaderViewHolder(inflater.inflate(parameters.headerResourceId!!, parent, false))
        } else {
            section.getItemViewHolder(inflater.inflate(parameters.itemResourceId, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (index, itemPosition) = locate(position)
        if (itemPosition == HEADER) {
            sections[index].onBindHeaderViewHolder(holder)
        } else {
            sections[index].onBindItemViewHolder(holder, itemPosition)
        }
    }

    // The index of the section that shows position, and the item's position within it (HEADER for
    // the section's header).
    private fun locate(position: Int): Pair<Int, Int> {
        var start = 0
        sections.forEachIndexed { index, section ->
            val total = section.getSectionItemsTotal()
            if (position < start + total) {
                return Pair(index, position - start - if (section.hasHeader) 1 else 0)
            }
            start += total
        }
        throw IndexOutOfBoundsException("No row at $position")
    }

    companion object {
        private const val HEADER = -1
    }
}
