/*
 * Runs the login screen, which offers phone, Google and Facebook sign-in, all gated by an
 * agreement checkbox. initView sets up the device id and both SDK clients. The click handlers
 * record a login type and start a flow. Google results return through onActivityResult. Facebook
 * results go through the callback manager to the registered callback. Both paths end in
 * loginViewModel.login with a LoginBody carrying the provider id and the device id. A loginSuccess
 * emission then opens the main screen with the type that was recorded last.
 */
package com.fm.toxo.ui.activity

import com.fm.toxo.base.BaseVMActivity
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View

import androidx.activity.viewModels

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.fm.toxo.R
import com.fm.toxo.bean.body.LoginBody
import com.fm.toxo.databinding.ActivityLoginBinding
import com.fm.toxo.utils.CommonUtils
import com.fm.toxo.utils.SharedPreferencesUtils
import com.fm.toxo.utils.ToastUtils
import com.fm.toxo.utils.Utils
import com.fm.toxo.utils.setDebounceClickListener
import com.fm.toxo.viewmodel.LoginViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX

import dagger.hilt.android.AndroidEntryPoint

import java.util.UUID

import kotlin.collections.listOf

/**
 * The Facebook callback and profile tracker registered in initView are released in onDestroy. Both
 * lateinit fields must therefore be set before the activity is destroyed, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class LoginActivity : BaseVMActivity<ActivityLoginBinding, LoginViewModel>() {

    //手机号登录 1 Google账号登录 2 facebook登录 3
    private var loginType = 1

    /**
     * Request code for the Google sign-in intent; onActivityResult compares against it to separate
     * Google results from other results.
     */
    private val RC_SIGN_IN = 1 //google获取回调code
    private lateinit var mGoogleSignInClient: GoogleSignInClient

    //Facebook
    private lateinit var metaCallbackManager: CallbackManager
    /**
     * Only logs profile changes; started in initFacebookLogin and stopped in onDestroy.
     */
    private lateinit var profileTracker: ProfileTracker

    override fun getViewModel() = loginViewModel

    /**
     * uuid is assigned here, before any click handler can run, because every LoginBody reads it as
     * imei.
     */
    override fun initView() {
        super.initView()
        uuid = Utils.getDeviceId(this)
        // Starts checked, so loginWarning lets the first login attempt through unless the user
        // unchecks the box.
        getViewBinding()?.cbAgree?.isChecked = true
        UltimateBarX.statusBar(this).transparent().apply()
        UltimateBarX.addStatusBarTopPadding(getViewBinding()?.ivLogo)
        initGoogleLogin()
        initFacebookLogin()
        //获取系统配置信息
        loginViewModel.systemInfo()
    }

    override fun initListener() {
        super.initListener()
        // Each login button checks the agreement first, then sets loginType before starting its
        // flow, so the value observed on loginSuccess matches the button pressed last.
        getViewBinding()?.llPhoneLogin?.setDebounceClickListener {
            if (loginWarning()) return@setDebounceClickListener
            loginType = 1
            intent = Intent(this@LoginActivity, LoginPhoneActivity::class.java)
            startActivity(intent)
        }
        getViewBinding()?.llGoogleLogin?.setDebounceClickListener {
            if (loginWarning()) return@setDebounceClickListener
            loginType = 2
            loginGoogle()
        }
        getViewBinding()?.llFacebookLogin?.setDebounceClickListener {
            if (loginWarning()) return@setDebounceClickListener
            loginType = 3
            loginFacebook()
        }
        // Hides the more button and shows the Google button in its place; the change is one-way
        // for this screen instance.
        getViewBinding()?.ivMoreLogin?.setDebounceClickListener {
            getViewBinding()?.ivMoreLogin?.visibility = View.GONE
            getViewBinding()?.llGoogleLogin?.visibility = View.VISIBLE
        }
        // The agreement link comes from shared preferences under "user_agreement". If nothing was
        // stored there, the default is passed as is.
        getViewBinding()?.tvXieyiUser?.setDebounceClickListener {
            //User Agreement
            WebViewActivity.startWebViewActivity(
                this,
                SharedPreferencesUtils.getString(this, "user_agreement", ""), "User Agreement"
            )
        }
        getViewBinding()?.tvXieyiPrivacy?.setDebounceClickListener {
            //Privacy Agreement
            WebViewActivity.startWebViewActivity(
                this,
                SharedPreferencesUtils.getString(this, "privacy_policy", ""), "Privacy Policy"
            )
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Passes the loginType recorded by the last button press, for example 3 after the Facebook
        // button.
        loginViewModel.loginSuccess.observe(this) {
            CommonUtils.startMainActivity(getActivity(), loginType)
        }
        loginViewModel.systemInfo.observe(this) {
        }
    }

    /**
     * Returns true when the checkbox is unchecked, after showing a toast, so callers return early
     * and start no login.
     */
    private fun loginWarning(): Boolean {
        if (getViewBinding()?.cbAgree?.isChecked != true) {
            ToastUtils.show(this, getString(R.string.login_tips))
            return true
        }
        return false
    }


    private val loginViewModel: LoginViewModel by viewModels()
    /**
     * Device id from Utils.getDeviceId, sent as imei in every login request, including the
     * Facebook ones.
     */
    private lateinit var uuid: String

    /**
     * Unregisters the Facebook callback and stops the tracker before the superclass teardown.
     */
    override fun onDestroy() {
        //Facebook取消回调
        val meta = LoginManager.getInstance()
        meta.unregisterCallback(metaCallbackManager)
        profileTracker.stopTracking()
        super.onDestroy()
    }

    /**
     * Every result is forwarded to the Facebook callback manager before the Google check runs, so
     * results from Facebook login reach the registered callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //Facebook回调
        metaCallbackManager.onActivityResult(requestCode, resultCode, data)

        //Google回调
        super.onActivityResult(requestCode, resultCode, data)
        // For a Google result, RESULT_OK with a successful task leads to a login. Any other result
        // code shows a toast, while an OK result whose task is unsuccessful only logs.
        if (requestCode == RC_SIGN_IN) {
            if (resultCode == Activity.RESULT_OK) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                Log.i(TAG, task.isSuccessful.toString())
                if (task.isSuccessful) {
                    handleSignInResult(task)
                }
            } else {
                ToastUtils.show(this, "Google login failed or config")
            }
        }
    }

    //Google start
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException if the task failed; the catch then ends the attempt
            // without calling login.
            val account = completedTask.getResult(ApiException::class.java)
            Log.i(TAG, "google id：${account.id}")
            Log.i(TAG, "google email：${account.email}")
            Log.i(TAG, "google given name：${account.givenName}")

            //登录
            loginViewModel.login(
                LoginBody(
                    googleId = account.id,
                    type = 2,
                    imei = uuid,
                )
            )
        } catch (e: ApiException) {
        }
    }

    /**
     * The ID token request uses the server client id string resource; the built client is kept for
     * the later sign-in and sign-out calls.
     */
    private fun initGoogleLogin() {
        //1.配置google登录属性
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(getString(R.string.server_client_id))
            .build()
        //2.构建client
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
    }

    /**
     * signOut is asynchronous and is not awaited. The cached-account check below runs straight
     * after it, so a non-null account logs in directly with its id. A null account launches the
     * sign-in intent, whose result comes back under RC_SIGN_IN.
     */
    private fun loginGoogle() {
        //登出silent
        logoutGoogle()
        //3.开始登录
        val gsa = GoogleSignIn.getLastSignedInAccount(this)
        if (gsa == null) {
            val signIn = mGoogleSignInClient.signInIntent
            startActivityForResult(signIn, RC_SIGN_IN)
        } else {
            //登录
            loginViewModel.login(
                LoginBody(
                    googleId = gsa.id,
                    type = 2,
                    imei = uuid,
                )
            )
        }
    }

    /**
     * The completion listener only logs; it runs whether or not the sign-out succeeded.
     */
    private fun logoutGoogle() {
        mGoogleSignInClient.signOut()
            .addOnCompleteListener {
                Log.d(TAG, "退出登录")
            }
    }


    //Google end

    //Facebook start
    private fun initFacebookLogin() {
        //1.初始化callback
        metaCallbackManager = CallbackManager.Factory.create()
        val meta = LoginManager.getInstance()
        // onSuccess sends the token's userId as facebookId; errors show the exception message and
        // cancellation only logs.
        meta.registerCallback(metaCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onCancel() {
                Log.i(TAG, "Meta login canceled")
            }

            override fun onError(error: FacebookException) {
                Log.e(TAG, "Meta login failed error:${error.message}")
                ToastUtils.show(activity, error.message)
            }

            override fun onSuccess(result: LoginResult) {
                Log.i(TAG, "facebook login success")
                Log.i(TAG, "facebook userId:${result.accessToken.userId}")
                Log.i(TAG, "facebook applicationId:${result.accessToken.applicationId}")

                val uuid: String = UUID.randomUUID().toString()
                Log.i(TAG, "UUID:$uuid")

                //Facebook登录
                loginViewModel.login(
                    LoginBody(
                        facebookId = result.accessToken.userId,
                        type = 3,
                        imei = this@LoginActivity.uuid,
                    )
                )
            }
        })
        // Logs the fields of each non-null profile it receives; a null currentProfile is ignored.
        profileTracker = object : ProfileTracker() {
            override fun onCurrentProfileChanged(
                oldProfile: Profile?,
                currentProfile: Profile?
            ) {
                if (currentProfile != null) {
                    Log.i(TAG, "facebook onCurrentProfileChanged id:${currentProfile.id}")
                    Log.i(TAG, "facebook onCurrentProfileChanged firstName:${currentProfile.firstName}")
                    Log.i(TAG, "facebook onCurrentProfileChanged middleName:${currentProfile.middleName}")
                    Log.i(TAG, "facebook onCurrentProfileChanged lastName:${currentProfile.lastName}")
                    Log.i(TAG, "facebook onCurrentProfileChanged name:${currentProfile.name}")
                    Log.i(TAG, "facebook onCurrentProfileChanged pictureUri:${currentProfile.pictureUri}")
                }

            }
        }
        profileTracker.startTracking()
    }

    /**
     * logoutFacebook runs first and clears an unexpired token. The active-token check then chooses
     * between starting the login flow with the public_profile permission and logging in directly.
     */
    private fun loginFacebook() {
        //登出silent
        logoutFacebook()
        //3.开始登录
        val isLoggedIn = AccessToken.isCurrentAccessTokenActive()
        Log.i(TAG, "Meta login current AccessToken active :$isLoggedIn")
        if (!isLoggedIn) {
            val meta = LoginManager.getInstance()
            meta.logIn(
                this,
                metaCallbackManager,
                listOf("public_profile")
            )
        } else {
            // The non-null assertions rely on the active check above, which implies a current
            // token exists.
            Log.i(TAG, "Meta login current AccessToken userId :${AccessToken.getCurrentAccessToken()!!.userId}")
            Log.i(TAG, "Meta login current AccessToken applicationId :${AccessToken.getCurrentAccessToken()!!.applicationId}")

            //Facebook Silent登录
            loginViewModel.login(
                LoginBody(
                    facebookId = AccessToken.getCurrentAccessToken()!!.userId,
                    type = 3,
                    imei = uuid,
                )
            )
        }
    }

    /**
     * Acts only on an existing, unexpired token; it logs out and clears the current token, and any
     * exception is printed rather than rethrown.
     */
    private fun logoutFacebook() {
        val accessToken: AccessToken? = AccessToken.getCurrentAccessToken()
        if (accessToken != null && !accessToken.isExpired) {
            try {
                LoginManager.getInstance().logOut()
                AccessToken.setCurrentAccessToken(null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    //Facebook end
}
