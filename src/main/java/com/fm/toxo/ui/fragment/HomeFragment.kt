/*
 * Builds the home screen, laying out its pager, balance, live switch and quick-match button
 * differently by the stored user's `sex` value, and routes user actions to `HomeViewModel`.
 * `initView` picks the page list and visible controls, `initObserve` reacts to view-model results
 * and app-wide events, and `initListener` wires clicks. All of these read the shared
 * `UserInfoManage.userInfoBean`. The prepared dialog and the bind-mobile dialog are single
 * instances, shown again from several paths.
 */
package com.fm.toxo.ui.fragment

import com.fm.toxo.base.BaseVMFragment
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.fm.toxo.R
import com.fm.toxo.adapter.FragmentPageAdapter
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.databinding.FragmentHomeBinding
import com.fm.toxo.global.UserInfoManage
import com.fm.toxo.ui.activity.RechargeActivity
import com.fm.toxo.ui.activity.VideoChatActivity
import com.fm.toxo.ui.dialog.BindMobileDialogFragment
import com.fm.toxo.ui.dialog.NewUserManDialogFragment
import com.fm.toxo.ui.dialog.PreparedDialogFragment
import com.fm.toxo.utils.AdjustUtils
import com.fm.toxo.utils.ToastUtils
import com.fm.toxo.utils.setDebounceClickListener
import com.fm.toxo.viewmodel.HomeViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeFragment : BaseVMFragment<FragmentHomeBinding, HomeViewModel>() {

    private val homeViewModel: HomeViewModel by viewModels()

    override fun getViewModel() = homeViewModel

    private val titleList = arrayOf("Recommend", "Online")

    /**
     * Pages are created once with the fragment; `initView` hands one of these two lists to the
     * pager adapter.
     */
    private val fragmentList = arrayListOf<Fragment>(MaleRecommendFragment(), MaleOnlineFragment())
    private val fragmentListFemale = arrayListOf<Fragment>(FemaleRecommendFragment())

    /**
     * These dialog instances are reused, so each later show presents the same object rather than a
     * new one.
     */
    private val preparedDialogFragment = PreparedDialogFragment.newInstance()
    private val bindMobileDialogFragment = BindMobileDialogFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in `onCreate`, before the view exists, so the dialog can appear before
        // `initView` runs.
        if (UserInfoManage.userInfoBean?.userIdentity == 2) {
            preparedDialogFragment.show(parentFragmentManager, this::class.java.name)
        }
    }

    override fun initView() {
        super.initView()

        //透明状态栏
        UltimateBarX.statusBar(this).transparent().apply()
        //给状态栏Padding（paddingTop）
        UltimateBarX.addStatusBarTopPadding(viewBinding?.llContent)

        if (UserInfoManage.userInfoBean?.sex == 1) {
            // Setting the limit to the list size keeps every page alive; with the two-page list,
            // both stay loaded while swiping.
            viewBinding?.viewPager?.offscreenPageLimit = fragmentList.size
            viewBinding?.viewPager?.adapter = FragmentPageAdapter(this, fragmentList)
            viewBinding?.tvBalance?.text = UserInfoManage.userInfoBean?.balance.toString()
            viewBinding?.ivHomeBg?.setBackgroundResource(R.mipmap.bg_mine_man)
            viewBinding?.tvBalance?.visibility = View.VISIBLE
            viewBinding?.switchOpen?.visibility = View.GONE
            viewBinding?.tvQuickMatch?.text = "She"
            viewBinding?.tvQuickMatch?.visibility = View.VISIBLE
            viewBinding?.tvQuickMatch?.background =
                ContextCompat.getDrawable(requireActivity(), R.mipmap.icon_red_hearts)
        } else {
            viewBinding?.viewPager?.offscreenPageLimit = fragmentListFemale.size
            viewBinding?.viewPager?.adapter = FragmentPageAdapter(this, fragmentListFemale)
            viewBinding?.ivHomeBg?.setBackgroundResource(R.mipmap.bg_mine_female)
            viewBinding?.tvBalance?.visibility = View.GONE
            viewBinding?.switchOpen?.visibility = View.VISIBLE
            viewBinding?.tvQuickMatch?.text = "Man"
            // The button starts hidden on this branch and is only shown when `femaleQuickMatchBtn`
            // later emits true.
            viewBinding?.tvQuickMatch?.visibility = View.GONE
            viewBinding?.tvQuickMatch?.background =
                ContextCompat.getDrawable(requireActivity(), R.mipmap.icon_blue_hearts)

            // Setting `isChecked` from code, as the prepared dialog's listener does, also fires
            // this listener. So that path also calls `startLive` and sends the tracking event.
            viewBinding?.switchOpen?.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    homeViewModel.startLive()
                    AdjustUtils.trackEvent("ADJUST_EVENT_TOKEN_START_LIVE")
                } else {
                    homeViewModel.stopLive()
                    AdjustUtils.trackEvent("ADJUST_EVENT_TOKEN_STOP_LIVE")
                }
            }
        }

        // Tabs follow the adapter's page count. With the one-page list, only position 0 is asked
        // for, so only "Recommend" appears.
        TabLayoutMediator(
            viewBinding?.tabLayout!!,
            viewBinding?.viewPager!!
        ) { tab, position ->
            tab.text = titleList[position]
        }.attach()

        showNewUserManDialog()
        showBindMobileDialog()
    }

    override fun initObserve() {
        super.initObserve()
        homeViewModel.stopLive.observe(this) {
            ToastUtils.show(activity, "stop live")
        }
        homeViewModel.startLive.observe(this) {
            ToastUtils.show(activity, "start live")
        }

        homeViewModel.femaleQuickMatchBtn.observe(this) {
            if (it) {
                viewBinding?.tvQuickMatch?.visibility = View.VISIBLE
            } else {
                viewBinding?.tvQuickMatch?.visibility = View.GONE
            }
        }

        homeViewModel.buildVideoChat.observe(this) {
            VideoChatActivity.startInviteesActivity(
                activity,
                it.roomId,
                it.userInfoBean
            )
        }

        // The event payload is ignored; the balance is re-read from `UserInfoManage`.
        LiveEventBus.get("refresh_user_info", UserInfoBean::class.java)
            .observe(this) {
                viewBinding?.tvBalance?.text = UserInfoManage.userInfoBean?.balance.toString()
            }

        // On this event, live mode is stopped and the prepared dialog is shown again. Confirming
        // it with true re-checks the switch and restarts live mode through the switch listener.
        LiveEventBus.get("home_on_call_start", Boolean::class.java)
            .observe(this) {
                homeViewModel.stopLive()
                preparedDialogFragment.show(parentFragmentManager, this::class.java.name)
            }

    }

    override fun initListener() {
        super.initListener()

        // Only a true result acts. A false result leaves the switch as it is.
        preparedDialogFragment.setOnItemClickListeners {
            if (it) {
                viewBinding?.switchOpen?.isChecked = true
            }
        }

        viewBinding?.tvBalance?.setDebounceClickListener {
            val intent = Intent(activity, RechargeActivity::class.java)
            startActivity(intent)
        }

        // The `sex` check runs at click time, so it uses whatever user info is current then.
        viewBinding?.tvQuickMatch?.setDebounceClickListener {
            if (UserInfoManage.userInfoBean?.sex == 1) {
                homeViewModel.getQuickMatchFemale()
                AdjustUtils.trackEvent("ADJUST_EVENT_TOKEN_QUICK_MATCH_FEMALE")
            } else {
                homeViewModel.getQuickMatchMale()
                AdjustUtils.trackEvent("ADJUST_EVENT_TOKEN_QUICK_MATCH_MALE")
            }
        }

    }

    /**
     * Runs on every resume, so the quick-match button's visibility is refreshed each time the
     * screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()

        if (UserInfoManage.userInfoBean?.sex == 2) {
            homeViewModel.getFemaleQuickMatchBtn()
        }
    }

    /**
     *  显示新用户 弹框
     */
    private fun showNewUserManDialog() {
        if (UserInfoManage.userInfoBean?.sex == 1 && UserInfoManage.userInfoBean?.couponCount!! >= 1) {
            val newUserManDialogFragment = NewUserManDialogFragment.newInstance()
            newUserManDialogFragment.show(parentFragmentManager, this::class.java.name)
        }
    }

    private fun showBindMobileDialog() {
        // If `userInfoBean` is null, `phone` reads as null and counts as empty. The `sex` check
        // below also passes in that case, so the reminder loop still starts.
        if (!UserInfoManage.userInfoBean?.phone.isNullOrEmpty()) {
            return
        }

        if (UserInfoManage.userInfoBean?.sex == 2) {
            return
        }

        // Re-show the bind dialog up to five times, once a minute, unless it is already showing
        lifecycleScope.launch {
            for (index in 0..4) {
                // A dialog that was never shown has a null `dialog`, which the `!= true`
                // comparison treats as not showing.
                if (bindMobileDialogFragment.dialog?.isShowing != true) {
                    bindMobileDialogFragment.show(parentFragmentManager, this::class.java.name)
                }
                // The delay also runs after the fifth show, so the coroutine ends about five
                // minutes after it starts.
                delay(1 * 60 * 1000)
            }
        }
    }
}
