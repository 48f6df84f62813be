/*
 * Drives a Facebook login for one activity and hands the user's profile to a listener.
 * Construction registers a callback with this instance's callbackManager, and login() starts the
 * flow with the listed permissions. Outcomes arrive through that callback once the activity passes
 * its activity result on to callbackManager. Success sets a result code on the activity, then
 * fetches profile fields with an asynchronous Graph "me" request and copies them into infoBean
 * before onLoginSuccess fires. Cancel and error set their own result codes and reach the listener
 * directly.
 */
package com.fm.toxo.utils

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.fm.toxo.bean.FaceLoginInfoBean

open class FacebookLoginUtils(private val activity: Activity) {

    /**
     * Stays null until a Graph response with a body arrives, and is replaced by a new bean on each
     * such response.
     */
    var infoBean: FaceLoginInfoBean? = null

    /**
     * When this is null, every outcome is dropped except the result code set on the activity.
     */
    private var mFaceBookLoginListener: FaceBookLoginListener? = null

    private var loginManager: LoginManager? = null
    /**
     * These are passed to Activity.setResult for success, cancel and error respectively, so the
     * caller of this activity can tell the outcomes apart.
     */
    private var requestSuccessCode = 2896
    private var requestCancelCode = 2897
    private var requestFailedCode = 2898
    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    //需要授权的数据
    private val permissions: List<String> = listOf(
        "email", "user_likes", "user_status"
        , "user_photos", "user_birthday", "public_profile", "user_friends"
    )

    companion object {
        // Reads the SDK's current token, so no instance is needed. A missing or expired token
        // counts as logged out.
        fun isLogin(): Boolean {
            val accessToken = AccessToken.getCurrentAccessToken()
            if (accessToken == null) {
                return false
            }
            return !accessToken.isExpired
        }
    }


    fun login() {
        getLoginManager().logIn(activity, permissions)
    }

    /**
     * Runs at construction, so the callback exists before login() can be called. The listener
     * field is read only when an outcome arrives, so a listener set after construction still hears
     * it.
     */
    init {

        getLoginManager().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onCancel() {
                activity.setResult(requestCancelCode)
                mFaceBookLoginListener?.onLoginCancel("user cancel")
            }

            override fun onError(e: FacebookException) {
                activity.setResult(requestFailedCode)
                mFaceBookLoginListener?.onLoginFail(e.message)
                Log.d("", e.message.toString())
            }

            override fun onSuccess(result: LoginResult) {
                activity.setResult(requestSuccessCode)

                // The listener does not hear success here; it hears it later, from the Graph
                // request's response.
                getLoginInfo(result.accessToken)
            }
        })
    }

    /*登陆信息获取*/
    private fun getLoginInfo(accessToken: AccessToken?) {
        // If the Graph response object is null, the listener hears onLoginFail with the response's
        // error. optString returns an empty string for missing keys.
        val request = GraphRequest.newMeRequest(accessToken)
        { obj, response ->
            obj?.let {
                val id = obj.optString("id")
                val name = obj.optString("name")
                val gender = obj.optString("gender")
                val email = obj.optString("email")
                // The photo URL is taken from the nested picture.data.url object of the response.
                val picture = obj.optJSONObject("picture")
                val data = picture.optJSONObject("data")
                val photoUrl = data.optString("url")
                val locale = obj.optString("locale")

                infoBean = FaceLoginInfoBean()
                infoBean?.id = id
                infoBean?.name = name
                infoBean?.email = email
                infoBean?.gender = gender
                // The picture and data objects are stored as JSON text, alongside the extracted
                // url.
                infoBean?.picture = picture.toString()
                infoBean?.data = data.toString()
                infoBean?.photo = photoUrl
                infoBean?.locale = locale
                infoBean?.let {
                    mFaceBookLoginListener?.onLoginSuccess(it)
                }
            } ?: mFaceBookLoginListener?.onLoginFail(response?.error?.errorMessage)


        }
        // The fields parameter names the profile fields the Graph response should include.
        val bundle = Bundle()
        bundle.putString(
            "fields",
            "id,name,link,gender,birthday,email,picture,locale,updated_time,timezone,age_range,first_name,last_name"

        )
        request.parameters = bundle
        // The request runs asynchronously, and the lambda above receives its response.
        request.executeAsync()
    }



    /**
     * Caches the SDK singleton on first use, so init and login() share one LoginManager.
     */
    private fun getLoginManager(): LoginManager {
        if (loginManager == null) {
            loginManager = LoginManager.getInstance()
        }
        return loginManager!!
    }

    open fun setFaceBookLoginListener(listener: FaceBookLoginListener?) {
        mFaceBookLoginListener = listener
    }

    /**
     * 回调接口
     */
    interface FaceBookLoginListener {
        fun onLoginCancel(message: String)
        /**
         * The message may be null, for example when the Graph response carries no error message.
         */
        fun onLoginFail(message: String?)
        fun onLoginSuccess(infoBean: FaceLoginInfoBean)
        fun onLogoutFail()
        fun onLogoutSuccess()
    }

}
