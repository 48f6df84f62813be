/*
 * Base adapter that gates item clicks and item child clicks behind CommonUtils.isDebounceClick, so
 * every adapter extending it passes on only the clicks that check lets through.
 */
package com.fm.toxo.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fm.toxo.utils.CommonUtils

abstract class DebounceBaseQuickAdapter<T,VH: BaseViewHolder> @JvmOverloads constructor(
    private val layoutResId:Int,
    data:MutableList<T>? = null
):BaseQuickAdapter<T,VH>(layoutResId){

    override fun setOnItemClick(v: View, position: Int) {
        // When the check returns false the click is dropped here, so the listener registered on
        // the adapter never runs for it.
        if (CommonUtils.isDebounceClick()){
            super.setOnItemClick(v, position)
        }
    }

    override fun setOnItemChildClick(v: View, position: Int) {
        // Child clicks registered through addChildClickViewIds and bindViewClickListener in
        // subclasses arrive here and get the same gate.
        if (CommonUtils.isDebounceClick()){
            super.setOnItemChildClick(v, position)
        }
    }
}
