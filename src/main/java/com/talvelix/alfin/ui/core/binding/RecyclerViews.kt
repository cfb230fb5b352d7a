/*
 * Binding adapters that feed a list to a RecyclerView. setListAdapter creates a
 * SimpleBindingListAdapter on the first bind and then delegates to setList.
 */
package com.talvelix.alfin.ui.core.binding

import androidx.annotation.LayoutRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talvelix.alfin.ui.core.binding.adapter.OnItemClickListener
import com.talvelix.alfin.ui.core.binding.adapter.SimpleBindingListAdapter
import com.talvelix.core.res.toLayoutRes

@BindingAdapter("list")
fun <T : Any> RecyclerView.setList(list: List<T>?) {
    if (list != null) {
        (adapter as? ListAdapter<T, *>)?.submitList(list)
    }
}

@BindingAdapter(
    "list",
    "itemLayout",
    "onItemClick",
    requireAll = false,
)
fun <T : Any> RecyclerView.setListAdapter(
    list: List<T>?,
    @LayoutRes layoutId: Int,
    listener: OnItemClickListener?
) {
    // The adapter is built only once, so later itemLayout or onItemClick values on the same view
    // are not applied.
    if (adapter == null) {
        adapter = SimpleBindingListAdapter<T>(
            itemLayoutRes = layoutId.toLayoutRes(),
            listener = listener,
        )
    }
    setList(list)
}
