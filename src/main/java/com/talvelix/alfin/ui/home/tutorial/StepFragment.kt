/*
 * Base class for one tutorial page. Each page reuses the view model of the enclosing
 * TutorialFragment instead of building its own, so all pages share one step position. A Next
 * button in the page layout, if present, advances that shared view model.
 */
package com.talvelix.alfin.ui.home.tutorial

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.databinding.ViewDataBinding
import com.talvelix.alfin.R
import com.talvelix.alfin.ui.core.Fragment

abstract class StepFragment<ViewDataBindingType : ViewDataBinding, ViewModelType : TutorialViewModel>(
        layoutId: Int
) : Fragment<ViewDataBindingType, ViewModelType>(layoutId) {

    private val tutorialFragment by lazy {
        // This cast throws if the page is hosted by anything other than a TutorialFragment.
        parentFragment as TutorialFragment
    }

    @Suppress("UNCHECKED_CAST")
    override val viewModel: ViewModelType by lazy {
        tutorialFragment.viewModel as ViewModelType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call lets page layouts without a buttonNext skip the listener.
        view.findViewById<Button>(R.id.buttonNext)?.setOnClickListener {
            viewModel.next()
        }
    }
}
