/*
 * Shows a centred popup from dialog_common. Taps on its confirm view only call the optional
 * listener the caller passed in, so closing the popup is left to that listener.
 */
package com.fm.toxo.ui.popup

import android.content.Context
import android.widget.TextView
import com.fm.toxo.R
import com.lxj.xpopup.core.CenterPopupView

class CommonDialogPopup(
    context: Context, private val onConfirmClickListener: OnConfirmClickListener?
) : CenterPopupView(context) {

    private lateinit var tvConfirm: TextView

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_common
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        tvConfirm = findViewById(R.id.tv_confirm)!!
        // A null listener makes taps do nothing; the lookup runs in onCreate, after the layout is
        // inflated.
        tvConfirm.setOnClickListener { onConfirmClickListener?.confirm() }
    }

    interface OnConfirmClickListener {
        fun confirm()
    }

}
