/*
 * Shows the outcome of the Wi-Fi connection attempt by observing isConnecting on the shared view
 * model. While that value is true, a loading animation and version-specific headband art are
 * shown. When it turns false, the step reads connectionResult and picks a screen from its error.
 * No error means success, three known HeadbandError values get their own messages, and any other
 * error shows its message with a support hint. The failure screens share showTryAgain, which binds
 * the two buttons to tryAgain and setupNewWifi. All screens rewrite views of one generic layout,
 * so whatever a screen leaves untouched keeps its earlier state.
 */
package com.talvelix.alfin.ui.home.tutorial.wifi.steps

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.FragmentStepGenericBinding
import com.talvelix.alfin.ui.core.binding.setText
import com.talvelix.alfin.ui.home.tutorial.StepFragment
import com.talvelix.alfin.ui.home.tutorial.wifi.WifiTutorialViewModel
import com.talvelix.bluetooth.headband.domain.error.HeadbandError
import com.talvelix.core.res.toStringRes

class ConnectionStepFragment : StepFragment<FragmentStepGenericBinding, WifiTutorialViewModel>(R.layout.fragment_step_generic) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer receives the current value once the view lifecycle starts, and again on
        // each change.
        viewModel.isConnecting.observe(viewLifecycleOwner) {
            if (it) showConnecting(viewModel.checkInternetOnly, viewModel.modelVersion)
            else {
                // A false value with no result yet leaves the screen as set up below.
                val result = viewModel.connectionResult.value ?: return@observe
                // A null error, including when errorOrNull gives nothing, is handled as success.
                val error = result.errorOrNull()?.error
                when (error) {
                    null -> {
                        // networkSsid must hold a value here, or the !! throws
                        // NullPointerException.
                        showSuccess(viewModel.networkSsid.value!!, viewModel.checkInternetOnly)
                    }
                    HeadbandError.WifiConnectionFailure -> {
                        showNotReachable()
                    }
                    HeadbandError.WifiNoInternet -> {
                        showNoInternet(viewModel.modelVersion)
                    }
                    HeadbandError.WifiServerNotReachable -> {
                        showServerNotReachable(viewModel.modelVersion)
                    }
                    else -> {
                        // Errors not matched above are shown through their own messageRes.
                        showFailure(error)
                    }
                }
            }
        }
        // The status image is visible from the start; the screens below only change its content.
        viewBinding.imageStatus.isVisible = true
        // Initial Done button; showConnecting hides it, and the result screens set its text and
        // action again.
        viewBinding.buttonNext.setText(R.string.done)
        viewBinding.buttonNext.setOnClickListener {
            viewModel.close()
        }
    }

    /**
     * A modelVersion of exactly "v3" gets the v3 art; any other string, such as "v2", gets the v2
     * art.
     */
    private fun showConnecting(checkInternet: Boolean, modelVersion: String) {
        viewBinding.image.setImageResource(
            if (modelVersion == "v3") R.drawable.headband_v3_wifi else R.drawable.headband_v2_wifi
        )
        viewBinding.imageStatus.setAnimation(R.raw.loading)
        viewBinding.imageStatus.playAnimation()
        // When checkInternetOnly is true, the title reads please wait and a checking-internet
        // paragraph appears; otherwise the title is connecting and the paragraph is cleared with
        // null.
        viewBinding.textTitle.setText(if (checkInternet) R.string.please_wait else R.string.connecting)
        viewBinding.textParagraph.setText(if (checkInternet) R.string.tuto_wifi_checking_internet_paragraph.toStringRes() else null)
        // Clears the support hint that showFailure may have set on an earlier result.
        viewBinding.textSubParagraph.text = null
        // Both buttons stay hidden while the attempt is running.
        viewBinding.buttonNext.isGone = true
        viewBinding.buttonText.isGone = true
    }

    private fun showSuccess(ssid: String, checkInternet: Boolean){
        viewBinding.imageStatus.setImageResource(R.drawable.ic_checkmark_outlined)
        // With checkInternet the title is a general congratulation; otherwise the SSID is
        // formatted into the success title.
        viewBinding.textTitle.setText(if (checkInternet) R.string.congrats_everything_is_set.toStringRes() else R.string.tuto_wifi_success_title.toStringRes(ssid))
        viewBinding.textParagraph.setText(R.string.tuto_wifi_success_paragraph)
        viewBinding.buttonNext.isVisible = true
        viewBinding.buttonNext.setText(R.string.done)
        // Binds close again because showTryAgain may have replaced this button's listener.
        viewBinding.buttonNext.setOnClickListener {
            viewModel.close()
        }
    }

    private fun showTryAgain(){
        viewBinding.buttonNext.isVisible = true
        viewBinding.buttonNext.setText(R.string.try_again)
        viewBinding.buttonNext.setOnClickListener {
            viewModel.tryAgain()
        }
        viewBinding.buttonText.isVisible = true
        viewBinding.buttonText.setText(R.string.setup_new_wifi)
        viewBinding.buttonText.setOnClickListener {
            viewModel.setupNewWifi()
        }
    }

    /**
     * Used for WifiConnectionFailure; the headband image set by showConnecting stays as it is.
     */
    private fun showNotReachable(){
        viewBinding.imageStatus.setImageResource(R.drawable.ic_cross_outlined)
        viewBinding.textTitle.setText(R.string.tuto_wifi_not_reachable_title)
        viewBinding.textParagraph.setText(R.string.tuto_wifi_not_reachable_paragraph)
        showTryAgain()
    }

    private fun showNoInternet(modelVersion: String){
        // The no-internet and server screens swap the headband art for the signal variant, chosen
        // by the same "v3" test.
        viewBinding.image.setImageResource(
            if (modelVersion == "v3") R.drawable.headband_v3_signal else R.drawable.headband_v2_signal
        )
        viewBinding.imageStatus.setImageResource(R.drawable.ic_cross_outlined)
        viewBinding.textTitle.setText(R.string.tuto_wifi_no_internet_title)
        viewBinding.textParagraph.setText(R.string.tuto_wifi_no_internet_paragraph)
        showTryAgain()
    }

    private fun showServerNotReachable(modelVersion: String){
        viewBinding.image.setImageResource(
            if (modelVersion == "v3") R.drawable.headband_v3_signal else R.drawable.headband_v2_signal
        )
        viewBinding.imageStatus.setImageResource(R.drawable.ic_cross_outlined)
        viewBinding.textTitle.setText(R.string.tuto_wifi_server_not_reachable_title)
        viewBinding.textParagraph.setText(R.string.tuto_wifi_server_not_reachable_paragraph)
        showTryAgain()
    }

    /**
     * The error's messageRes fills the paragraph, and the contact-support line goes into
     * textSubParagraph, which only showConnecting clears.
     */
    private fun showFailure(error: com.talvelix.core.error.Error){
        viewBinding.imageStatus.setImageResource(R.drawable.ic_cross_outlined)
        viewBinding.textTitle.setText(R.string.wifi_connection_failed)
        viewBinding.textParagraph.setText(error.messageRes)
        viewBinding.textSubParagraph.setText(R.string.tuto_wifi_try_again_contact_support)
        showTryAgain()
    }

}
