/*
 * Shows a prompt with one image button, wired through the project's setDebounceClickListener
 * helper. The button closes the dialog and then starts BindPhoneActivity, using the hosting
 * activity as the Intent's context. Callers can also store a Boolean callback through
 * setOnItemClickListeners.
 */
package com.fm.toxo.ui.dialog

import com.fm.toxo.ui.dialog.base.BaseVBDialogFragment
import android.content.Intent
import com.fm.toxo.databinding.DialogBindMobileBinding
import com.fm.toxo.ui.activity.BindPhoneActivity
import com.fm.toxo.utils.setDebounceClickListener

class BindMobileDialogFragment : BaseVBDialogFragment<DialogBindMobileBinding>() {

    companion object {
        fun newInstance(): BindMobileDialogFragment {
            return BindMobileDialogFragment()
        }
    }

    private var onItemClickListener: ((Boolean) -> Unit)? = null

    override fun initView() {
        super.initView()
        viewBinding.ivBindMobile.setDebounceClickListener {
            dismiss()
            startActivity(Intent(activity, BindPhoneActivity::class.java))
        }
    }


    fun setOnItemClickListeners(onItemClickListener: (Boolean) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }
}
