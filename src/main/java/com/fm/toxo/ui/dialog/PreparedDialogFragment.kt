/*
 * Shows a confirmation dialog whose confirm button reports true to a callback set by the caller
 * and then closes it; the callback must be set before the tap to receive it.
 */
package com.fm.toxo.ui.dialog

import com.fm.toxo.ui.dialog.base.BaseVBDialogFragment
import com.fm.toxo.databinding.DialogPreparedBinding
import com.fm.toxo.utils.setDebounceClickListener

class PreparedDialogFragment : BaseVBDialogFragment<DialogPreparedBinding>() {

    private var onItemClickListener: ((Boolean) -> Unit)? = null

    companion object {
        fun newInstance(): PreparedDialogFragment {
            return PreparedDialogFragment()
        }
    }

    override fun initListener() {
        super.initListener()
        viewBinding.tvDetermine.let {
            it.setDebounceClickListener {
                // With no callback set, this call is skipped but the dialog still closes.
                onItemClickListener?.invoke(true)
                dismiss()
            }
        }
    }


    fun setOnItemClickListeners(onItemClickListener: ((Boolean) -> Unit)) {
        this.onItemClickListener = onItemClickListener
    }


}
