/*
 * Shows the intro screen and forwards its button tap to IntroViewModel.signIn, which posts the
 * sign-in route.
 */
package com.talvelix.alfin.ui.ftu.intro

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.FragmentIntroBinding
import com.talvelix.alfin.ui.core.Fragment

class IntroFragment : Fragment<FragmentIntroBinding, IntroViewModel>(R.layout.fragment_intro) {
    /**
     * Scoped to this fragment, so the same instance is reused across configuration changes.
     */
    override val viewModel: IntroViewModel by lazy { ViewModelProvider(this)[IntroViewModel::class.java] }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.button.setOnClickListener {
            viewModel.signIn()
        }
    }
}
