/*
 * Collects a new user's profile (avatar, nickname, birthday, country and invite code) and then
 * either submits it through RegisterInfoModel or forwards it to RegisterAlbumsActivity. The "sex"
 * extra read in initView decides which fields are required and whether the skip action is shown.
 * Every input change reruns checkMeetConditions: a picked image, a nickname keystroke, a chosen
 * date, or a CountryBean arriving on the LiveEventBus "country" key. That check repaints the next
 * and skip buttons. Taps on those buttons run the same check with toasts, and a true value on the
 * model's perfect LiveData opens MainActivity.
 */
package com.fm.toxo.ui.activity

import com.fm.toxo.base.BaseVMActivity
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.fm.toxo.R
import com.fm.toxo.bean.CountryBean
import com.fm.toxo.bean.body.PerfectInfoBody
import com.fm.toxo.databinding.ActivityRegisterInfoBinding
import com.fm.toxo.glide.GlideEngine
import com.fm.toxo.utils.CommonUtils
import com.fm.toxo.utils.DateUtils
import com.fm.toxo.utils.GlideUtils
import com.fm.toxo.utils.PermissionUtils
import com.fm.toxo.utils.ToastUtils
import com.fm.toxo.utils.image.ImageFileCompressEngine
import com.fm.toxo.viewmodel.RegisterInfoModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.language.LanguageConfig
import com.luck.picture.lib.utils.MediaUtils
import com.luck.picture.lib.utils.PictureFileUtils
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class RegisterInfoActivity : BaseVMActivity<ActivityRegisterInfoBinding, RegisterInfoModel>() {
    /**
     * Holds the compressed path of the last picked image. An empty value means no avatar, which
     * blocks the form only when sex is 2.
     */
    var avatar = ""
    private val registerInfoModel: RegisterInfoModel by viewModels()
    override fun getViewModel(): RegisterInfoModel
        = registerInfoModel
    private var countryBean: CountryBean? = null
    /**
     * Set only by the date picker callback through DateUtils.getAge, so it stays 0 until a
     * birthday is chosen.
     */
    private var age = 0      // 年龄
    /**
     * Stays 0 when the activity starts with no extras, and 0 takes the same UI branch as 2 but
     * skips the sex 2 rules in checkMeetConditions.
     */
    private var sex = 0 // 性别

    /**
     * Request code passed to PermissionUtils.requestMorePermissions and matched again in
     * onRequestPermissionsResult.
     */
    private var REQUEST_FEATURES_PERMISSIONS = 0


    override fun initView() {
        super.initView()
        UltimateBarX.statusBar(this)
            .transparent()
            .light(true)
            .apply()
        // Pads the content below the now transparent status bar so it is not drawn underneath it.
        UltimateBarX.addStatusBarTopPadding(viewBinding?.rlContent)
        val bundle = intent.extras
        if (bundle != null) {
            // The default of 1 applies only when extras exist but lack the key; with no extras at
            // all, sex stays 0.
            sex = bundle.getInt("sex", 1)
        }

        // Only sex 1 sees the skip action; every other value hides it and shows the country field
        // as required.
        if (sex == 1) {
            viewBinding?.ivAvatar?.setImageResource(R.mipmap.icon_info_selected_man)
            viewBinding?.tvSkip?.visibility = View.VISIBLE
            viewBinding?.tvCountriesRequired?.visibility = View.GONE
        } else {
            viewBinding?.tvSkip?.visibility = View.GONE
            viewBinding?.ivAvatar?.setImageResource(R.mipmap.icon_info_selected_female)
            viewBinding?.tvCountriesRequired?.visibility = View.VISIBLE

        }
    }

    override fun initListener() {
        super.initListener()
        // 选择头像
        viewBinding?.ivAvatar?.setOnClickListener {
            // Opens a single-select image gallery with a camera entry, and compresses the result
            // through ImageFileCompressEngine before returning it.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setLanguage(LanguageConfig.ENGLISH)
                .isDisplayCamera(true)
                .isCameraRotateImage(true)
                .setOutputCameraImageFileName(System.currentTimeMillis().toString() + ".jpg")
                .setCompressEngine(ImageFileCompressEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        for (media in result) {
                            // Some results come back with 0 for width or height, so the real size
                            // is read from the file, using the image or video helper that matches
                            // the MIME type.
                            if (media.width == 0 || media.height == 0) {
                                if (PictureMimeType.isHasImage(media.mimeType)) {
                                    val imageExtraInfo =
                                        MediaUtils.getImageSize(this@RegisterInfoActivity, media.path)
                                    media.width = imageExtraInfo.width
                                    media.height = imageExtraInfo.height
                                } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                                    val videoExtraInfo =
                                        MediaUtils.getVideoSize(this@RegisterInfoActivity, media.path)
                                    media.width = videoExtraInfo.width
                                    media.height = videoExtraInfo.height
                                }
                            }
                            Log.i(TAG, "文件名: " + media.fileName)
                            Log.i(TAG, "是否压缩:" + media.isCompressed)
                            Log.i(TAG, "压缩:" + media.compressPath)
                            Log.i(TAG, "初始路径:" + media.path)
                            Log.i(TAG, "绝对路径:" + media.realPath)
                            Log.i(TAG, "是否裁剪:" + media.isCut)
                            Log.i(TAG, "裁剪路径:" + media.cutPath)
                            Log.i(TAG, "是否开启原图:" + media.isOriginal)
                            Log.i(TAG, "原图路径:" + media.originalPath)
                            Log.i(TAG, "沙盒路径:" + media.sandboxPath)
                            Log.i(TAG, "水印路径:" + media.watermarkPath)
                            Log.i(TAG, "视频缩略图:" + media.videoThumbnailPath)
                            Log.i(TAG, "原始宽高: " + media.width + "x" + media.height)
                            Log.i(TAG, "裁剪宽高: " + media.cropImageWidth + "x" + media.cropImageHeight)
                            Log.i(TAG, "文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.size))
                            Log.i(TAG, "文件时长: " + media.duration)
                            // Uses the compressed path, not the original. If several items come
                            // back, the last one overwrites the others.
                            avatar = media.compressPath
                            GlideUtils.loadPathCircleImage(this@RegisterInfoActivity, media.compressPath, this@RegisterInfoActivity.viewBinding?.ivAvatar)
                            // Rechecks so the button colours react right away to the new avatar.
                            checkMeetConditions()
                        }
                    }

                    override fun onCancel() {}
                })
        }

        viewBinding?.etNickname?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke, so the buttons follow the nickname as it is typed.
                checkMeetConditions()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // 选择生日
        viewBinding?.llBirthdayChoose?.setOnClickListener { selectBirthday() }

        // 选择国家
        viewBinding?.tvCountry?.setOnClickListener { selectCountry() }

        // 下一步
        viewBinding?.btnNextInfo?.setOnClickListener {
            // Passing true makes the check toast the first unmet rule; the body is built only when
            // every rule passes.
            if (checkMeetConditions(true)) {
                updateUserInfo(false)
            }
        }
        // 跳过
        viewBinding?.tvSkip?.setOnClickListener {
            // Skip is held to the same rules as next, but submits straight to the model instead of
            // moving on to the albums screen.
            if (checkMeetConditions(true)){
                updateUserInfo(true)
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Stores the received CountryBean so updateUserInfo can read its areaCode, and shows its
        // name in tvCountry, which the country rule reads.
        LiveEventBus.get("country", CountryBean::class.java).observe(this, Observer {
            countryBean = it
            viewBinding?.tvCountry?.text = it.name
            checkMeetConditions()
        })
        registerInfoModel.perfect.observe(this, Observer {
            if (it) {
                CommonUtils.showMaleFirstDialog()
                // Replaces the activity's own intent property before launching MainActivity, and
                // this activity stays on the back stack.
                intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
            }
        })
    }

    /**
     * 动画
     */
    private fun animation(view: View) {
        // Moves from +5 to -5 px on the x axis for 100 ms. With 3 reversed repeats it plays 4
        // passes, a short horizontal shake.
        val translateAnimation = TranslateAnimation(5f, -5f, 0f, 0f)
        val overshootInterpolator = OvershootInterpolator()
        translateAnimation.interpolator = overshootInterpolator
        translateAnimation.duration = 100
        translateAnimation.repeatCount = 3
        translateAnimation.repeatMode = Animation.REVERSE
        view.startAnimation(translateAnimation)
    }

    /**
     * 设置未满足条件时按钮颜色
     */
    private fun isNotRequirement() {
        viewBinding?.btnNextInfo?.setTextColor(ContextCompat.getColor(this, R.color.next_black))
        viewBinding?.btnNextInfo?.setBackgroundResource(R.drawable.bg_toxo_ash)
    }

    /**
     * 设置完成时完成按钮颜色
     */
    private fun isRequirement() {
        viewBinding?.btnNextInfo?.setBackgroundResource(R.drawable.bg_shade_info_next)
        viewBinding?.btnNextInfo?.setTextColor(ContextCompat.getColor(this, R.color.white))
    }

    private fun checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            )

            // Keeps only the permissions not yet granted, so an already granted set triggers no
            // request.
            val needRequestPermissionList = permissions.filterNot { permission -> checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED }

            if (needRequestPermissionList.isNotEmpty()) {
                PermissionUtils.requestMorePermissions(
                    this,
                    needRequestPermissionList.toTypedArray<String>(),
                    REQUEST_FEATURES_PERMISSIONS
                )
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_FEATURES_PERMISSIONS) {
            // Calls checkPermission again, which asks once more for whatever is still not granted
            // after the dialog.
            checkPermission()
        }
    }

    /**
     * 更新用户信息
     */
    private fun updateUserInfo(isUpdate: Boolean) {
        val nickname = viewBinding?.etNickname?.text.toString().trim()
        val birthday = viewBinding?.tvBirthday?.text.toString().trim()
        val invitationCode = viewBinding?.etInvitationCode?.text.toString().trim()

        val perfectInfoBody = PerfectInfoBody()
        perfectInfoBody.avatar = avatar
        perfectInfoBody.nickname = nickname
        perfectInfoBody.birthday = birthday
        perfectInfoBody.inviteCode = invitationCode
        // Stays null when no country event has arrived, which can happen for sex 1 or 0.
        perfectInfoBody.country = countryBean?.areaCode
        // With isUpdate true the model submits the body now. With false the body travels as an
        // extra named "perfectInfoBody" and is not submitted here.
        if (isUpdate) registerInfoModel.updateUserInfo(perfectInfoBody) else startActivityAlbums(perfectInfoBody)
    }

    /**
     * 检查是否同时满足条件
     */
    private  fun checkMeetConditions() {
        checkMeetConditions(false)
    }

    /**
     * 检查是否满足条件
     */
    private fun checkMeetConditions(isToast: Boolean):Boolean {
        // Resets both buttons to the unmet look first, so every early return leaves them grey and
        // only a full pass recolours them.
        setSkipView(false)
        isNotRequirement()
        val country = viewBinding?.tvCountry?.text.toString().trim()
        val nickname = viewBinding?.etNickname?.text.toString().trim()
        val birthday = viewBinding?.tvBirthday?.text.toString().trim()
        // A length over 1 means at least 2 characters after trimming: "A" fails, and "Al" passes
        // on to the birthday rule.
        if (nickname.isNotEmpty() && nickname.length > 1) {
            // Birthday is required for every sex value, and it is checked before any sex-specific
            // rule.
            if (birthday.isEmpty()) {
                if (isToast)ToastUtils.show(this, "Please choose a birthday")
                return false
            }
            // For sex 2, avatar, then age, then country are checked in that order, and only the
            // first failure is toasted. For example, a chosen avatar with age 17 stops at the age
            // rule.
            if (sex == 2) {
                if (avatar.isEmpty()) {
                    if (isToast) ToastUtils.show(this, "Please choose a avatar")
                    return false
                }

                if (age < 18) {
                    if (isToast) ToastUtils.show(this, "You must be older than 18")
                    return false
                }

                if (country.isEmpty()) {
                    if (isToast) ToastUtils.show(this, "Please select country")
                    return false
                }
            }

            // Reached only when every rule for the current sex value holds; this colours skip blue
            // and the next button active.
            setSkipView(true)
            isRequirement()
            return true
        }
        // Shown for an empty or single-character nickname, before any other rule is looked at.
        if (isToast)ToastUtils.show(this, "The length of the entered nickname must be 2 to 20 characters")
        return false
    }

    /**
     * 设置跳过按钮颜色
     */
    private fun setSkipView(isSkip: Boolean) {
        if (isSkip) {
            viewBinding?.tvSkip?.setTextColor(ContextCompat.getColor(this, R.color.text_blue))
        } else {
            viewBinding?.tvSkip?.setTextColor(ContextCompat.getColor(this, R.color.little_white))
        }
    }

    /**
     * 打开国家选择列表
     */
    private fun selectCountry() {
        // The chosen country comes back through the "country" observer in initObserve, not through
        // an activity result.
        startActivity(Intent(getActivity(), CountryListActivity::class.java))
    }

    /**
     * 选择生日
     */
    private fun selectBirthday() {
        // Opens the picker on today's date.
        val instance = Calendar.getInstance()
        DatePickerDialog(this@RegisterInfoActivity, { _: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
            viewBinding?.tvBirthday?.text = DateUtils.formatDate(year, month + 1, dayOfMonth)
            age = DateUtils.getAge(year, month + 1, dayOfMonth)
            // The under-18 warning shows for any sex value, though age blocks submission only for
            // sex 2.
            if (age < 18) {
                viewBinding?.tvUseWarning?.visibility = View.VISIBLE
            } else {
                viewBinding?.tvUseWarning?.visibility = View.GONE
            }
            checkMeetConditions()
        },
            instance[Calendar.YEAR], instance[Calendar.MONTH],
            instance[Calendar.DAY_OF_MONTH])
            .show()
    }

    /**
     * 打开相册
     */
    private fun startActivityAlbums(perfectInfoBody: PerfectInfoBody) {
        // Replaces the activity's intent property with the one that carries the body to
        // RegisterAlbumsActivity.
        intent = Intent(this@RegisterInfoActivity, RegisterAlbumsActivity::class.java)
        intent.putExtra("perfectInfoBody", perfectInfoBody)
        startActivity(intent)
    }


}
