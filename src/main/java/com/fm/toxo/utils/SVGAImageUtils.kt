/*
 * Plays a gift's SVGA animation once in a given view and suspends the caller until it ends. The
 * view is stored in the shared mSvga field, so a later call replaces the view whose callback and
 * clear() are used. The gift's URL is resolved and an HTTP response cache is installed, then the
 * parser downloads and decodes the movie. On success the drawable starts playing, and the
 * coroutine resumes from the view's onFinished or from the parser's onError.
 */
package com.fm.toxo.utils

import android.content.Context
import android.net.http.HttpResponseCache
import com.fm.toxo.bean.GiftBean
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File
import java.net.URL
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

object SVGAImageUtils {
    private val TAG: String = javaClass.name
    internal lateinit var mSvga: SVGAImageView

    /**
     * Returns "finished" after one full pass of the animation. Returns "" at once when the URL is
     * blank or does not start with "http", and "" when the movie fails to download or decode.
     */
    suspend fun play(context: Context, svgaImageView: SVGAImageView, giftBean: GiftBean): String {
        mSvga = svgaImageView
        val url = AWSUtils.getUrl(giftBean.giftAe)
        // load cache first
        if (!url.isBlank() && (url.startsWith("http"))) {
            // 134217728 bytes is 128 MiB. The cache under cacheDir/http lets repeated downloads of
            // the same URL be served from disk.
            HttpResponseCache.install(File(context.applicationContext.cacheDir, "http"), 134217728L)
            // With loops set to 1, onFinished fires after a single pass.
            mSvga.loops = 1
            val parser = SVGAParser(context)
            // This is assigned when the coroutine suspends below and read by onError, which
            // resumes the caller with "".
            lateinit var playing: CancellableContinuation<String>
            parser.decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    mSvga.setImageDrawable(drawable)
                    mSvga.startAnimation()
                }

                override fun onError() {
                    playing.resume("")
                }
            })
            return suspendCancellableCoroutine { continuation ->
                playing = continuation
                // The callback is set on the view only here, after parsing has started, and its
                // onFinished resumes the suspended caller.
                mSvga.callback = object : SVGACallback {
                    override fun onFinished() {
                        mSvga.clear()
                        continuation.resume("finished")
                    }

                    override fun onPause() {
                    }

                    override fun onRepeat() {
                    }

                    override fun onStep(frame: Int, percentage: Double) {
                    }
                }
            }
        }
        return ""
    }
}
