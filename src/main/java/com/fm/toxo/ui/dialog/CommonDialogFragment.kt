/*
 * Shows a confirm/cancel dialog whose body text newInstance passes as a "content" argument, and
 * initView puts that text on screen. Cancel runs its callback and closes the dialog, but Confirm
 * only runs its callback, so the dialog stays open unless the caller dismisses it.
 */
package com.fm.toxo.ui.dialog

import com.fm.toxo.ui.dialog.base.BaseVBDialogFragment
import android.os.Bundle
import com.fm.toxo.databinding.DialogCommonBinding

class CommonDialogFragment : BaseVBDialogFragment<DialogCommonBinding>() {

    companion object {
        /**
         * Create instances through this factory: initView reads the arguments with !!, so an
         * instance built without them throws.
         */
        fun newInstance(content: String): CommonDialogFragment {
            val fragment = CommonDialogFragment()
            val args = Bundle()
            args.putString("content", content)
            fragment.arguments = args
            return fragment
        }
    }

    private var onCancelClickListener: (() -> Unit)? = null
    private var onConfirmClickListener: (() -> Unit)? = null
    lateinit var content: String
    override fun initView() {
        super.initView()
        // getString falls back to "" when the key is absent, but arguments itself must be
        // non-null.
        content = arguments!!.getString("content", "")
        viewBinding.tvContent.text = content
    }

    override fun initListener() {
        super.initListener()
        viewBinding.tvCancel.setOnClickListener {
            onCancelClickListener?.invoke()
            dismiss()
        }
        viewBinding.tvConfirm.setOnClickListener {
            onConfirmClickListener?.invoke()
        }
    }

    fun setOnCancelClickListener(onCancelClickListener: () -> Unit) {
        this.onCancelClickListener = onCancelClickListener
    }

    fun setOnConfirmClickListener(onConfirmClickListener: () -> Unit) {
        this.onConfirmClickListener = onConfirmClickListener
    }

}
