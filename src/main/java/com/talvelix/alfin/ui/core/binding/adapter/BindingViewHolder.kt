/*
 * Wraps a data binding as a RecyclerView row that is also its own LifecycleOwner. The lifecycle is
 * CREATED at construction, and onAppear and onDisappear toggle it between started and created.
 * bind pushes one item into the binding and applies it at once.
 */
package com.talvelix.alfin.ui.core.binding.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder<in T : Any>(private val viewBinding: ViewDataBinding) :
    RecyclerView.ViewHolder(viewBinding.root), LifecycleOwner {

    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    init {
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override val lifecycle: Lifecycle = lifecycleRegistry

    fun onAppear() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    fun onDisappear() {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    fun bind(item: T?) {
        // 2 is the generated data binding id of the item variable
        viewBinding.setVariable(2, item)
        // Applies the binding now rather than on the next frame, so a recycled row never shows its
        // previous item.
        viewBinding.executePendingBindings()
    }
}
