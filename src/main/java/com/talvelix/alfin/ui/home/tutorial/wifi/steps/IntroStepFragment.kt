/*
 * Opens the Wi-Fi tutorial by observing currentConfig on the shared view model. When a
 * configuration exists and isConfigured returns true, the step names that network. It shows a
 * check or cross depending on whether its status is WifiStatus.Ok, and offers checkCurrentConfig
 * or setupNewWifi. Otherwise it invites the user to configure Wi-Fi now through setupNewWifi, or
 * later through close. Both screens reuse the generic step layout and bind their buttons again
 * each time currentConfig changes.
 */
package com.talvelix.alfin.ui.home.tutorial.wifi.steps

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.FragmentStepGenericBinding
import com.talvelix.alfin.ui.core.binding.setText
import com.talvelix.alfin.ui.home.tutorial.StepFragment
import com.talvelix.alfin.ui.home.tutorial.wifi.WifiTutorialViewModel
import com.talvelix.bluetooth.headband.domain.entities.WifiStatus
import com.talvelix.core.res.toStringRes

class IntroStepFragment : StepFragment<FragmentStepGenericBinding, WifiTutorialViewModel>(R.layout.fragment_step_generic) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every currentConfig change, so the screen can switch between its two states
        // while shown.
        viewModel.currentConfig.observe(viewLifecycleOwner) {
            // A null configuration is handled the same way as one that is not configured.
            if (it != null && it.isConfigured()) {
                // Any status other than WifiStatus.Ok shows the cross icon.
                showCheckWifi(it.ssid, it.status == WifiStatus.Ok)
            } else {
                showConfigureWifi()
            }
        }
    }

    private fun showConfigureWifi() {
        viewBinding.image.setImageResource(R.drawable.ic_wifi_103dp)
        // Hides the status icon, which showCheckWifi makes visible again.
        viewBinding.imageStatus.isVisible = false
        viewBinding.textTitle.setText(R.string.tuto_wifi_intro_title)
        viewBinding.textParagraph.setText(R.string.tuto_wifi_intro_paragraph)
        viewBinding.buttonNext.setText(R.string.configure_wifi)
        viewBinding.buttonNext.setOnClickListener {
            viewModel.setupNewWifi()
        }
        viewBinding.buttonText.isVisible = true
        viewBinding.buttonText.setText(R.string.configure_later)
        viewBinding.buttonText.setOnClickListener {
            viewModel.close()
        }
    }

    private fun showCheckWifi(networkName: String, success: Boolean) {
        // A modelVersion of exactly "v3" gets the v3 Wi-Fi art; any other value gets the v2 art.
        viewBinding.image.setImageResource(
            if (viewModel.modelVersion == "v3") R.drawable.headband_v3_wifi else R.drawable.headband_v2_wifi
        )
        viewBinding.imageStatus.setImageResource(
            if (success) R.drawable.ic_checkmark_outlined else R.drawable.ic_cross_outlined
        )
        viewBinding.imageStatus.isVisible = true
        // The network name is formatted into the title string.
        viewBinding.textTitle.setText(R.string.tuto_wifi_check_wifi_title.toStringRes(networkName))
        viewBinding.textParagraph.setText(R.string.tuto_wifi_check_wifi_paragraph)
        viewBinding.buttonNext.setText(R.string.check_wifi)
        viewBinding.buttonNext.setOnClickListener {
            // Starts a new check; when currentConfig changes as a result, the observer above
            // redraws this step.
            viewModel.checkCurrentConfig()
        }
        viewBinding.buttonText.setText(R.string.setup_new_wifi)
        viewBinding.buttonText.isVisible = true
        viewBinding.buttonText.setOnClickListener {
            // Same action as the configure button on the other screen, so both paths lead into new
            // network setup.
            viewModel.setupNewWifi()
        }
    }
}
