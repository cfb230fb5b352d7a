/*
 * Turns a list of items into data-bound rows. The view type is a layout id, which
 * onCreateViewHolder inflates. onBindViewHolder hands the item at each position to its holder.
 * Attach and detach move the holder's lifecycle between started and created.
 */
package com.talvelix.alfin.ui.core.binding.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BindingListAdapter<T : Any>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val onItemClickListener: OnItemClickListener?
) : ListAdapter<T, BindingViewHolder<T>>(diffCallback) {

    /**
     * Overrides must call super. The !! throws when the layout has no data binding root.
     */
    @CallSuper
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<T> {
        // The view type carries the item layout resource id
        val bindingHolder = onCreateDataBindingViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                viewType,
                parent,
                false
            )!!
        )

        // The click handler is set once per holder, at creation, not on each bind. A holder that
        // is being removed reports NO_POSITION, and its click is dropped.
        onItemClickListener?.let { listener ->
            bindingHolder.itemView.isClickable = true
            bindingHolder.itemView.isFocusable = true
            bindingHolder.itemView.setOnClickListener {
                // Reads the holder's current adapter position.
                val position = bindingHolder.adapterPosition
                if (position != RecyclerView.NO_POSITION) listener.onItemClick(position)
            }
        }

        return bindingHolder
    }

    /**
     * Hook that lets subclasses build the holder for an inflated binding themselves.
     */
    open fun onCreateDataBindingViewHolder(binding: ViewDataBinding): BindingViewHolder<T> =
        BindingViewHolder(binding)

    override fun onViewAttachedToWindow(holder: BindingViewHolder<T>) {
        super.onViewAttachedToWindow(holder)

        holder.onAppear()
    }

    @CallSuper
    override fun onBindViewHolder(holder: BindingViewHolder<T>, position: Int) {
        val item = getItem(position)

        holder.bind(item)
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder<T>) {
        super.onViewDetachedFromWindow(holder)

        holder.onDisappear()
    }
}
