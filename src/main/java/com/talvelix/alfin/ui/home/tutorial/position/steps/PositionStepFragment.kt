/*
 * A single parametrised step reused for each position view, sharing the generic step layout.
 * newInstance stores the Position ordinal in the arguments bundle, onCreate reads it back into
 * position, and onViewCreated picks the title, image and paragraph for it. The fragment lifecycle
 * runs onCreate before onViewCreated, which the lateinit position relies on. The v3 images and the
 * v3 adjusters text are chosen only when modelVersion equals "v3". Any other value, including
 * null, gets the v2 resources.
 */
package com.talvelix.alfin.ui.home.tutorial.position.steps

import android.os.Bundle
import android.view.View
import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.FragmentStepGenericBinding
import com.talvelix.alfin.ui.home.tutorial.StepFragment
import com.talvelix.alfin.ui.home.tutorial.position.PositionTutorialViewModel

class PositionStepFragment : StepFragment<FragmentStepGenericBinding, PositionTutorialViewModel>(
    layoutId = R.layout.fragment_step_generic
) {

    /** Enum representing the different positions to be shown */
    enum class Position {
        /**
         * Positions travel as ordinals, so newInstance and onCreate rely on this declaration
         * order. A new constant also needs a branch in each when below.
         */
        ADJUSTERS, FRONT, BACK, LONG_HAIR, TOP
    }

    /** The selected position for this Fragment */
    private lateinit var position: Position

    companion object {
        private const val ARG_POSITION = "position"
        fun newInstance(position: Position): PositionStepFragment {
            return PositionStepFragment().apply {
                arguments = Bundle().apply {
                    // For example, FRONT is stored as 1 and read back as Position.values()[1].
                    putInt(ARG_POSITION, position.ordinal)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no bundle was set, and a missing key reads as 0, which is
        // ADJUSTERS.
        val positionOrdinal = requireArguments().getInt(ARG_POSITION)
        // An ordinal outside 0..4 throws here.
        position = Position.values()[positionOrdinal]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Update the title of the page
        viewBinding.guideline.setGuidelinePercent(0.51f)
        viewBinding.textTitle.setText(
            when (position) {
                Position.ADJUSTERS -> R.string.tuto_position_adjusters_title
                Position.FRONT -> R.string.tuto_position_front_title
                Position.BACK -> R.string.tuto_position_back_title
                Position.LONG_HAIR -> R.string.tuto_position_long_hair_title
                Position.TOP -> R.string.tuto_position_top_title
            }
        )

        // Update the image for the page
        viewBinding.image.setImageResource(
            when (position) {
                // The check is an exact string compare, so "V3" or null falls through to the v2
                // image.
                Position.ADJUSTERS -> if (viewModel.modelVersion == "v3") R.drawable.headband_v3_position_adjusters else R.drawable.headband_v2_position_adjusters
                Position.FRONT -> if (viewModel.modelVersion == "v3") R.drawable.headband_v3_position_front else R.drawable.headband_v2_position_front
                Position.BACK -> if (viewModel.modelVersion == "v3") R.drawable.headband_v3_position_back else R.drawable.headband_v2_position_back
                Position.LONG_HAIR -> if (viewModel.modelVersion == "v3") R.drawable.headband_v3_position_long_hair else R.drawable.headband_v2_position_long_hair
                Position.TOP -> if (viewModel.modelVersion == "v3") R.drawable.headband_v3_position_top else R.drawable.headband_v2_position_top
            }
        )

        // Update the paragraph
        viewBinding.textParagraph.setText(
            when (position) {
                // Only the adjusters paragraph depends on the model version, and each other
                // position has one text for every model.
                Position.ADJUSTERS -> if (viewModel.modelVersion == "v3") R.string.tuto_position_adjusters_paragraph_v3 else R.string.tuto_position_adjusters_paragraph
                Position.FRONT -> R.string.tuto_position_front_paragraph
                Position.BACK -> R.string.tuto_position_back_paragraph
                Position.LONG_HAIR -> R.string.tuto_position_long_hair_paragraph
                Position.TOP -> R.string.tuto_position_top_paragraph
            }
        )
    }

}
