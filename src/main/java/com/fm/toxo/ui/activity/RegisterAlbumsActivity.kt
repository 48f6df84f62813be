/*
 * The last step of registration. Tapping one of two slots opens a single-image gallery picker, and
 * the chosen file's path is stored for that slot and previewed in it. Submit puts the stored paths
 * into the profile body from the previous screen and sends it through RegisterInfoModel. A true
 * result on perfect then shows a dialog and opens MainActivity.
 */
package com.fm.toxo.ui.activity

import android.content.Intent
import android.widget.ImageView
import androidx.activity.viewModels
import com.fm.toxo.base.BaseVMActivity
import com.fm.toxo.bean.ImageBean
import com.fm.toxo.bean.body.PerfectInfoBody
import com.fm.toxo.databinding.ActivityRegisterAlbumsBinding
import com.fm.toxo.glide.GlideEngine
import com.fm.toxo.utils.CommonUtils
import com.fm.toxo.utils.GlideUtils
import com.fm.toxo.utils.image.ImageFileCompressEngine
import com.fm.toxo.viewmodel.RegisterInfoModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * 注册相册: two album photos, uploaded with the profile from RegisterInfoActivity.
 */
@AndroidEntryPoint
class RegisterAlbumsActivity : BaseVMActivity<ActivityRegisterAlbumsBinding, RegisterInfoModel>() {
    private val registerInfoModel: RegisterInfoModel by viewModels()
    override fun getViewModel(): RegisterInfoModel
        = registerInfoModel
    /**
     * Replaced in initView by the body from the intent extra. If that extra is missing or of
     * another type, this empty body is the one submitted.
     */
    private var perfectInfoBody = PerfectInfoBody()
    // 相册图片本地路径
    private val albums = arrayOfNulls<String>(2)

    override fun initView() {
        super.initView()
        getViewBinding()?.includeToolbar?.tvTitle?.text = "Albums"
        (intent.getSerializableExtra("perfectInfoBody") as? PerfectInfoBody)?.let { perfectInfoBody = it }
    }

    override fun initListener() {
        super.initListener()
        // Slot 0 and slot 1 each own one entry of albums. Picking again for a slot replaces that
        // slot's path.
        getViewBinding()?.cvImage1?.setOnClickListener { selectImage(0, getViewBinding()?.ivInfoAdd1) }
        getViewBinding()?.cvImage2?.setOnClickListener { selectImage(1, getViewBinding()?.ivInfoAdd2) }
        // 提交
        getViewBinding()?.tvSubmitPhoto?.setOnClickListener {
            // Empty slots are dropped, so picking only the second slot sends one photo, and
            // picking none sends an empty list. Each ImageBean's url is a local file path at this
            // point.
            perfectInfoBody.album = albums.filterNotNull().map { ImageBean(url = it) }.toMutableList()
            registerInfoModel.updateUserInfo(perfectInfoBody)
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Only true acts. A false result does nothing here.
        registerInfoModel.perfect.observe(this) {
            if (it) {
                CommonUtils.showMaleFirstDialog()
                startActivity(Intent(this, MainActivity::class.java))
            }
        }
    }

    /**
     * 选择相册图片
     */
    private fun selectImage(index: Int, imageView: ImageView?) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDisplayCamera(true)
            .setCompressEngine(ImageFileCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // An empty result leaves the slot as it was.
                    val media = result.firstOrNull() ?: return
                    // The compressed file is used when there is one. Otherwise the real path is
                    // stored.
                    albums[index] = media.compressPath ?: media.realPath
                    // Shows the picked file in the tapped slot's view with rounded corners of 10.
                    GlideUtils.loadPathRoundImage(this@RegisterAlbumsActivity, albums[index], imageView, 10)
                }

                override fun onCancel() {}
            })
    }
}
