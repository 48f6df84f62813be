/*
 * Centred yes/no dialog that shows the "sex" string from its arguments and reports the user's
 * answer as a Boolean to one callback before closing. Arguments must be set before the dialog is
 * shown for the label to be filled.
 */
package com.fm.toxo.ui.dialog

import com.fm.toxo.ui.dialog.base.BaseVBDialogFragment
import com.fm.toxo.databinding.DialogSexConfirmBinding

/**
 * Sex confirmation dialog
 */
class SexConfirmDialogFragment : BaseVBDialogFragment<DialogSexConfirmBinding>() {
    companion object {
        fun newInstance(): SexConfirmDialogFragment {
            return SexConfirmDialogFragment()
        }
    }

    private var onItemClickListener: ((isOk: Boolean) -> Unit)? = null

    override fun initData() {
        super.initData()

        // This runs from the base onActivityCreated, which comes after onCreateView, so
        // viewBinding is already set; a missing "sex" key leaves the label empty.
        arguments?.let {
            viewBinding.tvSex.text = it.getString("sex")
        }
    }

    override fun initListener() {
        super.initListener()
        // Both buttons dismiss even when no callback is set; cancel passes false and confirm
        // passes true.
        viewBinding.tvCancel.setOnClickListener {
            onItemClickListener?.invoke(false)
            dismiss()
        }
        viewBinding.tvDetermine.setOnClickListener {
            onItemClickListener?.invoke(true)
            dismiss()
        }
    }

    fun setOnItemClickListeners(onItemClickListener: (isOk: Boolean) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }
}
