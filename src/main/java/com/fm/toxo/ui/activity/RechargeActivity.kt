/*
 * Shows VIP and coin recharge products and, when a price button is tapped, asks the view model
 * which payment method applies, then either connects to Google Play billing or opens a web payment
 * page. Setup runs in initView, where billing is started before stored payment vouchers are
 * resent. LiveData observers wired in initObserve then react to each server answer. The shared
 * productId field links a tap to the later googlePay answer, so it must be set before getGooglePay
 * is called. Lists are fetched in loadData, and purchases are re-queried on every onResume.
 */
package com.fm.toxo.ui.activity

import com.fm.toxo.base.BaseVMActivity
import android.util.Log
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fm.toxo.R
import com.fm.toxo.adapter.RechargeCoinsAdapter
import com.fm.toxo.adapter.RechargeVipAdapter
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.bean.body.GooglePaymentVoucherBody
import com.fm.toxo.bean.body.PayBody
import com.fm.toxo.databinding.ActivityRechargeBinding
import com.fm.toxo.global.UserInfoManage
import com.fm.toxo.utils.AdjustUtils
import com.fm.toxo.utils.DensityUtil
import com.fm.toxo.utils.ToastUtils
import com.fm.toxo.view.CHGridItemDecoration
import com.fm.toxo.viewmodel.RechargeViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import dagger.hilt.android.AndroidEntryPoint
import org.litepal.LitePal

@AndroidEntryPoint
class RechargeActivity : BaseVMActivity<ActivityRechargeBinding, RechargeViewModel>() {
    private lateinit var mVipAdapter: RechargeVipAdapter
    private lateinit var mCoinsAdapter: RechargeCoinsAdapter
    /**
     * Set only by a list tap, just before getGooglePay. If googlePay emits before any tap, reading
     * it throws UninitializedPropertyAccessException.
     */
    private lateinit var productId: String
    /**
     * The same instance is handed to the base class through getViewModel, so both observe one set
     * of LiveData.
     */
    private val rechargeViewModel: RechargeViewModel by viewModels()

    override fun getViewModel(): RechargeViewModel {
        return rechargeViewModel
    }

    override fun initView() {
        super.initView()
        AdjustUtils.trackEvent("snmiva")
        UltimateBarX.statusBar(this).transparent().apply()
        // Pads the content below the now transparent status bar so the toolbar is not drawn under
        // it.
        UltimateBarX.addStatusBarTopPadding(viewBinding?.llContent)
        viewBinding?.run {
            includeToolbar.tvTitle.text = "Recharge"
            includeToolbar.tvTitle
                .setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
            includeToolbar.toolbar.setNavigationIcon(
                ContextCompat.getDrawable(
                    activity, R.mipmap.icon_backtrack_white
                )
            )
            tvBalance.text = UserInfoManage.getUserInfoBean()?.balance.toString()
        }

        // Billing first: a resent voucher's answer consumes the purchase through billingClient.
        rechargeViewModel.initBillingClient()
        sendPaymentRecord()
        initVipRecyclerView()
        initCoinsRecyclerView()
    }

    override fun initObserve() {
        super.initObserve()
        rechargeViewModel.apply {
            rechargeVip.observe(this@RechargeActivity) {
                // setList replaces the whole list each time the LiveData emits.
                mVipAdapter.setList(it)
            }
            rechargeCoins.observe(this@RechargeActivity) {
                mCoinsAdapter.setList(it)
            }
            // Hides the loading dialog opened on the Google Play path, so a failed purchase does
            // not leave it spinning.
            error.observe(this@RechargeActivity) {
                postLoadingDialog(false)
                ToastUtils.show(this@RechargeActivity, it)
            }

            googlePaymentVoucher.observe(this@RechargeActivity) {
                // Asks elsewhere for the user info to be reloaded. The balance label changes only
                // when the refresh_user_info event observed below arrives.
                LiveEventBus.get(
                    "get_user_info",
                    String::class.java
                ).post("")
                ToastUtils.show(this@RechargeActivity, "Payment success")

            }

            googlePay.observe(this@RechargeActivity) {
                Log.d(TAG, "paymentMethod：$it")
                // Only 1 selects Google Play. Any other value, for example 0 or 2, goes to the
                // server payment, whose answer arrives on payment below.
                if (it != 1) {
                    val payBody = PayBody(productId)
                    payment(payBody)
                } else {
                    // google play
                    postLoadingDialog(true)
                    startConnection(activity, productId)
                }
            }

            // this.payment names the LiveData, not the payment() function called above.
            this.payment.observe(this@RechargeActivity) {
                PayWebViewActivity.startWebViewActivity(
                    activity,
                    it.url,
                    "payment"
                )
            }
        }

        LiveEventBus.get("refresh_user_info", UserInfoBean::class.java)
            .observe(this@RechargeActivity) {
                // Reads the balance from UserInfoManage rather than from the posted bean.
                viewBinding?.tvBalance?.text = UserInfoManage.getUserInfoBean()?.balance.toString()
            }

    }

    override fun loadData() {
        rechargeViewModel.apply {
            getRechargeVipList()
            getRechargeCoinsList(true)
        }
    }

    private fun initVipRecyclerView() {
        mVipAdapter = RechargeVipAdapter()
        mVipAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_cost) {
                // The !! throws if the tapped product has no productId.
                productId = mVipAdapter.getItem(position).productId!!
                rechargeViewModel.getGooglePay()
            }
        }
        viewBinding?.rvVip?.adapter = mVipAdapter
        // Three columns, with spacing converted from 10 dp to pixels for the device density.
        viewBinding?.rvVip?.layoutManager = GridLayoutManager(activity, 3)
        viewBinding?.rvVip?.addItemDecoration(
            CHGridItemDecoration(
                3,
                DensityUtil.dip2px(
                    context,
                    10F
                ), false
            )
        )
    }

    private fun initCoinsRecyclerView() {
        mCoinsAdapter = RechargeCoinsAdapter()
        mCoinsAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_cost) {
                productId = mCoinsAdapter.getItem(position).productId!!
                rechargeViewModel.getGooglePay()
            }
        }
        viewBinding?.rvCoins?.adapter = mCoinsAdapter
        viewBinding?.rvCoins?.layoutManager = LinearLayoutManager(activity)
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen returns to the front, for example after the web page or the
        // billing sheet closes, so finished purchases are picked up.
        rechargeViewModel.queryPurchasesAsync()
    }

    /**
     * 检查购买记录
     * 补单
     */
    private fun sendPaymentRecord() {
        // Reads every stored voucher and resends each one separately. An empty table sends
        // nothing.
        val paymentRecord = LitePal.findAll(GooglePaymentVoucherBody::class.java)
        Log.d(TAG, "paymentRecord：$paymentRecord")
        paymentRecord.forEach {
            rechargeViewModel.sendGooglePaymentVoucher(it)
        }
    }
}
