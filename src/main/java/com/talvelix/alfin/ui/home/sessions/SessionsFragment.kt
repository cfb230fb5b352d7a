/*
 * Shows the list of recorded sessions and shares SessionsViewModel with the parent fragment. It
 * logs a DisplayNightCard event for each visible row on the first draw that has items, and again
 * each time scrolling comes to rest. The layout manager's scroll state is stored in the view model
 * in onStop and restored in onStart, so it outlives this fragment's view. The screen also shows
 * the data-not-sent dialog when the view model signals it. A binding adapter maps a record's
 * status to text, color and icon.
 */
package com.talvelix.alfin.ui.home.sessions

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvelix.alfin.R
import com.talvelix.alfin.analytics.Event
import com.talvelix.alfin.databinding.FragmentSessionsBinding
import com.talvelix.alfin.ui.core.Fragment
import com.talvelix.alfin.ui.core.Route
import com.talvelix.alfin.ui.core.binding.setTextColor
import com.talvelix.alfin.ui.home.sessions.dialogs.DataNotSentDialog
import com.talvelix.core.res.DrawableRes
import com.talvelix.core.res.toColorResAttr
import com.talvelix.core.res.toDrawableRes
import com.talvelix.core.ui.ext.getColor
import com.talvelix.core.ui.ext.getDrawable
import com.talvelix.record.domain.entities.Record.Status

class SessionsFragment :
    Fragment<FragmentSessionsBinding, SessionsViewModel>(R.layout.fragment_sessions) {

    override val viewModel: SessionsViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(SessionsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Theme attributes are resolved to concrete colors, and the spread passes them as varargs,
        // giving the refresh spinner three colors in this order.
        viewBinding.swipeRefresh.setColorSchemeColors(
            *arrayOf(
                R.attr.colorPrimary,
                R.attr.colorSecondary,
                R.attr.colorAccent
            ).map { requireContext().getColor(it.toColorResAttr()) }.toIntArray()
        )
        viewBinding.swipeRefresh.setProgressBackgroundColorSchemeColor(
            requireContext().getColor(R.attr.colorSurface.toColorResAttr())
        )

        with(viewBinding.list) {
            setHasFixedSize(true)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Logging only on IDLE means a fling records the visible cards once, after it
                    // stops, not at every intermediate scroll state.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE)
                        captureNightCards(this@with)
                }
            })
            // Captures the cards shown on the first draw with items, then unregisters itself
            viewTreeObserver.addOnDrawListener(object : ViewTreeObserver.OnDrawListener {
                // Keeps the cards from being logged twice if more draws happen before the posted
                // removal runs.
                private var captured = false
                override fun onDraw() {
                    if ((adapter?.itemCount ?: 0) > 0 && !captured) {
                        captureNightCards(this@with)
                        captured = true
                        // The removal is posted because an OnDrawListener must not be removed from
                        // inside its own onDraw callback.
                        post {
                            viewTreeObserver.removeOnDrawListener(this)
                        }
                    }
                }
            })
        }
        viewModel.showDataNotSentDialog.observe(viewLifecycleOwner) {
            // Falls back to the "v3" model version when modelVersion has no value.
            DataNotSentDialog.newInstance(viewModel.modelVersion.value ?: "v3")
                .show(childFragmentManager, null)
        }
    }

    override fun onStart() {
        super.onStart()
        // Restores the position saved in onStop; the parent-scoped view model keeps it while this
        // view is destroyed and recreated.
        viewBinding.list.layoutManager!!.onRestoreInstanceState(viewModel.recyclerViewState)
    }

    override fun onStop() {
        super.onStop()
        viewModel.recyclerViewState = viewBinding.list.layoutManager!!.onSaveInstanceState()
    }

    override fun onNavigateTo(route: Route) {
        super.onNavigateTo(route)
        when (route) {
            is Route.NightInsight -> {
                // Fails if the record is not among the listed items
                viewModel.items.value!!.first { it.record.id == route.recordId }
            }
            else -> Unit
        }
    }

    /**
     * Logs one event per visible position, ends inclusive: with positions 3 to 6 visible, four
     * events are captured. Positions index viewModel.items directly, so they must match the
     * adapter's list order.
     */
    private fun captureNightCards(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val start = layoutManager.findFirstVisibleItemPosition()
        val end = layoutManager.findLastVisibleItemPosition()
        // A negative position means no item is laid out, so nothing is logged.
        if (start < 0 || end < 0) return
        for (i in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()) {
            val item = viewModel.items.value!![i]
            analytics.capture(
                Event.DisplayNightCard(
                    item.record.id.toString(),
                    item.record.status,
                    item.shortRecording
                )
            )
        }
    }
}

/**
 * Set a record's status text, color and icon on [TextView].
 */
@BindingAdapter("recordStatus", "shortRecording")
fun TextView.setRecordStatus(
    status: Status,
    shortRecording: Boolean,
) {
    // A short recording shows first, then Unknown, then PartiallyUploaded, and any other status
    // counts as sent; a short recording whose status is PartiallyUploaded still shows
    // short_recording in the failure color with a cross.
    val sessionStatus = if (shortRecording) {
        R.string.short_recording
    } else if (status == Status.Unknown) {
        R.string.unknown_status
    } else if (status == Status.PartiallyUploaded) {
        R.string.data_not_sent
    } else {
        R.string.data_sent
    }

    val sessionStatusColor = if (shortRecording || status == Status.Unknown) {
        R.attr.colorFailure.toColorResAttr()
    } else if (status == Status.PartiallyUploaded) {
        R.attr.colorWarning.toColorResAttr()
    } else {
        R.attr.colorSuccess.toColorResAttr()
    }

    val drawableRes = if (shortRecording || status == Status.Unknown) {
        DrawableRes(R.drawable.ic_cross_thick, R.attr.colorFailure.toColorResAttr())
    } else if (status == Status.PartiallyUploaded) {
        DrawableRes(R.drawable.ic_info, R.attr.colorWarning.toColorResAttr())
    } else {
        // Unlike the other two icons, the checkmark carries no tint color, so it keeps its own
        // colors.
        R.drawable.ic_checkmark.toDrawableRes()
    }

    setText(sessionStatus)
    setTextColor(sessionStatusColor)

    val drawable = context.getDrawable(drawableRes)
    // A tint is applied only when the DrawableRes carries a tint color.
    drawableRes.tintColorRes?.let {
        drawable.setTint(context.getColor(it))
    }
    // The icon goes on the left at its intrinsic size, and the top, right and bottom drawables are
    // cleared.
    setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
}
