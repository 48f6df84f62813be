/*
 * Binds each CountryBean into an item_country row with its name and dialling code, loading its
 * flag with Glide from preSignedIconUrl.
 */
package com.fm.toxo.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fm.toxo.R
import com.fm.toxo.bean.CountryBean

class CountryAdapter : DebounceBaseQuickAdapter<CountryBean, BaseViewHolder>(R.layout.item_country){

    override fun convert(holder: BaseViewHolder, item: CountryBean) {
        holder.setText(R.id.tv_country,item.name)
            .setText(R.id.tv_area_code,"+"+item.areaCode)
        Glide.with(context)
            .load(item.preSignedIconUrl)
            .into(
                holder.getView<ImageView>(R.id.iv_country)
            )

    }
}
