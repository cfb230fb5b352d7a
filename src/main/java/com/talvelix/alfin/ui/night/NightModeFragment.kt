/*
 * Drives the night-mode session screen: it takes a fragment-scoped NightModeViewModel, calls its
 * start on every onStart, and updates the title from isStartUp. A ViewPager2 pages through four
 * fixed SleepIndicationFragment instances whose images and texts depend on the view model's
 * modelVersion. The back button does not leave directly; it stacks an ExitFragment on top, and
 * that screen's own buttons do the leaving or stopping.
 */
package com.talvelix.alfin.ui.night

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.FragmentNightModeBinding
import com.talvelix.alfin.ui.core.Fragment
import com.talvelix.core.res.toColorResAttr
import com.talvelix.core.res.toDrawableRes
import com.talvelix.core.res.toStringRes
import com.talvelix.core.ui.ext.getColor
import com.talvelix.core.ui.ext.getString

/**
 * Tag the ExitFragment is added under, so it can be found in the child fragment manager.
 */
private const val SESSION_END_TAG = "SESSION_END_TAG"

class NightModeFragment : Fragment<FragmentNightModeBinding, NightModeViewModel>(
    R.layout.fragment_night_mode
) {

    /**
     * Scoped to this fragment, so the instance lives as long as this fragment and not the
     * activity.
     */
    private val viewModelDelegate = lazy {
        ViewModelProvider(this).get(NightModeViewModel::class.java)
    }

    override val viewModel: NightModeViewModel by viewModelDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.buttonBack.setOnClickListener {
            // addToBackStack(null) lets a back press undo this add and remove the exit screen
            // again.
            childFragmentManager.beginTransaction()
                .add(android.R.id.content, ExitFragment(), SESSION_END_TAG)
                .addToBackStack(null)
                .commit()
        }
        // A new adapter is built on each onViewCreated, so the page fragments are created again
        // with the view.
        val adapter = PagerAdapter()
        viewBinding.viewPager.adapter = adapter
        viewBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
        // Links the page indicator to the pager so it follows the current page.
        viewBinding.indicator.setupWithViewPager(viewBinding.viewPager)

        // True gives a two-line start title with the second line coloured; false gives the plain
        // stop title.
        viewModel.isStartUp.observe(viewLifecycleOwner) {
            viewBinding.textTitle.text = if (it) {
                SpannableStringBuilder().apply {
                    // Only the first and last pieces are kept: with three lines the middle one is
                    // dropped, and with no newline the single piece is used for both.
                    val texts = requireContext().getString(R.string.sleep_session_start_title.toStringRes()).split("\n")
                    append(texts.first())
                    append('\n')
                    // Colours the second line with the theme's colorSecondary, resolved from the
                    // attribute for the current context.
                    append(texts.last(), ForegroundColorSpan(requireContext().getColor(R.attr.colorSecondary.toColorResAttr())), 0)
                }
            } else {
                requireContext().getString(R.string.sleep_session_stop_title.toStringRes())
            }

        }

        viewModel.numberOfSeeing.observe(viewLifecycleOwner) {
            it.toInt()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back to the foreground calls start again.
        viewModel.start()
    }

    /**
     * Inner class so it can read viewModel.modelVersion while its page list is built.
     */
    private inner class PagerAdapter : FragmentStateAdapter(this@NightModeFragment) {
        /**
         * Pages are built once, when the adapter is constructed, so modelVersion is read then and
         * later changes are not seen. Only the exact value "v3" picks the v3 assets; any other
         * value, null included, falls to the else branch.
         */
        private val fragments = arrayOf(
            SleepIndicationFragment.newInstance(
                imageRes = (
                    if (viewModel.modelVersion == "v3") {
                        R.drawable.headband_v3_stop_recording
                    } else {
                        R.drawable.headband_v2_stop_recording
                    }
                ).toDrawableRes(),
                paragraphRes = R.string.sleep_session_stop_w_button_paragraph.toStringRes(),
                subParagraphRes = (
                    if (viewModel.modelVersion == "v3") {
                        R.string.sleep_session_hb_v3_stop_w_button_subparagraph
                    } else {
                        R.string.sleep_session_hb_v3_stop_w_button_subparagraph
                    }
                ).toStringRes()
            ),
            SleepIndicationFragment.newInstance(
                imageRes = (
                    if (viewModel.modelVersion == "v3") {
                        R.drawable.headband_v3_plug
                    } else {
                        R.drawable.headband_v2_plug
                    }
                ).toDrawableRes(),
                paragraphRes = R.string.sleep_session_stop_w_plug_paragraph.toStringRes(),
                subParagraphRes = (
                    if (viewModel.modelVersion == "v3") {
                        R.string.sleep_session_hb_v3_stop_w_plug_subparagraph
                    } else {
                        R.string.sleep_session_hb_v2_stop_w_plug_subparagraph
                    }
                ).toStringRes()
            ),
            SleepIndicationFragment.newInstance(
                imageRes = R.drawable.power_outlet_phone.toDrawableRes(),
                paragraphRes = R.string.sleep_session_pairing_paragraph.toStringRes(),
                subParagraphRes = R.string.sleep_session_data_processed_paragraph.toStringRes()
            ),
            SleepIndicationFragment.newInstance(
                imageRes = R.drawable.phone_crossed.toDrawableRes(),
                paragraphRes = R.string.sleep_session_quitting_app_paragraph.toStringRes(),
                subParagraphRes = R.string.sleep_session_record_auto_paragraph.toStringRes()
            )
        )

        /**
         * Always four, the size of the fixed array.
         */
        override fun getItemCount() = fragments.size

        /**
         * Returns the prebuilt instance for the position instead of creating a new one.
         */
        override fun createFragment(position: Int) = fragments[position]
    }
}
