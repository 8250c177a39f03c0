package app.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import fragments.EveningAzkarFragment
import fragments.MorningAzkarFragment

/** The azkar screen's two tabs: morning (page 0) and evening (page 1). */
class AzkarPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) MorningAzkarFragment() else EveningAzkarFragment()
}
