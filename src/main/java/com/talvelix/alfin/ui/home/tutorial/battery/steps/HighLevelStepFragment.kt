/*
 * Builds the tutorial step that explains a sufficient battery level, using a fixed example status
 * rather than a live reading. The headband image, the LED colour word and its highlight all depend
 * on the view model's model version, through the two private helpers at the end of this file. The
 * LED word is formatted into the paragraph and then found again by text search so that it can be
 * styled. The next button closes the tutorial through the view model.
 */
package com.talvelix.alfin.ui.home.tutorial.battery.steps

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.core.view.isGone
import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.FragmentStepGenericBinding
import com.talvelix.alfin.ui.core.binding.setHeadbandImage
import com.talvelix.alfin.ui.home.tutorial.StepFragment
import com.talvelix.alfin.ui.home.tutorial.battery.BatteryTutorialViewModel
import com.talvelix.bluetooth.headband.domain.entities.BatteryStatus
import com.talvelix.core.res.toAttrRes
import com.talvelix.core.res.toColorRes
import com.talvelix.core.res.toStringRes
import com.talvelix.core.ui.ext.getColor
import com.talvelix.core.ui.ext.getString
import com.talvelix.core.ui.ext.themeAttribute
import kotlin.text.indexOf

class HighLevelStepFragment :
    StepFragment<FragmentStepGenericBinding, BatteryTutorialViewModel>(R.layout.fragment_step_generic) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fixed at 100 and not charging as the example status; its level and thresholds feed the
        // image and the paragraph.
        val batteryStatus = BatteryStatus(100, false, viewModel.modelVersion)
        with(viewBinding) {
            guideline.setGuidelinePercent(0.47f)
            textTitle.isGone = true

            image.setHeadbandImage(this@HighLevelStepFragment.viewModel.modelVersion, batteryStatus.level)

            // Lowercased before it is formatted into the paragraph, so the same string is later
            // found by indexOf.
            val ledColorText = requireContext()
                .getString(headbandLedStringRes(this@HighLevelStepFragment.viewModel.modelVersion))
                .lowercase()

            // The upper end of the status's threshold range is inserted as the number shown in the
            // paragraph.
            val text = requireContext().getString(
                R.string.tuto_battery_sufficient_paragraph,
                ledColorText,
                batteryStatus.thresholds.endInclusive
            )
            val spannableText = SpannableString(text)
            // Highlight the LED colour name inside the paragraph
            text.indexOf(ledColorText).let { start ->
                (start..(start + ledColorText.length)).let { range ->
                    spannableText.setSpan(
                        TextAppearanceSpan(
                            requireContext(),
                            requireContext().themeAttribute(R.attr.textAppearanceParagraphHighlight.toAttrRes())
                        ), range.first, range.last, 0
                    )
                    // The foreground colour comes from the same model version as the word, so v3
                    // shows green and any other version blue.
                    spannableText.setSpan(
                        ForegroundColorSpan(
                            requireContext().getColor(
                                headbandLedColorRes(
                                    this@HighLevelStepFragment.viewModel.modelVersion
                                )
                            )
                        ), range.first, range.last, 0
                    )
                }
            }
            textParagraph.text = spannableText

            buttonNext.setText(R.string.got_it)

            // This step ends the tutorial instead of moving to another step.
            buttonNext.setOnClickListener { this@HighLevelStepFragment.viewModel.close() }
        }
    }
}

/**
 * Private to this file, so the same-named helpers in the low-level step don't clash.
 */
private fun headbandLedStringRes(modelVersion: String?) = when (modelVersion) {
    "v3" -> R.string.green
    else -> R.string.blue
}.toStringRes()

private fun headbandLedColorRes(modelVersion: String?) = when (modelVersion) {
    "v3" -> R.color.headbandLedGreen
    else -> R.color.headbandLedBlue
}.toColorRes()
