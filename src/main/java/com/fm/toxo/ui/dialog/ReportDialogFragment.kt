/*
 * Shows a bottom-anchored dialog with four report options and a confirm button. Tapping an option
 * highlights it and stores its text in `content`, and confirming passes that text to the
 * registered callback and closes the dialog. Because `content` starts empty, confirming before any
 * option is picked only shows a toast and keeps the dialog open. A callback must be registered
 * through setOnItemClickListeners before confirm is tapped, or the dialog just closes without
 * reporting anything.
 */
package com.fm.toxo.ui.dialog

import android.view.Gravity
import com.fm.toxo.ui.dialog.base.BaseVBDialogFragment
import com.fm.toxo.R
import com.fm.toxo.databinding.DialogReportBinding
import com.fm.toxo.utils.ToastUtils

/**
 * 举报
 */
class ReportDialogFragment : BaseVBDialogFragment<DialogReportBinding>(Gravity.BOTTOM) {
    companion object {
        fun newInstance(): ReportDialogFragment {
            return ReportDialogFragment()
        }
    }

    /**
     * Null until setOnItemClickListeners is called, and then invoked with the chosen option's
     * text.
     */
    private var onItemClickListener: ((String) -> Unit)? = null

    /**
     * Holds the text of the last tapped option; an empty value means nothing has been chosen yet.
     */
    private var content = ""

    override fun initListener() {
        super.initListener()
        viewBinding.tvReportOk.setOnClickListener {
            // For example, tapping confirm right after opening finds "" here, so the user sees the
            // toast and no callback runs.
            if (content.isEmpty()) {
                ToastUtils.show(requireContext(), "Please select the report content")
            } else {
                onItemClickListener?.invoke(content)
                dismiss()
            }
        }

        viewBinding.tvReport1.setOnClickListener {
            isChoice(1)
        }

        viewBinding.tvReport2.setOnClickListener {
            isChoice(2)
        }

        viewBinding.tvReport3.setOnClickListener {
            isChoice(3)
        }
        viewBinding.tvReport4.setOnClickListener {
            isChoice(4)
        }
    }


    /**
     * Gives the chosen row the outlined background and the other three the plain one, so exactly
     * one row looks selected, then copies that row's text into content. A position outside 1..4
     * changes nothing.
     */
    private fun isChoice(position: Int) {
        when (position) {
            1 -> {
                viewBinding.tvReport1.setBackgroundResource(R.drawable.bg_white_round_line)
                viewBinding.tvReport2.setBackgroundResource(R.drawable.bg_white_round)
                viewBinding.tvReport3.setBackgroundResource(R.drawable.bg_white_round)
                viewBinding.tvReport4.setBackgroundResource(R.drawable.bg_white_round)
                // The text is read when the row is tapped, so content is whatever the row
                // currently displays.
                content = viewBinding.tvReport1.text.toString()
            }

            2 -> {
                viewBinding.tvReport1.setBackgroundResource(R.drawable.bg_white_round)
                viewBinding.tvReport2.setBackgroundResource(R.drawable.bg_white_round_line)
                viewBinding.tvReport3.setBackgroundResource(R.drawable.bg_white_round)
                viewBinding.tvReport4.setBackgroundResource(R.drawable.bg_white_round)
                content = viewBinding.tvReport2.text.toString()
            }

            3 -> {
                viewBinding.tvReport1.setBackgroundResource(R.drawable.bg_white_round)
                viewBinding.tvReport2.setBackgroundResource(R.drawable.bg_white_round)
                viewBinding.tvReport3.setBackgroundResource(R.drawable.bg_white_round_line)
                viewBinding.tvReport4.setBackgroundResource(R.drawable.bg_white_round)
                content = viewBinding.tvReport3.text.toString()
            }

            4 -> {
                viewBinding.tvReport1.setBackgroundResource(R.drawable.bg_white_round)
                viewBinding.tvReport2.setBackgroundResource(R.drawable.bg_white_round)
                viewBinding.tvReport3.setBackgroundResource(R.drawable.bg_white_round)
                viewBinding.tvReport4.setBackgroundResource(R.drawable.bg_white_round_line)
                content = viewBinding.tvReport4.text.toString()
            }
        }

    }

    /**
     * Replaces any earlier callback, so only the last one set is called.
     */
    fun setOnItemClickListeners(onItemClickListener: (String) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }
}
