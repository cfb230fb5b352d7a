/*
 * Single-layout adapter: every row reports the layout resource id as its view type, and the base
 * adapter inflates that id.
 */
package com.talvelix.alfin.ui.core.binding.adapter

import com.talvelix.core.res.LayoutRes

class SimpleBindingListAdapter<T : Any>(
    private val itemLayoutRes: LayoutRes,
    listener: OnItemClickListener? = null
) : BindingListAdapter<T>(DiffCallback(), listener) {

    override fun getItemViewType(position: Int) = itemLayoutRes.resId
}
