/*
 * Shows a grid of images whose ImageBean type decides the view: an add tile, a remote URL or a
 * local path. Both the image and delete views report child clicks, and the list helpers read the
 * items back by type so the add tile is left out.
 */
package com.fm.toxo.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fm.toxo.R
import com.fm.toxo.bean.ImageBean
import com.fm.toxo.bean.ImageBean.Companion.TYPE_ADD
import com.fm.toxo.bean.ImageBean.Companion.TYPE_PATH
import com.fm.toxo.bean.ImageBean.Companion.TYPE_URL
import com.fm.toxo.utils.GlideUtils

class ImageAdapter : BaseQuickAdapter<ImageBean, BaseViewHolder>(R.layout.item_image) {

    override fun convert(holder: BaseViewHolder, item: ImageBean) {
        // TYPE_URL and TYPE_PATH take different GlideUtils loaders, and any unknown type falls
        // through to the URL loader with a corner value of 8.
        when(item.type){
            // The add tile hides its delete button and shows the icon_image_add resource instead
            // of loading an image.
            TYPE_ADD -> holder
                .setGone(R.id.iv_delete,true).setImageResource(R.id.iv_image,
                    R.mipmap.icon_image_add)
            TYPE_URL ->{
                holder.setGone(R.id.iv_delete,false)
                GlideUtils.loadRoundImage(context,item.url,
                    holder.getView(R.id.iv_image),8)
            }
            TYPE_PATH ->{
                holder.setGone(R.id.iv_delete,false)
                GlideUtils.loadPathRoundImage(context,item.url,
                    holder.getView(R.id.iv_image),8)
            }
            else -> {
                holder.setGone(R.id.iv_delete,false)
                GlideUtils.loadRoundImage(context,item.url,
                    holder.getView(R.id.iv_image),8)
            }
        }
        // Both ids are registered before bindViewClickListener, so a tap on the picture and a tap
        // on delete each reach the item child click listener.
        addChildClickViewIds(R.id.iv_image)
        addChildClickViewIds(R.id.iv_delete)
        bindViewClickListener(holder,holder.itemViewType)
    }

    /**
     * Appends the add tile after the current items; calling it again adds another tile.
     */
    fun setAddImageItem(){
        addData(ImageBean(TYPE_ADD))
    }
    /**
     * Keeps URL and path images in list order and skips the add tile and any other type, so an
     * empty adapter gives an empty list.
     */
    fun getImageList(): ArrayList<ImageBean> {
        val list = arrayListOf<ImageBean>()
        for (image in data){
            when(image.type){
                TYPE_URL, TYPE_PATH -> list.add(image)
            }
        }
        return list
    }
    /**
     * Returns only the TYPE_URL entries.
     */
    fun getImageUrlList(): ArrayList<ImageBean> {
        val list = arrayListOf<ImageBean>()
        for (image in data){
            when(image.type){
                TYPE_URL -> list.add(image)
            }
        }
        return list
    }
    /**
     * Returns only the TYPE_PATH entries.
     */
    fun getImagePathList(): ArrayList<ImageBean> {
        val list = arrayListOf<ImageBean>()
        for (image in data){
            when(image.type){
                TYPE_PATH -> list.add(image)
            }
        }
        return list
    }
}
