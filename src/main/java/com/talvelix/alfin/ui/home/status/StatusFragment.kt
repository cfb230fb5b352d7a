/*
 * Fragment for the status screen, built on the shared Fragment base with fragment_status, with its
 * StatusViewModel created lazily and scoped to this fragment.
 */
package com.talvelix.alfin.ui.home.status

import androidx.lifecycle.ViewModelProvider
import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.FragmentStatusBinding
import com.talvelix.alfin.ui.core.Fragment

class StatusFragment :
    Fragment<FragmentStatusBinding, StatusViewModel>(R.layout.fragment_status) {

    override val viewModel: StatusViewModel by lazy {
        ViewModelProvider(this).get(StatusViewModel::class.java)
    }
}
