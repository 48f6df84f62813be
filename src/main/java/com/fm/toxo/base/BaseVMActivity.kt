/*
 * Connects a BaseViewModel's LiveData to an activity's screen: success and failure messages become
 * toasts, dialogLoading shows or hides one shared loading dialog, and layoutLoading hides an
 * included loading layout. initObserve also listens on the "blacklist" event-bus channel and
 * answers with a dialog whose cancel button calls the view model's postBlacklist.
 */
package com.fm.toxo.base

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.fm.toxo.R
import com.fm.toxo.bean.body.BlacklistBody
import com.fm.toxo.ui.dialog.CommonDialogFragment
import com.fm.toxo.ui.dialog.LoadingDialogFragment
import com.fm.toxo.utils.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity<VB>() {
    /**
     * Each observer calls getViewModel again, so it should return the same instance every time.
     */
    abstract fun getViewModel(): VM
    /**
     * Created on first use and then reused, so the observer and
     * showLoadingDialog/dismissLoadingDialog all act on one dialog.
     */
    private val loadingDialogFragment: LoadingDialogFragment by lazy { LoadingDialogFragment.newInstance() }

    override fun initObserve() {
        super.initObserve()
        //loading
        getViewModel().loadingState.observe(this) {

        }
        //请求成功
        getViewModel().succeed.observe(this) {
            // Both succeed and failed carry a FailedBean, and only its message is shown.
            ToastUtils.show(this, it.message)
        }
        //请求失败
        getViewModel().failed.observe(this) {
            ToastUtils.show(this, it.message)
        }
        //loading弹窗
        getViewModel().dialogLoading.observe(this) {
            if (it) {
                loadingDialogFragment.show(supportFragmentManager, this.javaClass.name)
            } else {
                loadingDialogFragment.dismiss()
            }
        }
        // if model layoutLoading
        getViewModel().layoutLoading.observe(this) {
            // Only false hides the layout; true and null leave it as it is, and a layout without
            // include_loading is skipped through the null-safe call.
            if (it == false) {
                findViewById<ConstraintLayout>(R.id.include_loading)?.visibility = View.GONE
            }
        }
        //使用LiveEventBus接收拉黑提示
        LiveEventBus.get("blacklist", String::class.java)
            .observe(this) { targetUid ->
                showBlacklistDialog(targetUid)
            }
    }

    fun showLoadingDialog() {
        loadingDialogFragment.show(supportFragmentManager, this.javaClass.name)
    }

    fun dismissLoadingDialog() {
        loadingDialogFragment.dismiss()
    }

    /**
     * 建议拉黑
     */
    private fun showBlacklistDialog(targetUid: String) {
        // The confirm button only dismisses the dialog.
        val commonDialogFragment = CommonDialogFragment.newInstance("Do you want to call her next time?")
        commonDialogFragment.show(supportFragmentManager, this.javaClass.name)
        commonDialogFragment.setOnConfirmClickListener {
            commonDialogFragment.dismiss()
        }
        // The cancel button sends the blacklist request for targetUid.
        commonDialogFragment.setOnCancelClickListener {
            getViewModel().postBlacklist(BlacklistBody(targetUid))
        }
    }
}
