/*
 * Plays an SVGA animation loaded from a URL once, in a centered dialog with no background dim, and
 * closes the dialog when the animation finishes or fails to load. newInstance puts the URL into
 * the arguments, and initView reads it back. initListener then sets up the player callback and
 * starts an asynchronous decode. When decoding completes, the result is set as the drawable and
 * playback starts.
 */
package com.fm.toxo.ui.dialog

import com.fm.toxo.base.BaseViewModel
import android.view.Gravity
import com.fm.toxo.ui.dialog.base.BottomVMDialogFragment
import android.os.Bundle
import android.util.Log
import com.fm.toxo.databinding.DialogGiftPlayBinding
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GiftPlayDialogFragment : BottomVMDialogFragment<DialogGiftPlayBinding, BaseViewModel>(Gravity.CENTER) {
    companion object {
        fun newInstance(url: String): GiftPlayDialogFragment {
            val fragment = GiftPlayDialogFragment()
            val args = Bundle()
            args.putString("url", url)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var url: String

    override fun onStart() {
        super.onStart()
        // This runs in onStart, when the dialog window exists, and a dim of 0 keeps the screen
        // behind the animation undimmed.
        dialog!!.window!!.setDimAmount(0f);
    }

    override fun initView() {
        super.initView()
        // A missing key yields an empty string.
        url = arguments!!.getString("url", "")
    }

    override fun initListener() {
        super.initListener()
        // A single loop makes the callback's onFinished fire after one pass, and that call
        // dismisses the dialog.
        viewBinding.svga.loops = 1
        //设置监听回调
        viewBinding.svga.callback = object : SVGACallback {
            override fun onFinished() {
                dismiss()
                Log.d(TAG, "onFinished")
            }

            override fun onPause() {
                Log.d(TAG, "onPause")
            }

            override fun onRepeat() {
                Log.d(TAG, "onRepeat")
            }

            override fun onStep(frame: Int, percentage: Double) {
                Log.d(TAG, "onStep $frame $percentage")
            }

        }
        val parser = SVGAParser(activity)
        // Decoding runs asynchronously, and the view is only updated inside these callbacks.
        parser.decodeFromURL(java.net.URL(url), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                Log.d(TAG, "onComplete")
                val drawable = SVGADrawable(videoItem)
                viewBinding.svga.setImageDrawable(drawable)
                viewBinding.svga.startAnimation()
            }

            override fun onError() {
                Log.d(TAG, "onError")
                // On a load failure the dialog closes without showing anything.
                dismiss()
            }
        })
    }

}
