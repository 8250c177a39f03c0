/*
 * Hosts the learning section: a nested NavHostFragment shows the learning screens while a footer
 * offers tabs to the prayer times, lansalor, fasting and recitation destinations. onViewCreated
 * sets footer icons and colours, giving only the third tab's text the active colour, wires the
 * tabs to the outer nav controller, and registers HostLearningDestinationListener on the inner
 * one. Child screens can ask this host to pop its child back stack by setting a fragment result
 * under LEARNING_NAVIGATION_KEY with doPopBackStack true.
 */
package com.example.compass.fragments

import androidx.compose.runtime.currentComposer
import androidx.core.content.ContextCompat as d_2
import ads.AdManagerProvider
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.ui.base.BindingFragment
import com.example.compass.R
import com.example.compass.utility.App_Utilities
import app.ui.binding.ComposeRowBindingBase as FragmentHostLearningBinding
import app.ui.HostLearningDestinationListener
import app.ui.SingleSlot

class HostLearningFragment :
    BindingFragment<FragmentHostLearningBinding>(R.layout.fragment_host_learning) {
    override fun onStart() {
        super.onStart()
        AdManagerProvider.activityAdManager().showAdIfAvailable(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeHost.footerIcon.setImageResource(R.drawable.i_prayer_times)
        binding.composeHost.actionIconTwo.setImageResource(R.drawable.i_tasbeehselected)
        binding.composeHost.thirdIcon.setImageResource(R.drawable.i_recite_selected)
        binding.composeHost.actionIconView.setImageResource(R.drawable.i_fasting_selected)

        binding.composeHost.footerText.setTextColor(d_2.getColor(requireActivity(), R.color.header))
        binding.composeHost.secondText.setTextColor(d_2.getColor(requireActivity(), R.color.header))
        binding.composeHost.thirdText.setTextColor(d_2.getColor(requireActivity(), R.color.header_active))
        binding.composeHost.titleText.setTextColor(d_2.getColor(requireActivity(), R.color.header))


        // findNavController walks up to the NavHostFragment that contains this fragment, not the
        // inner learning graph, so these tabs switch whole sections.
        binding.composeHost.footerLayout.setOnClickListener { findNavController().navigate(R.id.prayerTimes) }
        binding.composeHost.secondLayout.setOnClickListener { findNavController().navigate(R.id.lansalor) }
        binding.composeHost.actionsLayout.setOnClickListener { findNavController().navigate(R.id.fastingIn) }
        binding.composeHost.thirdLayout.setOnClickListener { findNavController().navigate(R.id.recitation) }
        binding.composeHost.iconView.visibility = View.GONE

        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The avatar view is visible only while App_Utilities.isRamadan() returns true.
        binding.composeHost.avatarView.isVisible = App_Utilities.isRamadan()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)


        binding.composeView.setContent { SingleSlot.slot(currentComposer, 0) }
        val navHostFragmentLearning =
            childFragmentManager.findFragmentById(R.id.fragment_container_learning) as NavHostFragment

        navHostFragmentLearning.navController.addOnDestinationChangedListener(HostLearningDestinationListener(this))


        // Registered on childFragmentManager, so only results set by this host's child fragments
        // reach it; tied to viewLifecycleOwner, it stops listening once the view is destroyed.
        childFragmentManager.setFragmentResultListener(
            "LEARNING_NAVIGATION_KEY",
            viewLifecycleOwner
        ) { _, bundle ->
            val doPopBackStack = bundle.getBoolean("doPopBackStack", false)

            // A missing flag defaults to false, so a result without doPopBackStack leaves the back
            // stack untouched.
            if (doPopBackStack) {
                childFragmentManager.popBackStack()
            }
        }
    }
}
