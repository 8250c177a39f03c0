package com.example.compass.fragments

import I1.d_2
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
import databinding.FragmentHostLearningBinding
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

        // The icons and label colours mark the learning tab as current. Only learningLabel gets
        // header_active.
        binding.bottomNav.prayerTimesIcon.setImageResource(R.drawable.i_prayer_times)
        binding.bottomNav.lansalorIcon.setImageResource(R.drawable.i_tasbeehselected)
        binding.bottomNav.learningIcon.setImageResource(R.drawable.i_recite_selected)
        binding.bottomNav.fastingIcon.setImageResource(R.drawable.i_fasting_selected)

        binding.bottomNav.prayerTimesLabel.setTextColor(d_2.getColor(requireActivity(), R.color.header))
        binding.bottomNav.lansalorLabel.setTextColor(d_2.getColor(requireActivity(), R.color.header))
        binding.bottomNav.learningLabel.setTextColor(d_2.getColor(requireActivity(), R.color.header_active))
        binding.bottomNav.fastingLabel.setTextColor(d_2.getColor(requireActivity(), R.color.header))


        binding.bottomNav.prayerTimesTab.setOnClickListener { findNavController().navigate(R.id.prayerTimes) }
        binding.bottomNav.lansalorTab.setOnClickListener { findNavController().navigate(R.id.lansalor) }
        binding.bottomNav.fastingTab.setOnClickListener { findNavController().navigate(R.id.fastingIn) }
        binding.bottomNav.recitationTab.setOnClickListener { findNavController().navigate(R.id.recitation) }
        // The badge is hidden on this screen.
        binding.bottomNav.badgeView.visibility = View.GONE

        // Clearing FLAG_KEEP_SCREEN_ON lets the display time out again while this host is shown.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding.bottomNav.bottomNavImg.isVisible = App_Utilities.isRamadan()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)


        binding.composeView.setContent(SingleSlot.singleSlot)
        val navHostFragmentLearning =
            childFragmentManager.findFragmentById(R.id.fragment_container_learning) as NavHostFragment

        navHostFragmentLearning.b().b(HostLearningDestinationListener(this))


        // Child screens post to LEARNING_NAVIGATION_KEY. When doPopBackStack is true, one entry is
        // popped from this host's child stack. A missing key counts as false, so nothing happens.
        // The listener is bound to viewLifecycleOwner.
        childFragmentManager.setFragmentResultListener(
            "LEARNING_NAVIGATION_KEY",
            viewLifecycleOwner
        ) { _, bundle ->
            val doPopBackStack = bundle.getBoolean("doPopBackStack", false)

            if (doPopBackStack) {
                childFragmentManager.popBackStack()
            }
        }
    }
}
