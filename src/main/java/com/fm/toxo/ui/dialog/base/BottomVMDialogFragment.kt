package com.fm.toxo.ui.dialog.base

import androidx.viewbinding.ViewBinding
import com.fm.toxo.base.BaseViewModel
import com.fm.toxo.ui.dialog.LoadingDialogFragment
import com.fm.toxo.utils.ToastUtils

/**
 * Bottom sheet dialog, has ViewModel, viewBinding
 */
abstract class BottomVMDialogFragment<VB : ViewBinding, VM : BaseViewModel> :
    BottomDialogFragment<VB>() {

    abstract val viewModel: VM

    /**
     * One loading dialog is created on first use and reused for every show and hide.
     */
    private val loadingDialogFragment by lazy { LoadingDialogFragment.newInstance() }

    override fun initObserve() {
        super.initObserve()
        // Success and failure messages are both shown as plain toasts.
        viewModel.succeed.observe(this) {
            ToastUtils.show(requireContext(), it.message)
        }

        viewModel.failed.observe(this) {
            ToastUtils.show(requireContext(), it.message)
        }

        viewModel.dialogLoading.observe(this) {
            if (it) {
                // Shown on the parent manager, so it sits outside this dialog's own fragments.
                loadingDialogFragment.show(parentFragmentManager, TAG)
            } else {
                loadingDialogFragment.dismiss()
            }
        }
    }
}
