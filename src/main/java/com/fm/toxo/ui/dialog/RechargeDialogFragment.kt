/*
 * Runs a bottom-sheet dialog for buying coin packs or VIP products. On setup it shows the stored
 * balance, builds two 3-column grids and starts the view model's billing client, and loadData then
 * requests both product lists, whose observers fill the adapters. Picking a product stores its
 * productId and calls getGooglePay. The googlePay observer then either opens a billing connection
 * for that id or sends a PayBody and opens the returned url in PayWebViewActivity. A payment
 * voucher posts refresh events on LiveEventBus and closes the dialog.
 */
package com.fm.toxo.ui.dialog

import com.fm.toxo.ui.dialog.base.BottomVMDialogFragment
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.fm.toxo.R
import com.fm.toxo.adapter.RechargeAdapter
import com.fm.toxo.adapter.RechargeVipAdapter
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.bean.body.PayBody
import com.fm.toxo.databinding.DialogRechargeBinding
import com.fm.toxo.global.UserInfoManage
import com.fm.toxo.ui.activity.PayWebViewActivity
import com.fm.toxo.utils.AdjustUtils
import com.fm.toxo.utils.DensityUtil
import com.fm.toxo.utils.ToastUtils
import com.fm.toxo.utils.setDebounceClickListener
import com.fm.toxo.view.CHGridItemDecoration
import com.fm.toxo.viewmodel.RechargeViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RechargeDialogFragment : BottomVMDialogFragment<DialogRechargeBinding, RechargeViewModel>() {

    private val rechargeViewModel: RechargeViewModel by viewModels()
    /**
     * Only the two purchase paths assign this, so one of them must run before googlePay emits,
     * because reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var productId: String
    /**
     * 0 shows the coins grid and the recharge button, and 1 shows the VIP grid; only the tvOptions
     * toggle changes it.
     */
    private var rechargeType = 0

    private lateinit var mCoinsAdapter: RechargeAdapter
    private lateinit var mVipAdapter: RechargeVipAdapter

    companion object {
        fun newInstance(): RechargeDialogFragment {
            return RechargeDialogFragment()
        }
    }

    override fun getViewModel(): RechargeViewModel {
        return rechargeViewModel
    }

    override fun initView() {
        super.initView()

        AdjustUtils.trackEvent("snmiva")

        viewBinding.tvBalance.text = UserInfoManage.getUserInfoBean()?.balance.toString()

        initVipRecyclerView()
        initCoinsRecyclerView()

        // The billing client is set up here, before any purchase click can reach startConnection.
        rechargeViewModel.initBillingClient()
    }

    override fun initListener() {
        super.initListener()

        // The coins path buys the item picked in the grid, and productId must be set before
        // getGooglePay(), because the googlePay observer reads it.
        viewBinding.tvRecharge.setDebounceClickListener {
            if (mCoinsAdapter.getSelect() != null) {
                productId = mCoinsAdapter.getSelect()?.productId!!
                rechargeViewModel.getGooglePay()
            } else {
                ToastUtils.show(context!!, "Please select the number of gold coins to recharge")
            }
        }

        viewBinding.tvOptions.setDebounceClickListener {
            if (rechargeType == 0) {
                rechargeType = 1
                viewBinding.rvVip.visibility = View.VISIBLE
                viewBinding.rvCoins.visibility = View.GONE
                viewBinding.tvRecharge.visibility = View.GONE
                viewBinding.tvOptions.text = "coins recharge >"
            } else {
                rechargeType = 0
                viewBinding.rvVip.visibility = View.GONE
                viewBinding.rvCoins.visibility = View.VISIBLE
                viewBinding.tvRecharge.visibility = View.VISIBLE
                viewBinding.tvOptions.text = "VIP has call 20% dis >"
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Each observer is bound to the fragment's lifecycle, so updates stop once the dialog is
        // destroyed.
        rechargeViewModel.rechargeVip.observe(this, {
            mVipAdapter.setList(it)
        })

        rechargeViewModel.rechargeCoins.observe(this, {
            mCoinsAdapter.setList(it)
            // The loading overlay is hidden only when the coin list arrives; the VIP list arriving
            // does not hide it.
            viewBinding.includeLoading.clLoading.visibility = View.GONE
        })

        // Clears the loading dialog that the billing path turns on, so a failed request does not
        // leave it showing.
        rechargeViewModel.error.observe(this, {
            rechargeViewModel.postLoadingDialog(false)
            ToastUtils.show(context!!, it)
        })

        // Any emission counts as a completed purchase: listeners on both event keys are told, and
        // the dialog closes.
        rechargeViewModel.googlePaymentVoucher.observe(this, {
            LiveEventBus.get("pay_succeed", String::class.java).post("")
            LiveEventBus.get("get_user_info", String::class.java).post("")
            ToastUtils.show(context!!, "Payment success")
            dismiss()
        })

        rechargeViewModel.googlePay.observe(this, {
            Log.d(TAG, "paymentMethod：" + it)
            // The value 1 takes the billing path; any other value, for example 0, builds a PayBody
            // and goes through the web payment flow.
            if (it != 1) {

                val body = PayBody(productId)
                rechargeViewModel.payment(body)
            } else {
                rechargeViewModel.postLoadingDialog(true)
                rechargeViewModel.startConnection(activity!!, productId)
            }
        })

        rechargeViewModel.payment.observe(this, {
            PayWebViewActivity.startWebViewActivity(activity!!, it.url, "payment")
        })

        //刷新余额
        LiveEventBus.get("refresh_user_info", UserInfoBean::class.java).observe(this) {
            viewBinding.tvBalance.text = UserInfoManage.getUserInfoBean()?.balance.toString()
        }

    }

    private fun initVipRecyclerView() {
        mVipAdapter = RechargeVipAdapter()
        // VIP products are bought straight from an item's tv_cost child click, with no selection
        // step, unlike the coins grid.
        mVipAdapter.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                R.id.tv_cost -> {
                    productId = mVipAdapter.getItem(i).productId!!
                    rechargeViewModel.getGooglePay()
                }

            }
        }
        viewBinding.rvVip.adapter = mVipAdapter
        viewBinding.rvVip.layoutManager = GridLayoutManager(activity, 3)
        viewBinding.rvVip.addItemDecoration(
            CHGridItemDecoration(
                3,
                DensityUtil.dip2px(context, 10f),
                false
            )
        );
    }

    private fun initCoinsRecyclerView() {
        mCoinsAdapter = RechargeAdapter()
        // A tap only marks the selection in the adapter; the purchase waits for a tvRecharge
        // click.
        mCoinsAdapter.setOnItemClickListener { _, _, i ->
            mCoinsAdapter.setSelect(mCoinsAdapter.getItem(i))
        }

        viewBinding.rvCoins.adapter = mCoinsAdapter
        viewBinding.rvCoins.layoutManager = GridLayoutManager(activity, 3)
        viewBinding.rvCoins.addItemDecoration(
            CHGridItemDecoration(
                3,
                DensityUtil.dip2px(context, 10f),
                false
            )
        );
    }

    override fun loadData() {
        // Both lists are requested together, and the order they arrive in does not matter because
        // each fills its own adapter.
        rechargeViewModel.getRechargeVipList()
        rechargeViewModel.getRechargeCoinsList()
    }
}
