/*
 * Binding adapters for ViewPager2 that submit a list and select a page. setListAdapter creates the
 * adapter once. It then moves to the requested page only after submitList has applied the new
 * list.
 */
package com.talvelix.alfin.ui.core.binding

import androidx.annotation.LayoutRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import androidx.viewpager2.widget.ViewPager2
import com.talvelix.alfin.ui.core.binding.adapter.OnItemClickListener
import com.talvelix.alfin.ui.core.binding.adapter.SimpleBindingListAdapter
import com.talvelix.core.res.toLayoutRes

@BindingAdapter("list")
fun <T : Any> ViewPager2.setList(list: List<T>?) {
    setList(list, null)
}

private fun <T : Any> ViewPager2.setList(list: List<T>?, commitRunnable: Runnable?) {
    if (list != null) {
        (adapter as? ListAdapter<T, *>)?.submitList(list, commitRunnable)
    }
}

@BindingAdapter("currentItem")
fun ViewPager2.setCurrentItem(position: Int?) {
    setCurrentItem(position, true)
}

private fun ViewPager2.setCurrentItem(position: Int?, smoothScroll: Boolean) {
    // Null and NO_POSITION (-1) leave the current page unchanged.
    if (position != null && position != NO_POSITION) {
        setCurrentItem(position, smoothScroll)
    }
}

@BindingAdapter(
    "list",
    "currentItem",
    "itemLayout",
    "onItemClick",
    requireAll = false,
)
fun <T : Any> ViewPager2.setListAdapter(
    list: List<T>?,
    position: Int?,
    @LayoutRes layoutId: Int,
    listener: OnItemClickListener?
) {
    if (adapter == null) {
        adapter = SimpleBindingListAdapter<T>(
            itemLayoutRes = layoutId.toLayoutRes(),
            listener = listener,
        )
    }
    // Smooth scroll only when the item count does not change with the new list
    val smoothScroll = adapter?.itemCount == list?.size
    // The adapter count is read before the submit, so it is the old count. On the first bind that
    // count is 0, so a non-empty list jumps to the page without animation. Because the page change
    // runs as the commit callback, the position indexes the new list.
    setList(list) { setCurrentItem(position, smoothScroll) }
}
