/*
 * Shows a list of five feedback options and passes Gravity.BOTTOM to the base class. Each option's
 * click listener sends the option's displayed text and its fixed index, 1 to 5, to one shared
 * callback, then closes the dialog. The caller therefore gets both the wording and a stable number
 * for the choice.
 */
package com.fm.toxo.ui.dialog

import android.view.Gravity
import com.fm.toxo.ui.dialog.base.BaseVBDialogFragment
import com.fm.toxo.databinding.DialogFeedbackBinding

class FeedbackDialogFragment : BaseVBDialogFragment<DialogFeedbackBinding>(Gravity.BOTTOM) {

    companion object {
        fun newInstance(): FeedbackDialogFragment {
            return FeedbackDialogFragment()
        }
    }

    private var onItemClickListener: ((String,Int) -> Unit)? = null

    override fun initListener() {
        super.initListener()

        viewBinding.tvFeedback1.apply {
            setOnClickListener {
                // The text is read at click time, so a changed or localized label still arrives
                // together with the unchanged index 1.
                onItemClickListener?.invoke(viewBinding.tvFeedback1.text.toString(),1)
                // This call is qualified because the receiver inside apply is the TextView, and
                // the qualifier names the fragment explicitly.
                this@FeedbackDialogFragment.dismiss()
            }
        }


        viewBinding.tvFeedback2.apply {
            setOnClickListener {
                onItemClickListener?.invoke(viewBinding.tvFeedback2.text.toString(),2)
                this@FeedbackDialogFragment.dismiss()
            }
        }


        viewBinding.tvFeedback3.apply {
            setOnClickListener {
                onItemClickListener?.invoke(viewBinding.tvFeedback3.text.toString(),3)
                this@FeedbackDialogFragment.dismiss()
            }
        }


        viewBinding.tvFeedback4.apply {
            setOnClickListener {
                onItemClickListener?.invoke(viewBinding.tvFeedback4.text.toString(),4)
                this@FeedbackDialogFragment.dismiss()
            }
        }



        viewBinding.tvFeedback5.apply {
            setOnClickListener {
                onItemClickListener?.invoke(viewBinding.tvFeedback5.text.toString(),5)
                this@FeedbackDialogFragment.dismiss()
            }
        }
    }

    fun setOnItemClickListeners(onItemClickListener: (String,Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }
}
