/*
 * Plays queued gifts' SVGA animations one at a time on one view. addGiftBean enqueues a gift and
 * starts a run only if none is active; the run drains the shared queue, so gifts added meanwhile
 * join that run. isPlayCompletion marks whether a run is active.
 */
package com.fm.toxo.ui.activity

import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.fm.toxo.base.BaseVMActivity
import com.fm.toxo.base.BaseViewModel
import com.fm.toxo.bean.GiftBean
import com.fm.toxo.utils.SVGAImageUtils
import com.opensource.svgaplayer.SVGAImageView
import java.util.LinkedList
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * 这是礼物播放父界面
 */
abstract class BaseGiftPlayActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {

    private val giftList = LinkedList<GiftBean>()
    private var isPlayCompletion = true

    fun addGiftBean(svgaImageView: SVGAImageView, giftBean: GiftBean) {
        giftList.offer(giftBean)
        if (isPlayCompletion) {
            play(svgaImageView)
        }
    }

    private fun play(svgaImageView: SVGAImageView) {
        lifecycleScope.launch {
            flow {
                // Play queued gifts one after another until the queue is empty
                while (true) {
                    val giftBean = giftList.poll() ?: break
                    // Only gifts whose play call returns "finished" are emitted; any other result
                    // is skipped and the loop polls the next gift.
                    if ("finished" == SVGAImageUtils.play(getContext(), svgaImageView, giftBean))
                        emit(giftBean)
                }
            }.onStart {
                Log.e(TAG, "onStart")
                isPlayCompletion = false
            }.onCompletion {
                Log.e(TAG, "onCompletion")
                // Runs after the loop breaks on an empty queue or after an exception, so a later
                // addGiftBean can start a new run.
                isPlayCompletion = true
            }.catch {
                Log.e(TAG, "catch")
                it.printStackTrace()
            }.collect {
                Log.e(TAG, "collect ${giftList.size} ${it.giftAe}")
            }
        }
    }
}
