/*
 * Exposes HomeFragment's viewModel through Kotlin's generic property-reference interface,
 * forwarding every read and write to the fragment given to the constructor.
 */
package com.solvilin.client.view.fragment

import com.solvilin.client.viewmodel.home.HomeViewModel
import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound, mutable property reference to HomeFragment.viewModel, used from onHiddenChanged.
internal class HomeFragmentViewModelReference(fragment: HomeFragment) : MutablePropertyReference0Impl(fragment, HomeFragment::class.java, "viewModel", "getViewModel()Lcom/solvilin/client/viewmodel/home/HomeViewModel;", 0) {
    
    /**
     * The receiver is the HomeFragment passed to the constructor, so this cast matches.
     */
    override fun get(): Any? {
        return (receiver as HomeFragment).viewModel
    }

    /**
     * The cast throws on null or any value that is not a HomeViewModel, before anything is
     * assigned.
     */
    override fun set(value: Any?) {
        (receiver as HomeFragment).viewModel = value as HomeViewModel
    }

}
