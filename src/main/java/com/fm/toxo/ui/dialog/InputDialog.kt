/*
 * Detects the keyboard from the layout. While the dialog is started, a global layout listener on
 * its window's decor view measures how much of the window is covered below the visible frame, and
 * reports only changes. onStop removes that listener and reports a hidden keyboard when one was
 * shown. Both listeners should be set before the dialog shows, since they are only read when
 * events happen.
 */
package com.fm.toxo.ui.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fm.toxo.R

/**
 * The bottom text box of the call screen: Send hands the text to the send listener and closes the
 * box; the keyboard listener hears when the keyboard shows or hides, with its height in px.
 */
class InputDialog : DialogFragment() {
    /**
     * Called only when the measured height changes. isVisible is true for any height above 0.
     */
    private var keyboardListener: ((isVisible: Boolean, height: Int) -> Unit)? = null
    private var onTextSendListener: ((text: String) -> Unit)? = null
    /**
     * The last height reported. It starts at 0, so the first keyboard seen is reported, and layout
     * passes that keep the same height are ignored.
     */
    private var keyboardHeight = 0
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Before the dialog has a window there is nothing to measure, so the pass is skipped.
        val decorView = dialog?.window?.decorView ?: return@OnGlobalLayoutListener
        val frame = Rect()
        decorView.getWindowVisibleDisplayFrame(frame)
        // The covered part is the root height minus the bottom of the visible frame. A 2000 px
        // root with a frame ending at 1200 gives 800 px. Any nonzero gap counts as visible.
        val height = decorView.rootView.height - frame.bottom
        if (height != keyboardHeight) {
            keyboardHeight = height
            keyboardListener?.invoke(height > 0, height)
        }
    }

    fun setKeyboardListener(listener: (isVisible: Boolean, height: Int) -> Unit) {
        keyboardListener = listener
    }

    fun setOnTextSendListener(listener: (text: String) -> Unit) {
        onTextSendListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.InputDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_input_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val etContent = view.findViewById<EditText>(R.id.et_content)!!
        view.findViewById<TextView>(R.id.tv_send)!!.setOnClickListener {
            val text = etContent.text.toString().trim()
            // Blank or whitespace-only input is ignored and the box stays open. Sent text is
            // trimmed.
            if (text.isNotEmpty()) {
                onTextSendListener?.invoke(text)
                etContent.setText("")
                dismiss()
            }
        }
        // Focus here, together with SOFT_INPUT_STATE_ALWAYS_VISIBLE set in onStart, opens the
        // keyboard with the dialog.
        etContent.requestFocus()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.BOTTOM)
            // ADJUST_RESIZE shrinks the window above the keyboard. That is what moves
            // frame.bottom, so without it layoutListener would measure nothing.
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // Added in onStart and removed in onStop, so each start and stop pair adds and removes
            // it exactly once.
            it.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
    }

    override fun onStop() {
        // Must be the same listener instance that onStart added, which is why it is kept in a
        // field.
        dialog?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        // The keyboard goes with the box.
        if (keyboardHeight != 0) {
            keyboardHeight = 0
            keyboardListener?.invoke(false, 0)
        }
        super.onStop()
    }
}
