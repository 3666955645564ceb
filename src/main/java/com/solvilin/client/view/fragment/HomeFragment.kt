/*
 * Inflates fragment_home, takes a HomeViewModel scoped to this fragment and shows the view model's
 * three lists through a NewsCategoriesBlockAdapter, with the layout manager set before the first
 * adapter. Whenever the fragment is shown again after being hidden, a new adapter is built over
 * the lists the view model then holds, so changes made to them appear.
 */
package com.solvilin.client.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.view.adapters.NewsCategoriesBlockAdapter
import com.solvilin.client.viewmodel.home.HomeViewModel

// The home screen's news feed: one block per feed category.
class HomeFragment : Fragment() {
    lateinit var viewModel: HomeViewModel
    private lateinit var recyclerViewNewsFeed: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        recyclerViewNewsFeed = view.findViewById(R.id.recyclerViewNewsFeed)
        recyclerViewNewsFeed.layoutManager = LinearLayoutManager(requireActivity())
        showNewsFeed(viewModel)
        return view
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // The view model here comes from HomeFragmentViewModelReference, not from the
            // viewModel field; the cast fails if it yields another type.
            showNewsFeed(HomeFragmentViewModelReference(this).get() as HomeViewModel)
        }
    }

    private fun showNewsFeed(homeViewModel: HomeViewModel) {
        recyclerViewNewsFeed.adapter = NewsCategoriesBlockAdapter(
            requireActivity(),
            homeViewModel.feedCategories,
            homeViewModel.subCategories,
            homeViewModel.sortingArticlesList
        )
    }
}
