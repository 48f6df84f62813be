package com.fm.toxo.ui.dialog

import com.fm.toxo.databinding.DialogLoadingBinding
import com.fm.toxo.ui.dialog.base.BaseVBDialogFragment

class LoadingDialogFragment : BaseVBDialogFragment<DialogLoadingBinding>() {


    companion object {
        fun newInstance(): LoadingDialogFragment {
            return LoadingDialogFragment()
        }
    }


    override fun onStart() {
        super.onStart()
        // The dialog exists by onStart; taps outside must not dismiss the loading indicator.
        dialog!!.setCanceledOnTouchOutside(false)
    }

    override fun dismiss() {
        // postValue keeps only the last value, so a hide can arrive for a show that never ran.
        if (isAdded) super.dismiss()
    }

}
