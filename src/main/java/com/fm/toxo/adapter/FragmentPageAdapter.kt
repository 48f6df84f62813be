/*
 * Serves a fixed list of fragments to a ViewPager2, returning the stored instance at each position
 * rather than creating a new one.
 */
package com.fm.toxo.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentPageAdapter(fragment: Fragment,var fragmentList:ArrayList<Fragment>) : FragmentStateAdapter(fragment){

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }


}
