/*
 * Shows one image full screen: startActivity puts an ImageBean into the launch intent, initView
 * reads it back and loads its url with GlideUtils, and tapping the image closes the screen.
 */
package com.fm.toxo.ui.activity

import com.fm.toxo.base.BaseActivity
import android.content.Context
import android.content.Intent
import com.fm.toxo.bean.ImageBean
import com.fm.toxo.databinding.ActivityImageBinding
import com.fm.toxo.utils.GlideUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImageActivity : BaseActivity<ActivityImageBinding>() {
    lateinit var imageBean: ImageBean

    companion object {
        fun startActivity(context: Context, imageBean: ImageBean) {
            val intent = Intent(context, ImageActivity::class.java)
            // The key must match the one read in initView.
            intent.putExtra("imageBean", imageBean)
            context.startActivity(intent)
        }
    }


    override fun initView() {
        super.initView()
        // Without this extra, the non-null cast throws.
        imageBean = intent.getSerializableExtra("imageBean") as ImageBean
        GlideUtils.loadImage(this, imageBean.url, viewBinding?.ivImageAlbum)
    }

    override fun initListener() {
        super.initListener()
        viewBinding?.ivImageAlbum?.setOnClickListener {
            finish()
        }
    }

}
