/*
 * Shows a bottom dialog where the user picks a gift for a target user and sends it. loadData asks
 * the view model for the gift list, and its observer builds pages of GiftFragment. Selections
 * arrive on the selected_gift event and are kept in the shared companion giftBean. Sending is a
 * two-step server round trip: the send button asks checkConsumption, and only an allowed result
 * triggers giftGiving. A successful giving closes the dialog, writes a gift message to IM and
 * posts events for playback and a user info refresh.
 */
package com.fm.toxo.ui.dialog

import com.fm.toxo.ui.dialog.base.BottomVMDialogFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.fm.toxo.adapter.FragmentPageAdapter
import com.fm.toxo.bean.GiftBean
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.bean.body.CheckBeforeBody
import com.fm.toxo.bean.body.GiftGivingBody
import com.fm.toxo.databinding.DialogGiftBinding
import com.fm.toxo.global.UserInfoManage
import com.fm.toxo.im.IMManage
import com.fm.toxo.ui.fragment.GiftFragment
import com.fm.toxo.utils.AdjustUtils
import com.fm.toxo.utils.ToastUtils
import com.fm.toxo.viewmodel.GiftViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GiftDialogFragment :
    BottomVMDialogFragment<DialogGiftBinding, GiftViewModel>() {
    companion object {
        /**
         * Held in the companion, so one selection is shared by every instance; each dialog clears
         * it when it opens.
         */
        var giftBean: GiftBean? = null
        /**
         * Puts the target uid into the fragment arguments, where initView reads it back.
         */
        fun newInstance(targetUid: String): GiftDialogFragment {
            val fragment = GiftDialogFragment()
            val args = Bundle()
            args.putString("targetUid", targetUid)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var targetUid: String
    private val giftViewModel by viewModels<GiftViewModel>()
    private val fragmentList: ArrayList<Fragment> = ArrayList()
    private lateinit var giftList: ArrayList<GiftBean>

    override fun getViewModel(): GiftViewModel = giftViewModel

    override fun initView() {
        super.initView()
        // Throws if the fragment was created without arguments, so it must come from newInstance;
        // a missing key yields an empty string.
        targetUid = arguments!!.getString("targetUid", "")
        // Clears a selection left over from an earlier dialog, since giftBean lives in the
        // companion.
        giftBean = null

        // If userInfoBean is null, the safe call gives null and toString() shows the text "null".
        viewBinding.tvBalance.text = UserInfoManage.userInfoBean?.balance.toString()
    }

    override fun initListener() {
        super.initListener()

        viewBinding.tvSend.setOnClickListener {
            // Only the pre-check is requested here; the giving request is sent later by the
            // checkConsumption observer.
            if (giftBean != null) {
                val checkBeforeBody = CheckBeforeBody("GIFT")
                checkBeforeBody.giftId = giftBean?.id.toString()
                giftViewModel.checkConsumption(checkBeforeBody)
            } else {
                context?.let { ToastUtils.show(it, "Please select the type of gift") }
            }
        }

        viewBinding.tvRecharge.setOnClickListener {
            val rechargeDialogFragment = RechargeDialogFragment.newInstance()
            rechargeDialogFragment.show(
                parentFragmentManager,
                this@GiftDialogFragment.javaClass.name
            )
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Each emitted list rebuilds every page and then hides the loading overlay.
        giftViewModel.giftList.observe(this@GiftDialogFragment) {
            giftList = it
            initViewPager()
            viewBinding.includeLoading.clLoading.visibility = View.GONE
        }
        // Runs only after a successful giving call, and reads the same giftBean that passed the
        // check, so the selection must still be set here.
        giftViewModel.giftGiving.observe(this@GiftDialogFragment) {
            AdjustUtils.trackEvent("ctztdi")
            dismiss()
            IMManage.getInstance(context!!).insertGiftMessage(
                targetUid, 1,
                giftBean!!.giftName!!, giftBean!!.giftImg!!, 1, giftBean!!.id!!,
                giftBean!!.coinCount!!, giftBean!!.giftAe!!
            )
            // gift_play_send carries the sent gift to whatever plays its animation, and
            // get_user_info asks for fresh user data such as the balance.
            LiveEventBus.get("gift_play_send", GiftBean::class.java).post(giftBean)
            LiveEventBus.get("get_user_info", String::class.java).post("")
        }
        giftViewModel.checkConsumption.observe(this@GiftDialogFragment) {
            // The value is compared with true, so a null result counts as not allowed and shows
            // the balance toast.
            if (it.isCanConsume == true) {
                val giftGivingBody = GiftGivingBody()
                giftGivingBody.uid = UserInfoManage.userInfoBean?.id.toString()
                // Each tap sends exactly one gift.
                giftGivingBody.total = 1
                giftGivingBody.giftId = giftBean?.id.toString()
                giftGivingBody.targetUid = targetUid
                giftViewModel.giftGiving(giftGivingBody)
            } else {

                ToastUtils.show(context!!, "Lack of balance")
            }
        }
        // A newer selection simply overwrites the previous one.
        LiveEventBus.get("selected_gift", GiftBean::class.java)
            .observe(this@GiftDialogFragment) {
                giftBean = it
            }
        LiveEventBus.get("refresh_user_info", UserInfoBean::class.java)
            .observe(this@GiftDialogFragment) {
                // The event payload is ignored, and the balance is reread from UserInfoManage.
                viewBinding.tvBalance.text = UserInfoManage.userInfoBean?.balance.toString()
            }
    }

    override fun loadData() {
        super.loadData()
        // The result comes back through the giftList observer, which builds the pager.
        giftViewModel.getGiftList()
    }

    private fun initViewPager() {
        // Clearing first stops pages from piling up if the list is emitted again.
        fragmentList.clear()
        for (i in 0 until getPageCount()) {
            // Each page receives its own index together with the whole list.
            fragmentList.add(GiftFragment.newInstance(i, giftList))
        }
        viewBinding.viewPager.adapter = FragmentPageAdapter(
            this,
            fragmentList
        )
        // The guard stops the limit from being set to zero pages for an empty list.
        if (!giftList.isNullOrEmpty()) {
            viewBinding.viewPager.offscreenPageLimit = getPageCount()
        }

        // The indicator appears only for more than one page, for example 9 gifts make 2 pages.
        if (getPageCount() > 1) {
            viewBinding.indicator.setViewPager(viewBinding.viewPager)
            viewBinding.indicator.visibility = View.VISIBLE
        } else {
            viewBinding.indicator.visibility = View.GONE
        }
    }

    // Eight gifts per page; a partial last page counts as one more
    private fun getPageCount(): Int {
        return if (!giftList.isNullOrEmpty()) {
            val pageSize = 8
            // For example, 17 gifts give 17 / 8 = 2 plus 1 for the remainder of 1, which is 3
            // pages, while 16 gifts give exactly 2.
            return giftList.size / pageSize + if (giftList.size % pageSize == 0) {
                0
            } else {
                1
            }
        } else {
            0
        }
    }
}
