/*
 * Shows the sign-in screen and, on a button tap, closes the soft keyboard and then calls
 * SignInViewModel.submit.
 */
package com.talvelix.alfin.ui.ftu.signin

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.FragmentSignInBinding
import com.talvelix.alfin.ui.core.Fragment
import com.talvelix.core.ui.ext.hideKeyboard

class SignInFragment : Fragment<FragmentSignInBinding, SignInViewModel>(R.layout.fragment_sign_in) {
    /**
     * Lazily created and scoped to this fragment, like the other first-run screens.
     */
    override val viewModel: SignInViewModel by lazy { ViewModelProvider(this)[SignInViewModel::class.java] }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.button.setOnClickListener {
            requireActivity().hideKeyboard()
            viewModel.submit()
        }
    }
}
