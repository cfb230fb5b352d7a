/*
 * Shows the pairing step of a tutorial by redrawing one generic step layout from the view model's
 * pairing result. A pending result shows a loading animation. Success shows a checkmark and a done
 * button. Failure shows a cross, a breakdown of causes and a retry button. Every result first goes
 * through clearScreen, so the running animation, the paragraph and the buttons from the previous
 * state don't carry over. A second observer opens a device picker whenever a non-empty device list
 * arrives, and sends the choice back to the view model, or null when the picker is cancelled.
 */
package com.talvelix.alfin.ui.home.tutorial.pairing.steps

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.FragmentStepGenericBinding
import com.talvelix.alfin.ui.home.tutorial.StepFragment
import com.talvelix.alfin.ui.home.tutorial.pairing.PairingResult
import com.talvelix.alfin.ui.home.tutorial.pairing.PairingTutorialViewModel
import com.talvelix.core.res.toDrawableRes
import com.talvelix.core.res.toStringRes
import com.talvelix.core.ui.ext.getDrawable
import com.talvelix.core.ui.ext.getString
import com.talvelix.core.ui.ext.spToPx
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PairingStepFragment : StepFragment<FragmentStepGenericBinding, PairingTutorialViewModel>(
    R.layout.fragment_step_generic
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupStaticViews()

        // The else branch catches any result that is neither Success nor Failure, including null,
        // so an unset result shows the pairing screen.
        viewModel.pairingResult.observe(viewLifecycleOwner) { pairingResult ->
            clearScreen()

            when (pairingResult) {
                is PairingResult.Success -> showSuccessScreen()
                is PairingResult.Failure -> showTryAgainScreen(pairingResult)
                else -> showPairingScreen()
            }
        }

        viewModel.showDeviceSelection.observe(viewLifecycleOwner) { devices ->
            if (devices.isNotEmpty()) {
                // Each item shows the device name and MAC address on two lines. The tapped index
                // goes straight back into devices, so the item order must match the list. Back
                // press, an outside tap and the cancel button all send select(null).
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.pairing)
                    .setItems(devices.map { "${it.name}\n${it.macAddress}" }.toTypedArray()) { _, which ->
                        viewModel.select(devices[which])
                    }
                    .setCancelable(true)
                    .setOnCancelListener { viewModel.select(null) }
                    .setNegativeButton(R.string.cancel) { _, _ -> viewModel.select(null) }
                    .show()
            }
        }
    }

    /**
     * The image is chosen once from the model version current at view creation. "v3" picks the v3
     * art, and any other value, null included, falls back to v2. Later version changes are not
     * followed here.
     */
    private fun setupStaticViews() {
        viewBinding.image.setImageResource(
            when (viewModel.modelVersion.value) {
                "v3" -> R.drawable.headband_v3_phone
                else -> R.drawable.headband_v2_phone
            }
        )
        viewBinding.imageStatus.isVisible = true
    }

    private fun clearScreen() {
        viewBinding.imageStatus.cancelAnimation()
        viewBinding.textTitle.text = null
        viewBinding.textParagraph.text = null
        // Both buttons start hidden. Only the success and failure screens show buttonNext again,
        // and buttonText stays hidden in every state.
        viewBinding.buttonNext.isGone = true
        viewBinding.buttonText.isGone = true
    }

    private fun showPairingScreen() {
        viewBinding.imageStatus.setAnimation(R.raw.loading)
        viewBinding.imageStatus.playAnimation()
        viewBinding.textTitle.setText(R.string.pairing)
    }

    private fun showSuccessScreen() {
        // Setting a plain image replaces the loading animation that clearScreen stopped.
        viewBinding.imageStatus.setImageResource(R.drawable.ic_checkmark_outlined)

        viewBinding.textTitle.setText(R.string.tuto_pairing_success_title)
        viewBinding.textParagraph.setText(R.string.tuto_pairing_success_paragraph)

        viewBinding.buttonNext.setText(R.string.done)
        viewBinding.buttonNext.isVisible = true
        viewBinding.buttonNext.setOnClickListener { viewModel.close() }
    }


    private fun showTryAgainScreen(failure: PairingResult.Failure) {
        viewBinding.imageStatus.setImageResource(R.drawable.ic_cross_outlined)

        viewBinding.textTitle.setText(R.string.tuto_pairing_failure_title)
        viewBinding.textParagraph.text = failure.toText()

        viewBinding.buttonNext.isVisible = true
        viewBinding.buttonNext.setText(R.string.try_again)
        viewBinding.buttonNext.setOnClickListener { viewModel.tryPairing() }
    }

    /**
     * The colour word is green for v3 and blue otherwise, lowercased. The detected, connected and
     * initialized flags each draw a check or cross icon over %1$s, %2$s and %3$s in the cause
     * paragraph. A blank line then comes before an attempt-specific paragraph. For example, 2
     * attempts gives the second paragraph with one colour argument, while 3 or more, or 0, gives
     * the third paragraph with none.
     */
    private fun PairingResult.Failure.toText(): CharSequence {
        val color = when (viewModel.modelVersion.value) {
            "v3" -> R.string.green
            else -> R.string.blue
        }.let { getString(it).lowercase() }

        return SpannableStringBuilder(getString(R.string.tuto_pairing_failure_cause_paragraph)).apply {
            setSpanValidImage(this, detected, "1")
            setSpanValidImage(this, connected, "2")
            setSpanValidImage(this, initialized, "3")
            appendLine()
            appendLine()
            val subtitlePlaceholder = when (numberOfAttempts) {
                1 -> R.string.tuto_pairing_failure_first_paragraph.toStringRes(color, color)
                2 -> R.string.tuto_pairing_failure_second_paragraph.toStringRes(color)
                else -> R.string.tuto_pairing_failure_third_paragraph.toStringRes()
            }
            val subtitle = requireContext().getString(subtitlePlaceholder)
            append(subtitle)
        }
    }

    private fun setSpanValidImage(
        spannableStrongBuilder: SpannableStringBuilder,
        valid: Boolean,
        identifier: String
    ) {
        val drawable = requireContext().getDrawable(
            when (valid) {
                true -> R.drawable.ic_checkmark
                false -> R.drawable.ic_cross_thick
            }.toDrawableRes()
        )
        // ImageSpan takes its size from the drawable's bounds, so they are set to a 15sp square
        // here.
        drawable.setBounds(0, 0, 15.spToPx, 15.spToPx)
        val placeholder = "%${identifier}\$s"
        // Only the first occurrence gets an icon. If the placeholder is absent, the text is left
        // as it is.
        var index = spannableStrongBuilder.indexOf(placeholder)
        if (index < 0 || index >= spannableStrongBuilder.length) {
            return
        }
        // The span covers the placeholder characters, so the literal "%1$s" text stays in the
        // builder but is drawn as the icon.
        val span1 = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
        spannableStrongBuilder.setSpan(
            span1,
            index,
            index + placeholder.length,
            0
        )
    }

    /**
     * Returns source with the first "%<identifier>$s" swapped for text, or source unchanged when
     * the placeholder isn't found.
     */
    private fun replaceText(
        source: CharSequence,
        text: CharSequence,
        identifier: String
    ): CharSequence {
        val placeholder = "%${identifier}\$s"
        val index = source.indexOf(placeholder)

        if (index < 0 || index >= source.length) {
            return source
        }

        return source.replaceRange(index, index + placeholder.length, text)
    }
}
