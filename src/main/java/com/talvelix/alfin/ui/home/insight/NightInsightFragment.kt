/*
 * Shows the insight screen for one night record. The view model is built from a record id read
 * from the fragment arguments. The metrics grid and the four phase labels are redrawn from the
 * view model's LiveData. Slider progress, slider release and label clicks all feed
 * viewModel.select, and each label's alpha follows selectedPhase back from it.
 */
package com.talvelix.alfin.ui.home.insight

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.FragmentNightInsightBinding
import com.talvelix.alfin.ui.core.Fragment
import com.talvelix.alfin.ui.core.binding.setList
import com.talvelix.alfin.ui.core.binding.setText
import com.talvelix.alfin.ui.home.insight.components.Slider
import com.talvelix.alfin.ui.home.insight.entities.SleepPhase
import com.talvelix.core.ext.isEven
import com.talvelix.core.ui.ext.getColor
import java.util.UUID

class NightInsightFragment : Fragment<FragmentNightInsightBinding, NightInsightViewModel>(R.layout.fragment_night_insight) {

    /**
     * Throws on first access if the "RECORD_ID" argument is missing or not a UUID string; that
     * first access happens when viewModel is first read.
     */
    private val recordId by lazy { UUID.fromString(requireArguments().getString("RECORD_ID")!!) }

    override val viewModel: NightInsightViewModel by lazy { ViewModelProvider(this, NightInsightViewModel.Factory(recordId)).get(NightInsightViewModel::class.java) }

    private var hasSlided = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.gridMetrics.let { grid ->
            grid.itemAnimator = null
            // The last item takes the full row when it would otherwise be alone in it
            (grid.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With 5 items, the last position (4) is even and gets 2 spans; with 6 items,
                    // position 5 is odd and gets 1.
                    return if (position == grid.adapter!!.itemCount - 1 && position.isEven()) 2 else 1
                }
            }
        }

        viewBinding.hypnogramSlider.onProgressListener = Slider.OnProgressListener { _, progress ->
            viewModel.select(progress)
        }
        // hasSlided turns true on the first drag and is never reset here.
        viewBinding.hypnogramSlider.onSliderListener = Slider.OnSliderListener { _, sliding ->
            if (sliding && !hasSlided) {
                hasSlided = true
            }
            if (!sliding) {
                // Releasing the slider clears the selection; the cast picks the Float? overload of
                // select, since a bare null would match more than one overload.
                viewModel.select(null as Float?)
            }
        }

        viewModel.metrics.observe(viewLifecycleOwner) {
            viewBinding.gridMetrics.setList(it.map(NightMetric::toViewAttributes))
        }

        setupSleepPhase()
    }

    override fun onDismissErrorDialog() {
        super.onDismissErrorDialog()
        // Once the error dialog is dismissed, the view model is asked to close the screen.
        viewModel.close()
    }

    private fun setupSleepPhase() {
        val phases = mapOf(
            SleepPhase.Deep to viewBinding.textStage1,
            SleepPhase.Rem to viewBinding.textStage2,
            SleepPhase.Light to viewBinding.textStage3,
            SleepPhase.Awake to viewBinding.textStage4,
        )

        phases.forEach { (phase, textView) ->
            textView.tag = phase
            textView.setText(phase.nameRes)
            // Every compound drawable slot is tinted with the phase colour, and empty slots are
            // skipped.
            textView.compoundDrawables.forEach {
                it?.setTint(requireContext().getColor(phase.colorRes))
            }
            textView.setOnClickListener {
                viewModel.select(phase)
            }
        }

        // Dim every phase label except the selected one
        viewModel.selectedPhase.observe(viewLifecycleOwner) { phase ->
            phases.values.forEach {
                // When nothing is selected, all labels stay fully opaque.
                it.alpha = if (phase == null || phase == it.tag) 1f else 0.2f
            }
        }
    }
}
