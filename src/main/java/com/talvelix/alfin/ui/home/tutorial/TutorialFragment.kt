/*
 * Hosts the tutorial named by the "TUTORIAL" argument. The matching factory supplies the page
 * count, the page fragments and the view model class, and that view model is built with the step
 * count. Pages sit in a ViewPager2 that the user cannot swipe, and the view model's currentStep
 * picks the shown page. Back presses and the close button both go through the view model. When the
 * view model emits CLOSE, the fragment drops its back callback and replays the activity's back
 * press to leave the screen.
 */
package com.talvelix.alfin.ui.home.tutorial

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isGone
import androidx.fragment.app.Fragment as AndroidxFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talvelix.alfin.R
import com.talvelix.alfin.ui.core.Fragment
import com.talvelix.alfin.databinding.FragmentTutorialBinding
import com.talvelix.alfin.ui.home.tutorial.battery.BatteryTutorialFactory
import com.talvelix.alfin.ui.home.tutorial.memory.MemoryTutorialFactory
import com.talvelix.alfin.ui.home.tutorial.pairing.PairingTutorialFactory
import com.talvelix.alfin.ui.home.tutorial.position.PositionTutorialFactory
import com.talvelix.alfin.ui.home.tutorial.wifi.WifiTutorialFactory

class TutorialFragment : Fragment<FragmentTutorialBinding, TutorialViewModel>(R.layout.fragment_tutorial) {

    val type by lazy {
        // Needs an arguments bundle holding a serialized Tutorial under "TUTORIAL"; if it is
        // missing or of another type, this throws.
        requireArguments().getSerializable("TUTORIAL") as Tutorial
    }

    val currentStep get() = viewBinding.viewPager.currentItem

    private val factory: TutorialFactory by lazy {
        when (type) {
            Tutorial.Pairing -> PairingTutorialFactory()
            Tutorial.Battery -> BatteryTutorialFactory()
            Tutorial.Memory -> MemoryTutorialFactory()
            Tutorial.Wifi -> WifiTutorialFactory()
            Tutorial.Position -> PositionTutorialFactory()
        }
    }

    public override val viewModel: TutorialViewModel by lazy {
        // The view model is scoped to this fragment, so pages that reach it through parentFragment
        // share one instance. The Factory hands numberOfSteps to the subclass's Int constructor;
        // for example, a 3-step factory gives steps 0 to 2.
        ViewModelProvider(
                this,
                TutorialViewModel.Factory(factory.numberOfSteps)
        ).get(factory.viewModelType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered disabled; enabled while the step can go back or may not be left, so other
        // back presses reach other handlers and leave the tutorial.
        val callback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            // When the callback is enabled but back is unavailable, meaning the step may not be
            // closed, the press is swallowed and the user stays on the step.
            if (viewModel.isBackAvailable.value == true) {
                viewModel.back()
            }
        }
        val enableCallback = Observer<Boolean> {
            // Both values are re-read on either change, because each observer receives only its
            // own source. For example, at step 0 with close allowed, the callback is disabled and
            // back leaves the tutorial.
            callback.isEnabled = viewModel.isBackAvailable.value == true || viewModel.isCloseAvailable.value == false
        }
        viewModel.isBackAvailable.observe(viewLifecycleOwner, enableCallback)
        viewModel.isCloseAvailable.observe(viewLifecycleOwner, enableCallback)
        viewModel.action.observe(viewLifecycleOwner) {
            if (it == Action.CLOSE) {
                // The callback is removed first so the replayed back press goes to the next
                // handler instead of looping into it.
                callback.remove()
                requireActivity().onBackPressed()
            }
        }
        viewBinding.buttonClose.setOnClickListener { viewModel.close() }
        viewBinding.viewPager.apply {
            adapter = PagerAdapter()
            // Swiping is disabled, so pages change only through next and back, keeping the pager
            // in step with currentStep.
            isUserInputEnabled = false
            viewModel.currentStep.observe(viewLifecycleOwner) { setCurrentItem(it, true) }
        }
        // The page indicator is shown only when there is more than one page.
        if (viewBinding.viewPager.adapter!!.itemCount > 1) {
            viewBinding.indicator.setupWithViewPager(viewBinding.viewPager)
        } else {
            viewBinding.indicator.isGone = true
        }
    }

    private inner class PagerAdapter : FragmentStateAdapter(this) {
        override fun getItemCount(): Int = factory.numberOfSteps

        override fun createFragment(position: Int): AndroidxFragment = factory.getFragment(position)
    }
}
