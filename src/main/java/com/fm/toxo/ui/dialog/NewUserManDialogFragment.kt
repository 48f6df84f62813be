/*
 * Shows a dialog with a fixed line of text that closes itself five seconds after its view is set
 * up, with the timer tied to the fragment's lifecycle scope.
 */
package com.fm.toxo.ui.dialog

import com.fm.toxo.ui.dialog.base.BaseVBDialogFragment
import androidx.lifecycle.lifecycleScope
import com.fm.toxo.databinding.DialogNewUserBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewUserManDialogFragment : BaseVBDialogFragment<DialogNewUserBinding>() {

    private var onItemClickListener: ((Boolean) -> Unit)? = null

    companion object {
        fun newInstance(): NewUserManDialogFragment {
            return NewUserManDialogFragment()
        }
    }

    override fun initView() {
        super.initView()

        // The coroutine is cancelled along with the lifecycle scope, so a dialog destroyed sooner
        // skips this dismiss; dismissAllowingStateLoss lets it close even after state was saved.
        lifecycleScope.launch {
            // 延迟5秒
            delay(5000)
            // 5秒后执行的动作
            dismissAllowingStateLoss()
        }


        viewBinding.tvContent.setText("Free call 1 min")
    }


    fun setOnItemClickListeners(onItemClickListener: ((Boolean) -> Unit)) {
        this.onItemClickListener = onItemClickListener
    }


}
