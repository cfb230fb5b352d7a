package com.talvelix.alfin.ui.core.binding.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Items are compared by equality, so data class items with the same values count as the same.
 */
class DiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
