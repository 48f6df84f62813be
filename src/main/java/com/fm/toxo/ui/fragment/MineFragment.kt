/*
 * Shows the signed-in user's profile page from the shared UserInfoManage.userInfoBean and links
 * each row to its own screen. bindingData copies the bean into the views, and it switches the
 * layout by sex, agency membership and VIP state. initView runs it once. It runs again whenever a
 * "refresh_user_info" event arrives. Each onResume posts a "get_user_info" request on the same
 * event bus, so new user data can come back as that refresh event.
 */
package com.fm.toxo.ui.fragment

import com.fm.toxo.base.BaseVMFragment
import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import com.fm.toxo.R
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.databinding.FragmentMineBinding
import com.fm.toxo.global.UserInfoManage
import com.fm.toxo.ui.activity.AboutActivity
import com.fm.toxo.ui.activity.CoinsDetailsActivity
import com.fm.toxo.ui.activity.FemaleCoinsListActivity
import com.fm.toxo.ui.activity.MeInfoActivity
import com.fm.toxo.ui.activity.MyAgencyActivity
import com.fm.toxo.ui.activity.MyAgencyAnchorActivity
import com.fm.toxo.ui.activity.RechargeActivity
import com.fm.toxo.ui.activity.SettingsActivity
import com.fm.toxo.utils.DateUtils
import com.fm.toxo.utils.GlideUtils
import com.fm.toxo.utils.setDebounceClickListener
import com.fm.toxo.viewmodel.MineViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point, so the fragment-scoped MineViewModel below can be created by viewModels().
 */
@AndroidEntryPoint
class MineFragment : BaseVMFragment<FragmentMineBinding, MineViewModel>() {
    private val mineViewModel: MineViewModel by viewModels()
    override fun getViewModel() = mineViewModel

    override fun initView() {
        super.initView()
        // The status bar is made transparent, so the header gets top padding equal to the bar's
        // height and its content sits below the bar.
        UltimateBarX.statusBar(this).transparent().apply()
        UltimateBarX.addStatusBarTopPadding(viewBinding?.clMeInfo)

        bindingData()
    }

    /**
     * Reads the global bean on every call rather than caching it, so calling it again re-renders
     * the page. Both sex branches set every toggled view's visibility, so a second call never
     * leaves views from the first branch showing.
     */
    private fun bindingData() {
        viewBinding?.apply {
            tvCode.text = UserInfoManage.userInfoBean?.code
            tvNickname.text = UserInfoManage.userInfoBean?.nickname
            // Kotlin's toString on a nullable value gives the text "null" when the bean or field
            // is null, so the count views show that text then.
            tvFansCount.text = UserInfoManage.userInfoBean?.fansCount.toString()
            tvFollowCount.text = UserInfoManage.userInfoBean?.followCount.toString()
            GlideUtils.loadImage(mActivity, UserInfoManage.userInfoBean?.countryIcon, ivCountry)
            // Only sex == 1 takes the male layout, with coins, coupons and the male avatar
            // placeholder; any other value, or a null bean, takes the female layout.
            if (UserInfoManage.userInfoBean?.sex == 1) {
                //男
                llMale.visibility = View.VISIBLE
                llMyCoupons.visibility = View.VISIBLE
                llFemale.visibility = View.GONE
                llChatPrice.visibility = View.GONE
                clMeInfo.setBackgroundResource(R.mipmap.bg_mine_man)
                tvBalance.text = UserInfoManage.userInfoBean?.balance.toString()
                tvCouponCount.text = UserInfoManage.userInfoBean?.couponCount.toString()
                GlideUtils.loadCircle(
                    mActivity,
                    UserInfoManage.userInfoBean?.avatar,
                    ivAvatar,
                    R.mipmap.icon_avatar_man
                )
            } else {
                llMale.visibility = View.GONE
                llMyCoupons.visibility = View.GONE
                llFemale.visibility = View.VISIBLE
                llChatPrice.visibility = View.VISIBLE
                clMeInfo.setBackgroundResource(R.mipmap.bg_mine_female)
                tvChatPrice.text = UserInfoManage.userInfoBean?.commonVideoCallPrice.toString()
                tvBalanceFemale.text = UserInfoManage.userInfoBean?.balance.toString()
                tvWeeklyPayment.text = UserInfoManage.userInfoBean?.weeklyPayment.toString()
                GlideUtils.loadCircle(
                    mActivity,
                    UserInfoManage.userInfoBean?.avatar,
                    ivAvatar,
                    R.mipmap.icon_avatar_girl
                )
            }
            // The agency row shows only when orgId is neither null nor empty.
            if (UserInfoManage.userInfoBean?.orgId.isNullOrEmpty()) {
                llMyAgency.visibility = View.GONE
            } else {
                llMyAgency.visibility = View.VISIBLE
            }
            // Only isVip == 1 shows the badge and the remaining-time row.
            if (UserInfoManage.userInfoBean?.isVip == 1) {
                ivVip.visibility = View.VISIBLE
                llVipTime.visibility = View.VISIBLE
                val currentDate =
                    DateUtils.getTime(System.currentTimeMillis(), DateUtils.DEFAULT_DATE_FORMAT)
                // Stays null when vipExpireTime is null, and then that null is passed to the diff
                // helpers.
                var expireDate: String? = null
                UserInfoManage.userInfoBean?.vipExpireTime?.let {
                    expireDate =
                        DateUtils.getTime(it, DateUtils.DEFAULT_DATE_FORMAT)
                }
                // Both dates are turned into text with DEFAULT_DATE_FORMAT and then parsed again
                // with the explicit pattern, so that format must produce text this pattern can
                // read.
                val day = DateUtils.diffDay(currentDate, expireDate, "yyyy-MM-dd HH:mm:ss")
                val hour = DateUtils.diffHour(currentDate, expireDate, "yyyy-MM-dd HH:mm:ss")
                tvVipDay.text = day.toString()
                tvVipHour.text = hour.toString()
            } else {
                // INVISIBLE rather than GONE keeps the space of the VIP views, so the header
                // layout does not shift for non-VIP users.
                ivVip.visibility = View.INVISIBLE
                llVipTime.visibility = View.INVISIBLE
            }
        }
    }

    override fun initListener() {
        super.initListener()

        viewBinding?.llVip?.setDebounceClickListener {

        }
        viewBinding?.llAbout?.setDebounceClickListener {
            startActivity(Intent(mActivity, AboutActivity::class.java))
        }
        viewBinding?.clMeInfo?.setDebounceClickListener {
            startActivity(Intent(mActivity, MeInfoActivity::class.java))
        }
        viewBinding?.llWallet?.setDebounceClickListener {
            startActivity(Intent(mActivity, CoinsDetailsActivity::class.java))
        }
        viewBinding?.llSettings?.setDebounceClickListener {
            startActivity(Intent(mActivity, SettingsActivity::class.java))
        }
        viewBinding?.llRecharge?.setDebounceClickListener {
            startActivity(Intent(mActivity, RechargeActivity::class.java))
        }
        // orgIdentity == 1 opens the agency owner screen; any other value, including null, opens
        // the anchor screen.
        viewBinding?.llMyAgency?.setDebounceClickListener {
            if (UserInfoManage.userInfoBean?.orgIdentity == 1) {
                startActivity(Intent(mActivity, MyAgencyActivity::class.java))
            } else {
                startActivity(Intent(mActivity, MyAgencyAnchorActivity::class.java))
            }
        }
        viewBinding?.llMyCoupons?.setDebounceClickListener {

        }
        viewBinding?.llWeeklyPayment?.setDebounceClickListener {
            startActivity(Intent(mActivity, FemaleCoinsListActivity::class.java))
        }
    }

    override fun initObserve() {
        super.initObserve()
        // The observer is tied to this fragment's lifecycle. The UserInfoBean payload is ignored,
        // because bindingData rereads UserInfoManage.
        LiveEventBus.get("refresh_user_info", UserInfoBean::class.java)
            .observe(this) {
                bindingData()
            }
    }

    override fun onResume() {
        super.onResume()
        // Posts on every return to the foreground, not just the first time. The empty string is
        // only a trigger.
        LiveEventBus.get("get_user_info", String::class.java).post("")
    }

}
