package com.talvelix.alfin.ui.core.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolved on first access, and calls on the same owner share one instance.
 */
inline fun <reified T: ViewModel> ViewModelStoreOwner.viewModel() = lazy {
    ViewModelProvider(owner = this).get(T::class.java)
}

/**
 * The factory is only called on first access, and only if no instance exists yet.
 */
inline fun <reified T: ViewModel> ViewModelStoreOwner.viewModel(crossinline factory: () -> ViewModelProvider.Factory) = lazy {
    ViewModelProvider(owner = this, factory = factory()).get(T::class.java)
}
