/*
 * Serves a fixed list of prebuilt views to a ViewPager, using each View itself as the page key.
 */
package com.fm.toxo.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class ViewPagerAdapter(val context: Context, val mViewLists: MutableList<View>) :
    PagerAdapter() {
    override fun getCount(): Int {
        return mViewLists.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * The default returns POSITION_UNCHANGED, so changing mViewLists and notifying does not move
     * or rebuild pages already shown.
     */
    override fun getItemPosition(obj: Any): Int {
        return super.getItemPosition(obj)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(mViewLists[position])
    }

    /**
     * The same View instance is added again each time, so it must have no parent; destroyItem
     * removes it from the container.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View = mViewLists[position]
        container.addView(view)
        return view
    }


}
