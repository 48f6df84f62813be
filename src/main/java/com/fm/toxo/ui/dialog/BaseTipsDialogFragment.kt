/*
 * Shows a one-button tip dialog: tapping OK passes true to the stored callback and then closes the
 * dialog. The callback is read at tap time, so it may be set any time before the tap.
 */
package com.fm.toxo.ui.dialog

import com.fm.toxo.ui.dialog.base.BaseVBDialogFragment
import com.fm.toxo.databinding.DialogBaseTipsBinding

class BaseTipsDialogFragment : BaseVBDialogFragment<DialogBaseTipsBinding>() {


    companion object {
        fun newInstance(): BaseTipsDialogFragment {
            return BaseTipsDialogFragment()
        }
    }

    private var onItemClickListener: ((Boolean) -> Unit)? = null

    override fun initData() {
        super.initData()
        // newInstance attaches no arguments, so tvTips keeps its layout text unless a caller
        // supplies a Bundle holding "message".
        arguments?.let {
            viewBinding.tvTips.text = it.getString("message")
        }
    }

    override fun initListener() {
        super.initListener()
        viewBinding.tvOk.apply {
            setOnClickListener {
                onItemClickListener?.invoke(true)
                dismiss()
            }
        }
    }

    fun setOnItemClickListeners(onItemClickListener: (Boolean) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }
}
