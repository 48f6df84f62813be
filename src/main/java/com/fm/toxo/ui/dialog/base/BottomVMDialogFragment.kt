/*
 * Adds a view model to the binding dialog and, in initObserve, routes its succeed and failed
 * messages to toasts and its dialogLoading flag to a loading dialog. The default view model class
 * is read reflectively as the second type argument of the subclass's direct superclass. That
 * lookup needs a class that extends this one directly with concrete type arguments.
 */
package com.fm.toxo.ui.dialog.base

import android.view.Gravity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.fm.toxo.base.BaseViewModel
import com.fm.toxo.ui.dialog.LoadingDialogFragment
import com.fm.toxo.utils.ToastUtils

/**
 * Bottom sheet dialog, has ViewModel, viewBinding
 */
abstract class BottomVMDialogFragment<VB : ViewBinding, VM : BaseViewModel>(gravity: Int = Gravity.BOTTOM) :
    BaseVBDialogFragment<VB>(gravity) {

    // By default the view model of the second type argument, made by the default factory.
    @Suppress("UNCHECKED_CAST")
    open fun getViewModel(): VM = ViewModelProvider(this)[(javaClass.genericSuperclass as java.lang.reflect.ParameterizedType).actualTypeArguments[1] as Class<VM>]

    /**
     * Created only the first time the loading dialog is needed.
     */
    private val loadingDialogFragment by lazy { LoadingDialogFragment.newInstance() }

    override fun initObserve() {
        super.initObserve()
        // Observing with the fragment as lifecycle owner means updates stop once the fragment is
        // destroyed. With the default getViewModel, each call returns the same stored instance for
        // this fragment.
        getViewModel().succeed.observe(this) {
            ToastUtils.show(requireContext(), it.message)
        }

        getViewModel().failed.observe(this) {
            ToastUtils.show(requireContext(), it.message)
        }

        getViewModel().dialogLoading.observe(this) {
            if (it) {
                // The loading dialog is shown on the parent manager under this dialog's TAG; a
                // false value dismisses it again.
                loadingDialogFragment.show(parentFragmentManager, TAG)
            } else {
                loadingDialogFragment.dismiss()
            }
        }
    }
}
