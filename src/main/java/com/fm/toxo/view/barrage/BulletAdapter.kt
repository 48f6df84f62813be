/*
 * Binds each Bullet to an item_bullet row, with the sender in tv_name and the text in tv_bullet;
 * the type field is not shown.
 */
package com.fm.toxo.view.barrage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fm.toxo.R

class BulletAdapter : BaseQuickAdapter<Bullet, BaseViewHolder>(R.layout.item_bullet) {

    override fun convert(holder: BaseViewHolder, item: Bullet) {
        holder.setText(R.id.tv_name, item.fromUser)
            .setText(R.id.tv_bullet, item.content)
    }
}
