/*
 * Runs a full-screen, step-by-step welcome walkthrough whose card sits just above a bottom
 * navigation bar and points an overlay at the tab each step describes. setupWithNavigationView
 * must be called before the dialog resumes, because onResume reads the bar's height through a
 * non-null assertion. The positive button moves through the steps array and dismisses after the
 * last step. The negative button appears only on the last step and clears showAgain before
 * dismissing. Every dismissal is passed on to onDismissListener.
 */
package com.talvelix.alfin.ui.home.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.DialogHomeWelcomeBinding
import com.talvelix.alfin.ui.core.binding.setText
import com.talvelix.core.res.StringRes
import com.talvelix.core.res.toColorRes
import com.talvelix.core.res.toStringRes
import com.talvelix.core.ui.ext.getColor
import com.talvelix.core.ui.ext.dpToPx
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class WelcomeDialog : DialogFragment() {
    /**
     * A null titleRes hides the title view, and a null tabIndex leaves no tab highlighted.
     */
    private data class Step(val titleRes: StringRes?, val messageRes: StringRes, val tabIndex: Int?)

    /**
     * The order here is the walkthrough order: with four entries lastIndex is 3, so the positive
     * button advances at indices 0 to 2 and dismisses at 3.
     */
    private val steps = arrayOf(
        Step(
            titleRes = R.string.welcome_title.toStringRes(),
            messageRes = R.string.welcome_paragraph.toStringRes(),
            tabIndex = null,
        ),
        Step(
            titleRes = null,
            messageRes = R.string.welcome_record_section_paragraph.toStringRes(),
            tabIndex = 0,
        ),
        Step(
            titleRes = null,
            messageRes = R.string.welcome_sessions_section_paragraph.toStringRes(),
            tabIndex = 1,
        ),
        Step(
            titleRes = null,
            messageRes = R.string.welcome_settings_section_paragraph.toStringRes(),
            tabIndex = 2,
        ),
    )

    private lateinit var viewBinding: DialogHomeWelcomeBinding

    /**
     * Only nextStep raises this, and the click handler calls it only while the index is below
     * steps.lastIndex, so it stays within 0..lastIndex.
     */
    private var currentStepIndex = 0

    private var bottomNavigationView: BottomNavigationView? = null

    /**
     * Only the negative button sets this to false; the dialog itself never reads it.
     */
    var showAgain = true

    var onDismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The themed context supplies the dialog's styling, and the status bar colour is set on
        // the dialog's own window.
        return Dialog(ContextThemeWrapper(requireContext(), R.style.Theme), R.style.Dialog_Fullscreen).apply {
            window?.setStatusBarColor(requireContext().getColor(R.color.primaryDarkBlue3.toColorRes()))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DialogHomeWelcomeBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val shapeAppearanceModel = ShapeAppearanceModel.Builder()
            .setAllCorners(CornerFamily.ROUNDED, 10.dpToPx.toFloat())
            .build()
        viewBinding.card.background = MaterialShapeDrawable(shapeAppearanceModel)
        viewBinding.buttonPositive.setOnClickListener {
            if (currentStepIndex < steps.lastIndex) {
                nextStep()
            } else {
                dismiss()
            }
        }
        viewBinding.buttonNegative.setOnClickListener {
            showAgain = false
            dismiss()
        }
        updateViews()
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the margin from the bar's current height each time the dialog resumes.
        setBottomMargin(bottomNavigationView!!.height)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }

    fun setupWithNavigationView(navView: BottomNavigationView) {
        bottomNavigationView = navView
        // The listener removes itself after its first call, so later size changes are picked up
        // only through onResume.
        navView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                setBottomMargin(bottom - top)
                bottomNavigationView?.removeOnLayoutChangeListener(this)
            }
        })
    }

    private fun setBottomMargin(margin: Int) {
        val layoutParams = viewBinding.card.layoutParams as ConstraintLayout.LayoutParams
        // The card is lifted by the bar height plus a 20dp gap; for a 56px bar at density 2 the
        // margin is 56 + 40 = 96px.
        layoutParams.bottomMargin = margin + 20.dpToPx
        // Assigning the params back makes the card lay itself out again with the new margin.
        viewBinding.card.layoutParams = layoutParams
    }

    private fun nextStep() {
        currentStepIndex++
        updateViews()
    }

    private fun updateViews() {
        val currentStep = steps[currentStepIndex]
        viewBinding.textTitle.apply {
            setText(currentStep.titleRes)
            visibility = if (currentStep.titleRes != null) View.VISIBLE else View.GONE
        }
        viewBinding.textMessage.setText(currentStep.messageRes)

        // Highlight the bottom navigation tab that the current step describes
        viewBinding.overlay.targetView = currentStep.tabIndex?.let { index ->
            (bottomNavigationView?.children?.first() as? BottomNavigationMenuView)?.get(index)
        }

        // The negative button is shown only on the final step, hidden on all earlier ones.
        viewBinding.buttonNegative.isVisible = currentStepIndex == steps.lastIndex
    }
}
