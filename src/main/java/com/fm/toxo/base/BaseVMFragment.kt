/*
 * Connects a BaseViewModel's LiveData to a fragment in the same way as the activity base: toasts
 * for messages, a shared lazy loading dialog and the hiding of an included loading layout.
 */
package com.fm.toxo.base

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.fm.toxo.R
import com.fm.toxo.ui.dialog.LoadingDialogFragment
import com.fm.toxo.utils.ToastUtils

abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment<VB>() {
    abstract fun getViewModel(): VM
    private val loadingDialogFragment: LoadingDialogFragment by lazy { LoadingDialogFragment.newInstance() }

    override fun initObserve() {
        super.initObserve()
        //loading
        getViewModel().loadingState.observe(this) {

        }
        //请求成功
        getViewModel().succeed.observe(this) {
            ToastUtils.show(activity, it.message)
        }
        //请求失败
        getViewModel().failed.observe(this) {
            ToastUtils.show(activity, it.message)
        }
        //loading弹窗
        getViewModel().dialogLoading.observe(this) {
            if (it) {
                // The dialog goes through parentFragmentManager and uses the fragment's class name
                // as its tag.
                loadingDialogFragment.show(parentFragmentManager, this.javaClass.name)
            } else {
                loadingDialogFragment.dismiss()
            }
        }
        // if model layoutLoading
        getViewModel().layoutLoading.observe(this) {
            if (it == false) {
                // If viewBinding is null, nothing is hidden.
                viewBinding?.root?.findViewById<ConstraintLayout>(R.id.include_loading)?.visibility = View.GONE
            }
        }
    }
}
