/*
 * Builds the tutorial step that explains an insufficient battery level from a fixed example status
 * rather than a live reading. It follows the same steps as the high-level step: it picks the
 * headband image, formats the LED colour word into the paragraph, then finds that word again and
 * styles it with a theme text appearance and the LED colour. Unlike that step, it leaves the next
 * button as the layout and base class set it. The LED word and colour come from the private
 * helpers at the end of this file.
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

class LowLevelStepFragment :
    StepFragment<FragmentStepGenericBinding, BatteryTutorialViewModel>(R.layout.fragment_step_generic) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fixed at 15 and not charging as the example status; its level sets the image and its
        // thresholds give the paragraph's number.
        val batteryStatus = BatteryStatus(15, false, viewModel.modelVersion)
        with(viewBinding) {
            guideline.setGuidelinePercent(0.47f)
            textTitle.isGone = true

            // The image is chosen from the model version and the example level, not from the
            // headband's real charge.
            image.setHeadbandImage(this@LowLevelStepFragment.viewModel.modelVersion, batteryStatus.level)

            val ledColorText = requireContext()
                .getString(headbandLedStringRes(this@LowLevelStepFragment.viewModel.modelVersion))
                .lowercase()

            // The word must be formatted in already lowercased, because the highlight below
            // searches for that exact string.
            val text = requireContext().getString(
                R.string.tuto_battery_insufficient_paragraph,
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
                    spannableText.setSpan(
                        ForegroundColorSpan(
                            requireContext().getColor(
                                headbandLedColorRes(
                                    this@LowLevelStepFragment.viewModel.modelVersion
                                )
                            )
                        ), range.first, range.last, 0
                    )
                }
            }
            textParagraph.text = spannableText
        }
    }
}

/**
 * v3 reports red and any other version orange; the matching colour comes from headbandLedColorRes
 * below.
 */
private fun headbandLedStringRes(modelVersion: String?) = when (modelVersion) {
    "v3" -> R.string.red
    else -> R.string.orange
}.toStringRes()

private fun headbandLedColorRes(modelVersion: String?) = when (modelVersion) {
    "v3" -> R.color.headbandLedRed
    else -> R.color.headbandLedOrange
}.toColorRes()
