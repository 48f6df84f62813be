/*
 * Collects a feedback form and sends it through the view model: a type chosen in a dialog, an
 * optional email, required text and up to three picked images. Picked images fill a three-column
 * grid, and the adapter always keeps the add tile as its last entry. Saving first validates the
 * form, then uploads each image one at a time in a flow on the IO dispatcher, and `collect`
 * gathers the returned strings into `images`. Only after every upload succeeds does `onCompletion`
 * build and send the `FeedbackBody`. A `feedback` emission from the view model closes the screen,
 * and a `failed` emission shows a toast.
 */
package com.fm.toxo.ui.activity

import com.fm.toxo.base.BaseVMActivity
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.fm.toxo.R
import com.fm.toxo.adapter.ImageAdapter
import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.ImageBean
import com.fm.toxo.bean.body.FeedbackBody
import com.fm.toxo.databinding.ActivityFeedbackBinding
import com.fm.toxo.glide.GlideEngine
import com.fm.toxo.global.UserInfoManage
import com.fm.toxo.ui.dialog.FeedbackDialogFragment
import com.fm.toxo.utils.AWSUtils
import com.fm.toxo.utils.ToastUtils
import com.fm.toxo.utils.Utils
import com.fm.toxo.utils.image.ImageFileCompressEngine
import com.fm.toxo.viewmodel.FeedbackModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.language.LanguageConfig
import com.luck.picture.lib.utils.MediaUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FeedbackActivity : BaseVMActivity<ActivityFeedbackBinding, FeedbackModel>() {

    /**
     * This same instance is what `getViewModel` hands to the base class, so the activity and the
     * base share one view model.
     */
    private val feedbackModel by viewModels<FeedbackModel>()

    private lateinit var mAdapter: ImageAdapter

    /**
     * Stays 0 until the dialog reports a level, and `saveFeedback` refuses to submit while it is
     * 0.
     */
    private var type = 0

    private var contactType = 0

    /**
     * The upload results for the current save, kept in upload order. `onStart` clears the list, so
     * pressing save again does not add a second set of URLs.
     */
    private val images: MutableList<String> by lazy { mutableListOf() }

    override fun getViewModel(): FeedbackModel {
        return feedbackModel
    }

    override fun initView() {
        super.initView()
        getViewBinding()?.includeToolbar?.tvTitle?.text = "Feedback"
        getViewBinding()?.tvUserId?.text = "ID: ${UserInfoManage.getUserInfoBean()?.code}"

        initRecyclerView()
    }

    override fun initListener() {
        super.initListener()
        getViewBinding()?.llFeedbackType?.setOnClickListener {
            val feedbackDialogFragment = FeedbackDialogFragment.newInstance()
            feedbackDialogFragment.setOnItemClickListeners { name, level ->
                getViewBinding()?.tvFeedbackType?.text = name
                type = level
            }
            feedbackDialogFragment.show(supportFragmentManager, javaClass.name)
        }
        getViewBinding()?.tvFeedbackSave?.setOnClickListener {
            saveFeedback()
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Any value emitted on `feedback` ends the activity; the value itself is ignored.
        feedbackModel.feedback.observe(this) {
            finish()
        }
        feedbackModel.failed.observe(this) {
            ToastUtils.show(this, it.message)
        }
    }

    private fun initRecyclerView() {
        mAdapter = ImageAdapter()
        mAdapter.setAddImageItem()

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_delete -> {
                    mAdapter.removeAt(position)
                }

                R.id.iv_image -> {
                    // Only the item whose type is `TYPE_ADD` opens the picker. Tapping an image
                    // that was already picked does nothing.
                    if (ImageBean.TYPE_ADD == mAdapter.getItem(position).type) {
                        selectAlbums()
                    }
                }
            }
        }

        getViewBinding()?.rvFeedbackImage?.adapter = mAdapter
        getViewBinding()?.rvFeedbackImage?.layoutManager = GridLayoutManager(getActivity(), 3)
    }

    /**
     * Opens the gallery with the camera option, allows up to three images and compresses them. The
     * result replaces the earlier picks instead of adding to them, so the grid never holds more
     * than three.
     */
    private fun selectAlbums() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setLanguage(LanguageConfig.ENGLISH)
            .isDisplayCamera(true)
            .isCameraRotateImage(false)
            .setOutputCameraImageFileName("${System.currentTimeMillis()}.jpg")
            .setMaxSelectNum(3)
            .setCompressEngine(ImageFileCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {

                    val images: MutableList<ImageBean> = mutableListOf()

                    for (media in result) {

                        // When the picker reports a zero width or height, the size is read from
                        // the file at `media.path`, using the image or video reader that matches
                        // the MIME type.
                        if (media.width == 0 || media.height == 0) {
                            if (PictureMimeType.isHasImage(media.mimeType)) {

                                val imageExtraInfo = MediaUtils.getImageSize(this@FeedbackActivity, media.path)
                                media.width = imageExtraInfo.width
                                media.height = imageExtraInfo.height
                            } else if (PictureMimeType.isHasVideo(media.mimeType)) {

                                val videoExtraInfo = MediaUtils.getVideoSize(this@FeedbackActivity, media.path)
                                media.width = videoExtraInfo.width
                                media.height = videoExtraInfo.height
                            }
                        }

                        // The compressed file path is stored as the url. `saveFeedback` later
                        // uploads from these `url` values.
                        images.add(ImageBean(type = ImageBean.TYPE_PATH, url = media.compressPath))
                    }

                    // The list is cleared and the add tile is added back, then the picks go in at
                    // index size − 1. With two picks, the data becomes [add], then the picks are
                    // inserted at 0, giving [p1, p2, add].
                    mAdapter.data.clear()
                    mAdapter.setAddImageItem()
                    mAdapter.addData(mAdapter.data.size - 1, images)
                }

                override fun onCancel() {}
            })
    }

    internal suspend fun upload(fileDirectory: String, imagePath: String): String {
        // The storage key is built from the directory and the local path. The returned string is
        // what `collect` stores in `images`.
        return AWSUtils.upload(getActivity(), AWSUtils.getKey(fileDirectory, imagePath), File(imagePath))
    }

    private fun saveFeedback() {

        val email = getViewBinding()?.tvEmail?.text.toString()
        val content = getViewBinding()?.etFeedbackContent?.text.toString()

        // The checks run in this order: type, then email, then content. The first one that fails
        // shows its toast and stops the save.
        if (type == 0) {
            ToastUtils.show(this, getString(R.string.feedback_tips))
            return
        }

        // Email is optional, but if given it must be valid; contactType is 1 only in that case.
        contactType = 0
        if (email.isNotEmpty()) {
            if (!Utils.isEmail(email)) {
                ToastUtils.show(this, getString(R.string.email_tips))
                return
            }
            contactType = 1
        }

        if (content.isEmpty()) {
            ToastUtils.show(this, getString(R.string.feedback_content_tips))
            return
        }

        // Runs on IO because each `upload` suspends on network work.
        lifecycleScope.launch(Dispatchers.IO) {
            flow {
                for (image in mAdapter.getImagePathList()) {
                    // Images are uploaded one after another in list order. If any upload throws,
                    // or a null url fails the `!!` check, the flow stops and `onCompletion`
                    // receives a non-null cause.
                    emit(upload("feedback", image.url!!))
                }
            }.onStart {
                showLoadingDialog()

                // Runs before the first upload, so `images` starts empty for this attempt.
                images.clear()
            }.onCompletion { cause ->
                Log.e(getTAG(), "onCompletion ${images.size}")
                // A failed upload sends nothing: the loading dialog closes and the failure is shown.
                if (cause != null) {
                    feedbackModel.postLoadingDialog(false)
                    feedbackModel.postFailed(FailedBean(message = "Upload failed"))
                    return@onCompletion
                }

                // Reached only when every upload succeeded. With no images picked, the flow emits
                // nothing and the body is sent with an empty list.
                val feedbackBody = FeedbackBody()
                feedbackBody.type = type
                feedbackBody.images = images
                feedbackBody.content = content
                feedbackBody.contactType = contactType
                feedbackBody.contactEmail = email
                feedbackModel.feedback(feedbackBody)

                Log.e(getTAG(), "onCompletion ${images.size}")
            }.catch {
                // This `catch` comes after `onCompletion`. So `onCompletion` sees the failure
                // first and posts the error, and then this block absorbs the exception so it does
                // not escape the coroutine.
                it.printStackTrace()
            }.collect {
                Log.e(getTAG(), it)

                // Adds one result per uploaded image, in upload order, before `onCompletion` reads
                // the list.
                images.add(it)
            }
        }
    }
}
