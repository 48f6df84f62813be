/*
 * Loads the current agency's summary and shows it, then opens detail screens from three tappable
 * rows. loadData asks the view model for the agency. The observer stores each non-null result in
 * agencyBean and fills the text views from it. The row handlers read that same field, passing
 * either its orgId or the whole bean to the next screen.
 */
package com.fm.toxo.ui.activity

import com.fm.toxo.base.BaseVMActivity
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fm.toxo.R
import com.fm.toxo.bean.AgencyBean
import com.fm.toxo.databinding.ActivityMyAgencyBinding
import com.fm.toxo.utils.setDebounceClickListener
import com.fm.toxo.viewmodel.MyAgencyViewModel
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyAgencyActivity : BaseVMActivity<ActivityMyAgencyBinding, MyAgencyViewModel>() {
    /**
     * viewModels scopes the instance to this activity, so it survives configuration changes, and
     * getViewModel hands the same instance to the base class.
     */
    private val myAgencyViewModel by viewModels<MyAgencyViewModel>()
    override fun getViewModel(): MyAgencyViewModel
        = myAgencyViewModel

    /**
     * Set only by the myAgency observer. Reading it earlier throws
     * UninitializedPropertyAccessException, so the row handlers check it first.
     */
    private lateinit var agencyBean: AgencyBean

    override fun initView() {
        super.initView()
        UltimateBarX.statusBar(this).transparent().apply()
        // Padding llContent by the status bar height keeps content from drawing under the now
        // transparent bar.
        UltimateBarX.addStatusBarTopPadding(viewBinding?.llContent)
        viewBinding?.apply {
            includeToolbar.tvTitle.text = "My Agency"
            includeToolbar.tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.white))
            includeToolbar.toolbar.navigationIcon = ContextCompat.getDrawable(activity, R.mipmap.icon_backtrack_white)
        }

    }

    override fun initListener() {
        super.initListener()
        // These handlers read agencyBean, so a tap before the first myAgency result arrives does
        // nothing.
        viewBinding?.clAnchorCount?.setDebounceClickListener {
            if (!::agencyBean.isInitialized) return@setDebounceClickListener
            startActivity(Intent(activity, AnchorListActivity::class.java).apply {
                putExtra("orgId", agencyBean.orgId)
            })
        }

        viewBinding?.llInformation?.setDebounceClickListener {
            if (!::agencyBean.isInitialized) return@setDebounceClickListener
            startActivity(Intent(activity, AgencyInfoActivity::class.java).apply {
                // The whole bean goes into the Intent, which compiles only because AgencyBean is
                // Parcelable or Serializable.
                putExtra("agencyBean", agencyBean)
            })
        }
        viewBinding?.llMemberIncome?.setDebounceClickListener {
            if (!::agencyBean.isInitialized) return@setDebounceClickListener
            startActivity(Intent(activity, AnchorIncomeListActivity::class.java).apply {
                putExtra("orgId", agencyBean.orgId)
            })
        }
    }

    override fun initObserve() {
        super.initObserve()
        myAgencyViewModel.myAgency.observe(this) {
            // A null emission returns early, so the previous bean and the displayed values stay as
            // they were.
            agencyBean = it ?: return@observe
            bindingData()
        }
    }

    override fun loadData() {
        myAgencyViewModel.getMyAgency()
    }

    /**
     * run on a null binding yields null and skips every update.
     */
    private fun bindingData() = viewBinding?.run {
        // With orgName "A" and orgCode 12 this shows "Name：A（ID:12）", using full-width colon and
        // parentheses.
        tvOrgName.text =
            "Name：${agencyBean.orgName}（ID:${agencyBean.orgCode}）"
        tvAnchorCount.text = agencyBean.anchorCount.toString()
        tvMonthIncome.text = agencyBean.monthIncome.toString()
        tvWeeklyIncome.text = agencyBean.weeklyIncome.toString()
        tvOrgInviteCode.text = agencyBean.orgInviteCode.toString()
        // A walletBalance of 50 shows as "50 Diamonds".
        tvWalletBalance.text = "${agencyBean.walletBalance} Diamonds"

    }
}
