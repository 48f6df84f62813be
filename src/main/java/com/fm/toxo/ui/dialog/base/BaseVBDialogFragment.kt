/*
 * Dialog base that inflates the view binding named by the class's type argument and keeps it only
 * between onCreateView and onDestroyView. It sizes the window from the gravity passed to the
 * constructor. Reading viewBinding outside that span throws IllegalStateException from
 * checkNotNull.
 */
package com.fm.toxo.ui.dialog.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.fm.toxo.utils.ViewBindingUtils

/**
 * Have viewBinding
 */
open class BaseVBDialogFragment<VB : ViewBinding>(private val gravity: Int = Gravity.CENTER) : BaseDialogFragment() {
    /**
     * Null before onCreateView and after onDestroyView.
     */
    private var _binding: VB? = null
    /**
     * Renaming the JVM getter keeps it from clashing with the explicit getViewBinding() below.
     */
    @get:JvmName("getViewBindingProp")
    val viewBinding: VB get() = checkNotNull(_binding)

    fun getViewBinding(): VB = viewBinding

    // A centred window, or a full-width one at the bottom.
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // A transparent window background means only the layout's own backgrounds are seen.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(gravity)
            // For example, Gravity.BOTTOM gives a MATCH_PARENT width, while the default
            // Gravity.CENTER wraps the content; the height always wraps.
            setLayout(if (gravity == Gravity.BOTTOM) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is not attached to the container here; the dialog attaches the returned root
        // itself.
        _binding = ViewBindingUtils.inflateWithGeneric(
            this, inflater, container, false
        )
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding stops it from holding the view tree after the view is destroyed.
        _binding = null
    }
}
