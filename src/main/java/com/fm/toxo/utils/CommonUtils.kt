/*
 * Maps server integer codes to labels and color resources, throttles clicks through one shared
 * timestamp, and handles session steps: routing a signed-in user to the next sign-up or main
 * screen, saving system contacts and protocol texts to shared preferences, and logging out.
 * Routing reads the in-memory user from UserInfoManage and logout sets it to null, so
 * startMainActivity does nothing after logout.
 */
package com.fm.toxo.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.fm.toxo.R
import com.fm.toxo.base.BaseApplication
import com.fm.toxo.bean.SystemInfoBean
import com.fm.toxo.global.UserInfoManage
import com.fm.toxo.im.IMManage
import com.fm.toxo.ui.activity.LoginActivity
import com.fm.toxo.ui.activity.LoginPhoneActivity
import com.fm.toxo.ui.activity.MainActivity
import com.fm.toxo.ui.activity.RegisterInfoActivity
import com.fm.toxo.ui.activity.RegisterSexActivity

object CommonUtils {

    fun getRtStatus(rtStatus: Int?) = when (rtStatus) {
        1 -> "offline"
        5 -> "busy"
        10 -> "online"
        15 -> "onCall"
        else -> {
            ""
        }
    }

    /**
     * Codes 1, 5, 10 and 15 all resolve to the same color resource; null or any other code gets
     * the other one.
     */
    fun getRtStatusColor(rtStatus: Int?) = when (rtStatus) {
        1 -> R.color.color_ffffe239
        5 -> R.color.color_ffffe239
        10 -> R.color.color_ffffe239
        15 -> R.color.color_ffffe239
        else -> R.color.color_82E166
    }

    /**
     * Several codes share a label (2 and 3 both give "VIP", 8 and 12 both "chat"), and code 7
     * returns an empty string just like null or unknown codes.
     */
    fun getBusinessType(businessType: Int?) =
        when (businessType) {
            1 -> "recharge"
            2 -> "VIP"
            3 -> "VIP"
            4 -> "vip expire coin"
            5 -> "reward"
            6 -> "punishment"
            7 -> ""
            8 -> "chat"
            9 -> "video call"
            10 -> "photo"
            11 -> "gift"
            12 -> "chat"
            13 -> "video call"
            14 -> "photo"
            15 -> "gift"
            else -> ""
        }


    /**
     * Shared by every caller of isDebounceClick, so a click on one view can block a click on
     * another within the window.
     */
    var lastEmissionTime: Long = 0
    /**
     * Returns true only when more than duration ms have passed since the last accepted click, and
     * only then moves the timestamp; e.g. accepted at 1000, a call at 1300 returns false, one at
     * 1501 returns true.
     */
    fun isDebounceClick(duration: Int = 500): Boolean {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastEmissionTime > duration) {
            lastEmissionTime = currentTime
            return true
        }
        return false
    }


    /**
     * With type 1 and no phone number the user goes to LoginPhoneActivity; otherwise a sex of null
     * or 0 leads to RegisterSexActivity, an empty nickname to RegisterInfoActivity, and only a
     * user with sex and nickname set reaches MainActivity.
     */
    fun startMainActivity(context: Context, type: Int = 1) {
        if (UserInfoManage.getUserInfoBean() == null)
            return
        if (!UserInfoManage.getUserInfoBean()?.phone.isNullOrEmpty() || type != 1) {
            if (UserInfoManage.getUserInfoBean()?.sex != null && UserInfoManage.getUserInfoBean()?.sex != 0) {
                if (UserInfoManage.getUserInfoBean()?.nickname.isNullOrEmpty()) {
                    context.startActivity(Intent(context, RegisterInfoActivity::class.java).apply {
                        putExtra("userId", UserInfoManage.getUserInfoBean()?.id)
                        putExtra("sex", UserInfoManage.getUserInfoBean()?.sex)
                    })
                } else {
                    context.startActivity(Intent(context, MainActivity::class.java))
                }
            } else {
                context.startActivity(Intent(context, RegisterSexActivity::class.java).apply {
                    putExtra("userId", UserInfoManage.getUserInfoBean()?.id)
                })
            }
        } else {
            context.startActivity(Intent(context, LoginPhoneActivity::class.java).apply {
                putExtra("type", type)
            })
        }
    }

    fun saveSystemInfo(it: SystemInfoBean) {
        // Each field is written even when its source object is null, so the stored value then
        // depends on how putString handles null.
        SharedPreferencesUtils.putString(
            BaseApplication.context,
            "system_message_id",
            it.systemUser?.id
        )
        SharedPreferencesUtils.putString(
            BaseApplication.context,
            "system_message_name",
            it.systemUser?.name
        )
        SharedPreferencesUtils.putString(
            BaseApplication.context,
            "system_message_avatar",
            it.systemUser?.avatar
        )

        SharedPreferencesUtils.putString(
            BaseApplication.context,
            "official_message_id",
            it.officialUser?.id
        )
        SharedPreferencesUtils.putString(
            BaseApplication.context,
            "official_message_name",
            it.officialUser?.name
        )
        SharedPreferencesUtils.putString(
            BaseApplication.context,
            "official_message_avatar",
            it.officialUser?.avatar
        )
        SharedPreferencesUtils.putString(
            BaseApplication.context,
            "user_agreement",
            it.protocols?.user
        )
        SharedPreferencesUtils.putString(
            BaseApplication.context,
            "privacy_policy",
            it.protocols?.policy
        )
    }

    fun showMaleFirstDialog() {
        // Only sex code 1 sets the new-user flag; this method never clears it and shows nothing
        // itself.
        val isMale = UserInfoManage.getUserInfoBean()?.sex == 1
        if (isMale) {
            SharedPreferencesUtils.putBoolean(
                BaseApplication.context,
                "key_is_new_user",
                true
            )
        }
    }

    fun logout(activity: Activity) {
        // Clearing the in-memory user first makes startMainActivity return early from now on.
        UserInfoManage.setUserInfoBean(null)
        SharedPreferencesUtils.putString(activity, "uid", "")//个人信息
        SharedPreferencesUtils.putString(activity, "token", "")
        SharedPreferencesUtils.putString(activity, "userinfo", "")
        //退出登录去掉所有token
        SharedPreferencesUtils.putString(activity, "jigou_token", "")
        SharedPreferencesUtils.putString(activity, "rongyun_token", "")

        IMManage.getInstance(activity)
            .logout()

        ZIMManagerUtils.getInstance().logout()

        val intent = Intent(activity, LoginActivity::class.java)
        // Assigning flags replaces any earlier ones, then addFlags ORs in NEW_TASK and CLEAR_TASK,
        // so the intent carries all three and the old task is cleared as LoginActivity starts.
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        ActivityManagerUtils.getInstance().removeBehindActivity(LoginActivity::class.java)
    }
}
