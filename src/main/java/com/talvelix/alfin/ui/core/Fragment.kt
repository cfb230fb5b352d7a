/*
 * Base fragment that lets the framework inflate the constructor's layout, wraps it in a data
 * binding tied to the view lifecycle and puts the view model into that binding. Once the view
 * exists, it observes the view model's route and error streams. Each route goes to a Navigator and
 * then to the onNavigateTo hook. Each error is sent to analytics and shown in a dialog that cannot
 * be cancelled, whose OK button calls onDismissErrorDialog.
 */
package com.talvelix.alfin.ui.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.talvelix.alfin.R
import com.talvelix.alfin.analytics.Analytics
import com.talvelix.alfin.analytics.Event
import com.talvelix.alfin.ui.core.lifecycle.ViewModel
import com.talvelix.core.error.ErrorException
import com.talvelix.core.ui.ext.getString
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.android.ext.android.inject

abstract class Fragment<ViewDataBindingType : ViewDataBinding, ViewModelType : ViewModel>(
    @LayoutRes layoutId: Int,
) : androidx.fragment.app.Fragment(layoutId) {

    /**
     * Set in onCreateView only when a view is inflated; reading it earlier throws.
     */
    protected lateinit var viewBinding: ViewDataBindingType

    private val navigator by lazy { Navigator(this) }

    protected abstract val viewModel: ViewModelType

    protected val analytics: Analytics by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class inflates the layoutId passed to the constructor; if it returns null, no
        // binding is made.
        return super.onCreateView(inflater, container, savedInstanceState)?.also {
            viewBinding = DataBindingUtil.bind<ViewDataBindingType>(it)!!.apply {
                // With the view lifecycle as owner, LiveData in the layout stops updating once the
                // view is destroyed, even if the fragment lives on.
                lifecycleOwner = viewLifecycleOwner
                // Binding variable id of the view model
                setVariable(3, viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Navigation runs before the hook, so an override of onNavigateTo sees the route after the
        // nav controller has acted on it.
        viewModel.route.observe(viewLifecycleOwner) {
            navigator.navigateTo(it)
            onNavigateTo(it)
        }

        viewModel.error.observe(viewLifecycleOwner) { error: ErrorException ->
            analytics.capture(Event.Error(error.error))
            // For groupId "A" and code 7 the message ends with "(code: A-007)", because %03d pads
            // the code to three digits.
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(requireContext().getString(error.error.titleRes))
                .setMessage(
                    String.format(
                        "${requireContext().getString(error.error.messageRes)} (code: ${error.error.groupId}-%03d)",
                        error.error.code
                    )
                )
                .setPositiveButton(R.string.ok) { _, _ -> onDismissErrorDialog() }
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Returns the observer so the caller can remove it; usable only while viewLifecycleOwner
     * exists, between onCreateView and onDestroyView.
     */
    protected fun <T> LiveData<T>.observe(onChanged: (T) -> Unit): Observer<T> {
        return Observer<T> { onChanged(it) }.also { observe(viewLifecycleOwner, it) }
    }

    /**
     * Called when the user has dismissed the generic error dialog.
     */
    open fun onDismissErrorDialog() = Unit

    open fun onNavigateTo(route: Route) = Unit
}
