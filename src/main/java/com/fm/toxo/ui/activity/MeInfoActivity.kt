/*
 * Lets the signed-in user edit their profile: nickname, birthday, country, invite code, avatar and
 * a photo album. initView seeds the fields and perfectInfoBody from UserInfoManage, and the
 * pickers and the "country" bus event update that state. On save, updateUserInfo validates the
 * input, then either submits perfectInfoBody straight to MeInfoViewModel or goes through
 * uploadImage first. uploadImage uploads each picked local image with AWSUtils and swaps the
 * returned URLs into the body before submitting. The updateUserInfo LiveData then asks for the
 * user info to be reloaded and closes the screen.
 */
package com.fm.toxo.ui.activity

import com.fm.toxo.base.BaseVMActivity
import android.app.DatePickerDialog
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.fm.toxo.R
import com.fm.toxo.adapter.ImageAdapter
import com.fm.toxo.bean.CountryBean
import com.fm.toxo.bean.FailedBean
import com.fm.toxo.bean.ImageBean
import com.fm.toxo.bean.body.PerfectInfoBody
import com.fm.toxo.databinding.ActivityMeInfoBinding
import com.fm.toxo.glide.GlideEngine
import com.fm.toxo.global.UserInfoManage
import com.fm.toxo.utils.AWSUtils
import com.fm.toxo.utils.DateUtils
import com.fm.toxo.utils.GlideUtils
import com.fm.toxo.utils.ToastUtils
import com.fm.toxo.utils.image.ImageFileCompressEngine
import com.fm.toxo.utils.setDebounceClickListener
import com.fm.toxo.viewmodel.MeInfoViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.language.LanguageConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.MediaUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MeInfoActivity : BaseVMActivity<ActivityMeInfoBinding, MeInfoViewModel>() {

    /**
     * Grid adapter for the album. It is assigned in initRecyclerView from initView, so observers
     * and pickers that touch it rely on initView having run first.
     */
    private lateinit var mAdapter: ImageAdapter
    private val meInfoViewModel: MeInfoViewModel by viewModels()
    override fun getViewModel(): MeInfoViewModel {
        return meInfoViewModel
    }
    override fun initView() {
        super.initView()
        viewBinding?.apply {
            includeToolbar.tvTitle.text = "Me"
            // Any sex value other than 1, including a null profile, is shown as "Female".
            tvSex.text = if (UserInfoManage.userInfoBean?.sex == 1) "Male" else "Female"
            tvCountry.text = UserInfoManage.userInfoBean?.countryName
            tvBirthday.text = UserInfoManage.userInfoBean?.birthday
            etNickname.setText(UserInfoManage.userInfoBean?.nickname)
            etInviteCode.setText(UserInfoManage.userInfoBean?.orgInviteCode)
            // An invite code that is already saved locks the field, so the same code is sent back
            // again on every save.
            if (!UserInfoManage.userInfoBean?.orgInviteCode.isNullOrEmpty()){
                etInviteCode.isEnabled = false
            }
            GlideUtils.loadCircle(getActivity(), UserInfoManage.userInfoBean?.avatar, ivAvatar, R.mipmap.icon_avatar_man)
            GlideUtils.loadCircle(getActivity(), UserInfoManage.userInfoBean?.avatar, ivAvatarBg, R.mipmap.bg_mine_man)
        }
        initRecyclerView()
        // Seeding the body with the current remote avatar means a save without a new pick sends
        // back the existing avatar unchanged.
        perfectInfoBody.avatar = UserInfoManage.userInfoBean?.avatar
        countryBean = CountryBean()
        countryBean.name = UserInfoManage.userInfoBean?.countryName
        countryBean.areaCode = UserInfoManage.userInfoBean?.country
        // Age is seeded from the saved birthday (less one while this year's birthday has not yet
        // come) so that saving without reopening the picker still passes the age check; with no
        // saved birthday it stays 0 until one is picked.
        age = DateUtils.formatDateY_M_D(UserInfoManage.userInfoBean?.birthday, DateUtils.FORMATYEAR).toIntOrNull()?.let { DateUtils.getYear() - it } ?: 0
        if (DateUtils.formatDateY_M_D(UserInfoManage.userInfoBean?.birthday, DateUtils.FORMAT_MM_DD) > DateUtils.getCurrentTimeInString(DateUtils.FORMAT_MM_DD)) age--
    }

    override fun initListener() {
        super.initListener()
        viewBinding?.tvSave?.setDebounceClickListener {
            updateUserInfo()
        }
        viewBinding?.ivAvatar?.setDebounceClickListener {
            selectAvatar()
        }
        viewBinding?.llCountry?.setDebounceClickListener {
            selectCountry()
        }
        viewBinding?.llBirthday?.setDebounceClickListener {
            selectBirthday()
        }
    }

    private fun initRecyclerView() {
        mAdapter = ImageAdapter()
        // Delete removes the tapped item. A tap on an image opens the album picker only for the
        // TYPE_ADD tile; tapping an ordinary photo does nothing.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_delete -> {
                   mAdapter.removeAt(position)
                }
                R.id.iv_image -> {
                    if (mAdapter.getItem(position).type == ImageBean.TYPE_ADD){
                        selectAlbums()
                    }
                }
            }
        }
        viewBinding?.recyclerView?.adapter = mAdapter
        viewBinding?.recyclerView?.layoutManager =  GridLayoutManager(getActivity(),3)
    }

    override fun initObserve() {
        super.initObserve()
        // selectCountry opens the list screen with no result callback, so the chosen country
        // arrives through this bus key and replaces countryBean.
        LiveEventBus.get("country", CountryBean::class.java).observe(this) {
            viewBinding?.tvCountry?.text = it.name
            countryBean = it
        }
        // Each album load replaces the whole list and then calls setAddImageItem again after
        // setList.
        meInfoViewModel.albumList.observe(this){
            mAdapter.setList(it)
            mAdapter.setAddImageItem()
        }
        // An empty "get_user_info" event is posted before finishing, so screens listening on that
        // key can reload the profile.
        meInfoViewModel.updateUserInfo.observe(this){
            LiveEventBus.get("get_user_info", String::class.java).post("")
            finish()
        }
    }

    override fun loadData() {
        super.loadData()
        meInfoViewModel.getAlbumList()
    }
    /**
     * Set only by the avatar picker. It makes uploadImage send the avatar and tells collect to
     * route the TYPE_AVATAR result into the body.
     */
    private var isSelectAvatar = false
    private lateinit var countryBean: CountryBean
    /**
     * Compared against 18 in updateUserInfo; set in initView and again from the date picker.
     */
    private var age :Int = 0
    private fun selectAvatar(){
         PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setLanguage(LanguageConfig.ENGLISH)
            .isDisplayCamera(true) //是否显示拍照
            .isCameraRotateImage(true) //拍照旋转图片
            .setOutputCameraImageFileName(System.currentTimeMillis().toString() + ".jpg")
            .setCompressEngine(ImageFileCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // In SINGLE mode the result normally holds one item, and for every item the
                    // last one wins. Width and height are filled in when the picker reports 0.
                    for (media in result) {
                        if (media.width == 0 || media.height == 0) {
                            if (PictureMimeType.isHasImage(media.mimeType)) {
                                val imageExtraInfo = MediaUtils.getImageSize(this@MeInfoActivity, media.path)
                                media.width = imageExtraInfo.width
                                media.height = imageExtraInfo.height
                            } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                                val videoExtraInfo = MediaUtils.getVideoSize(this@MeInfoActivity, media.path)
                                media.width = videoExtraInfo.width
                                media.height = videoExtraInfo.height
                            }
                        }
                        GlideUtils.loadPathCircleImage(this@MeInfoActivity,media.compressPath,viewBinding?.ivAvatar)
                        isSelectAvatar = true
                        // Holds the local compressed path until uploadImage replaces it with the
                        // uploaded URL.
                        perfectInfoBody.avatar = media.compressPath
                    }
                }

                override fun onCancel() {
                }
            })
    }

    private fun selectAlbums(){
        // 进入相册
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(getMaxSelectNum())
            .isDisplayCamera(true) //是否显示拍照
            .isCameraRotateImage(false) //拍照旋转图片
            .setOutputCameraImageFileName(System.currentTimeMillis().toString() + ".jpg")
            .setCompressEngine(ImageFileCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    val imageList = ArrayList<ImageBean>()
                    for (media in result) {
                        if (media.width == 0 || media.height == 0) {
                            if (PictureMimeType.isHasImage(media.mimeType)) {
                                val extraInfo = MediaUtils.getImageSize(this@MeInfoActivity, media.path)
                                media.width = extraInfo.width
                                media.height = extraInfo.height
                            } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                                val extraInfo = MediaUtils.getVideoSize(this@MeInfoActivity, media.path)
                                media.width = extraInfo.width
                                media.height = extraInfo.height
                            }
                        }
                        imageList.add(ImageBean(type = ImageBean.TYPE_PATH, url = media.compressPath))
                    }
                    // New paths go in before the adapter's last item, so whichever item is last
                    // stays at the end.
                    mAdapter.addData(mAdapter.data.size -1,imageList)
                }
                override fun onCancel() {
                }
            })
    }

    private  fun selectCountry(){
        startActivity(Intent(getActivity(),CountryListActivity::class.java))
    }

    private fun selectBirthday(){
        //获取系统时间的日历对象
        val calendar = Calendar.getInstance()
        DatePickerDialog(
            this,
            { datePicker, year, month, day -> //改变文字显示 注：java中month从0开始算
                viewBinding?.tvBirthday?.text = DateUtils.formatDate(year,month + 1,day)
                // The warning line hides again as soon as a date giving 18 or more is picked.
                age = DateUtils.getAge(year, month + 1, day)
                viewBinding?.tvUseWarning?.visibility =  if (age < 18) View.VISIBLE else View.GONE
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        ).show()
    }

    /**
     * Collects the uploaded album images during one uploadImage run; onStart clears it.
     */
    val uploadList = arrayListOf<ImageBean>()
    var perfectInfoBody = PerfectInfoBody()
    private fun updateUserInfo(){
        val nickname = viewBinding?.etNickname?.text.toString().trim()
        val birthday = viewBinding?.tvBirthday?.text.toString().trim()
        val orgInviteCode = viewBinding?.etInviteCode?.text.toString().trim()
        // The checks run in order nickname, birthday, age, and only the first failing one is shown
        // as a toast.
        if (nickname.isEmpty()) {
            ToastUtils.show(this@MeInfoActivity, "nickname can't be empty")
            return
        }
        if (birthday.isEmpty()) {
            ToastUtils.show(this@MeInfoActivity, "birthdays can't be empty")
            return
        }
        // With an age of exactly 18 this check still blocks the save, while the warning under the
        // date only shows below 18.
        if (age <=18){
            ToastUtils.show(this@MeInfoActivity, getString(R.string.use_warning))
            return
        }
        perfectInfoBody.country = countryBean.areaCode
        perfectInfoBody.birthday = birthday
        perfectInfoBody.nickname = nickname
        perfectInfoBody.inviteCode = orgInviteCode
        // On the direct path this album is sent as is. On the upload path, onCompletion replaces
        // it with the merged list.
        perfectInfoBody.album = mAdapter.getImageList()
        // Uploading starts when a new avatar was chosen or the adapter's image list is not empty.
        // Otherwise the body is submitted straight away.
        if (isSelectAvatar || mAdapter.getImageList().isNotEmpty()) {
            uploadImage()
        } else {
            meInfoViewModel.updateUserInfo(perfectInfoBody)
        }
    }

    private fun uploadImage(){
        // Uploads run one after another on the IO dispatcher. The avatar goes first when one was
        // chosen, then each entry from getImagePathList, and each URL comes from its own upload
        // call.
        lifecycleScope.launch(Dispatchers.IO) {
            flow {
                if (isSelectAvatar){
                    emit(ImageBean(type = ImageBean.TYPE_AVATAR, url = upload("avatar", perfectInfoBody.avatar!!)))
                }
                mAdapter.getImagePathList().forEach {
                    emit(ImageBean(type = ImageBean.TYPE_ALBUM, url = upload("album", it.url!!)))
                }
            }.onStart {
                    showLoadingDialog()
                uploadList.clear()
            }.onCompletion { cause ->
                Log.e(TAG,"onCompletion "  + uploadList.size)
                // A failed upload sends nothing: the loading dialog closes and the failure is shown.
                if (cause != null) {
                    // Loading state and failure are posted through the view model rather than
                    // touching views directly.
                    meInfoViewModel.postLoadingDialog(false)
                    meInfoViewModel.postFailed(FailedBean(message = "Upload failed"))
                    return@onCompletion
                }
                // Images the adapter already holds as URLs come first, then the newly uploaded
                // ones in upload order. For example, 2 existing URLs plus 3 new uploads give a
                // 5-item album.
                val albumList = arrayListOf<ImageBean>()
                albumList.addAll(mAdapter.getImageUrlList())
                albumList.addAll(uploadList)
                perfectInfoBody.album = albumList
                meInfoViewModel.updateUserInfo(perfectInfoBody)
                Log.e(TAG,"onCompletion "  + albumList.size)
            }.catch {
                Log.e(TAG,"catch")
                it.printStackTrace()
            }.collect {
                Log.e(TAG,it.url!!)
                // With an avatar chosen, the TYPE_AVATAR result replaces perfectInfoBody.avatar
                // and everything else goes to uploadList. Without one, every result is an album
                // image.
                if (isSelectAvatar){
                    if (it.type == ImageBean.TYPE_AVATAR) {
                        perfectInfoBody.avatar = it.url
                    }else{
                        uploadList.add(it)
                    }
                }else{
                    uploadList.add(it)
                }
            }
        }
    }

    /**
     * Suspends until AWSUtils returns a string, which is stored as the image URL. The object key
     * is built from the directory ("avatar" or "album") and the local path.
     */
    private suspend fun upload(fileDirectory: String, imagePath: String): String {
        val key = AWSUtils.getKey( fileDirectory, imagePath)
        return AWSUtils.upload(getActivity(), key, File(imagePath))
    }

    private fun getMaxSelectNum():Int{
        // Counts every adapter item against a cap of 9. For example, with 4 items in the adapter
        // the picker allows 5 more.
        return 9 - mAdapter.data.size
    }
}
