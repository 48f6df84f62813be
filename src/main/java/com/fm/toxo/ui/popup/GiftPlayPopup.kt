/*
 * Plays a gift's SVGA animation once in a full-screen popup and closes the popup when playback
 * ends or cannot start. onCreate binds the SVGA view and calls playGift. playGift turns the gift's
 * giftAe key into a presigned URL through AWSUtils and installs an HTTP response cache under the
 * app cache directory. It then attaches a callback that dismisses on finish, decodes the animation
 * from the URL and starts it. onDestroy clears the view before the popup is torn down.
 */
package com.fm.toxo.ui.popup

import android.content.Context
import android.net.http.HttpResponseCache
import com.fm.toxo.R
import com.fm.toxo.bean.GiftBean
import com.fm.toxo.utils.AWSUtils
import com.lxj.xpopup.impl.FullScreenPopupView
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File
import java.net.URL

class GiftPlayPopup(context: Context, val giftBean: GiftBean) : FullScreenPopupView(context) {

    private lateinit var mSvga: SVGAImageView

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_gift_play
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        mSvga = findViewById(R.id.svga)!!
        playGift()
    }

    private fun playGift() {
        try {
            var url = AWSUtils.getUrl(giftBean.giftAe)
            // AWSUtils.getUrl returns an empty string when signing fails, so a blank or non-http
            // result closes the popup before any download.
            if (url.isBlank() || !url.startsWith("http")) {
                dismiss()
                return
            }
            val cacheDir = File(context.applicationContext.cacheDir, "http")
            // The cache is capped at 1024 * 1024 * 128 bytes, that is 128 MiB.
            HttpResponseCache.install(cacheDir, 1024 * 1024 * 128)
            mSvga.callback = object : SVGACallback {
                override fun onPause() {

                }

                override fun onFinished() {
                    dismiss()
                }

                override fun onRepeat() {
                }

                override fun onStep(frame: Int, percentage: Double) {
                }
            }
            // With a single loop, onFinished fires after one play-through and dismisses the popup.
            mSvga.loops = 1
            val parser = SVGAParser(context)
            parser.decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    mSvga.setImageDrawable(drawable)
                    mSvga.startAnimation()
                }

                override fun onError() {
                    dismiss()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        mSvga.clear()
        super.onDestroy()
    }
}
