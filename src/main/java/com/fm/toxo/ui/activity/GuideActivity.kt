/*
 * Shows a three-page intro pager before login. It inflates three guide layouts, hands them to
 * `ViewPagerAdapter`, and binds the dot indicator to the same pager. The page listener hides the
 * indicator on the last page and shows it again on the others. The enter button on the third page
 * opens `LoginActivity` and closes this screen.
 */
package com.fm.toxo.ui.activity

import com.fm.toxo.base.BaseActivity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.fm.toxo.R
import com.fm.toxo.adapter.ViewPagerAdapter
import com.fm.toxo.databinding.ActivityGuideBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GuideActivity : BaseActivity<ActivityGuideBinding>() {

    var mPagerAdapter: ViewPagerAdapter? = null
    /**
     * Page order follows insertion order, and index 2 is read below for the enter button.
     */
    private val views: MutableList<View> by lazy { mutableListOf() }

    override fun initListener() {
        super.initListener()

        val inflater = LayoutInflater.from(this)
        val view1 = inflater.inflate(R.layout.view_guide_1, null)
        val view2 = inflater.inflate(R.layout.view_guide_2, null)
        val view3 = inflater.inflate(R.layout.view_guide_3, null)
        views.add(view1)
        views.add(view2)
        views.add(view3)
        mPagerAdapter = ViewPagerAdapter(this, views)
        viewBinding?.viewpager?.adapter = mPagerAdapter
        // The indicator must be bound after the adapter is set so it can read the page count.
        viewBinding?.indicator?.setViewPager(viewBinding?.viewpager)
        viewBinding?.viewpager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                when(position){
                    // Pages 0 and 1 both set VISIBLE so the dots come back after swiping back from
                    // the last page.
                    0 -> {
                        viewBinding?.indicator?.visibility = View.VISIBLE
                    }
                    1 -> {
                        viewBinding?.indicator?.visibility = View.VISIBLE
                    }
                    2 -> {
                        // the last page shows the enter button instead of the indicator
                        viewBinding?.indicator?.visibility = View.GONE
                    }
                    else -> {

                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        views.get(2).findViewById<TextView>(R.id.tv_enter)!!.setOnClickListener {
            // This assignment replaces the activity's own `intent` property, not only a local
            // value.
            intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            // Finishing removes the guide from the back stack, so pressing back on the login
            // screen does not return here.
            finish()
        }
    }


}
