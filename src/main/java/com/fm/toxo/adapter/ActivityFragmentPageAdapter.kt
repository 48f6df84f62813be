/*
 * Feeds ViewPager2 from a caller-owned list of fragment instances: the page count is the list
 * size, and each page is the fragment already stored at that index.
 */
package com.fm.toxo.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Page count follows fragmentList size, hosted by an activity.
 */
class ActivityFragmentPageAdapter(activity: FragmentActivity,var fragmentList:ArrayList<Fragment>) : FragmentStateAdapter(activity){

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    /**
     * Hands back the stored instance for that position, so position must be within fragmentList.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
