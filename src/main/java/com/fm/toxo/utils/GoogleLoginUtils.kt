/*
 * Wraps Google Sign-In for one activity. Construction builds a client that requests an ID token
 * for clientID and the user's email, and signIn() launches the sign-in screen with requestCode.
 * The caller turns the returned intent into a task and passes it to handleSignInResult, which
 * reports the account or the error to the listener. The constructor's listener is copied into
 * googleSignListener; that field is the one actually called, and setGoogleSignListener replaces
 * it. Two further helpers check Google Play services and show the system resolution dialog.
 */
package com.fm.toxo.utils

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

open class GoogleLoginUtils(private val activity: Activity, var listener: GoogleSignListener) {
    private var mGoogleSignInClient: GoogleSignInClient? = null
    private var googleSignListener: GoogleSignListener? = listener
    val TAG: String = "GoogleLoginUtils"
    val clientID = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"
    /**
     * This is the request code for startActivityForResult in signIn. The activity's
     * onActivityResult must compare against this value to recognise the sign-in result.
     */
    var requestCode: Int = 10

    init {
        // Starts from the games default options and adds the ID token and email requests.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
            .requestIdToken(clientID)
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(activity, gso)
    }

    //获取签到结果
    fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        // getResult throws ApiException for a failed sign-in, so failures reach the catch block
        // rather than the isSuccessful check.
        try {
            val account: GoogleSignInAccount? =
                completedTask.getResult(ApiException::class.java)
            // Signed in successfully, show authenticated UI.
            if (completedTask.isSuccessful) {
                account?.let {
                    googleSignListener?.googleLoginSuccess(it)
                    Log.d(TAG, "account" + account.account)
                } ?: run { googleSignListener?.googleLoginFail(clientID) }
            }
        } catch (e: ApiException) {
            // statusCode is the sign-in status code; it is logged before the listener receives the
            // exception message.
            Log.d(TAG, "signInResult:failed code=" + e.statusCode)
            googleSignListener?.googleLoginFail(e.message)
        }
    }

    open fun setGoogleSignListener(googleSignListener: GoogleSignListener?) {
        this.googleSignListener = googleSignListener
    }

    open fun signIn() {
        // mGoogleSignInClient is assigned in init, so it is non-null by the time this runs.
        val signInIntent: Intent = mGoogleSignInClient!!.getSignInIntent()
        activity.startActivityForResult(signInIntent, requestCode)
    }

    open fun signOut() {
        mGoogleSignInClient!!.signOut()
            .addOnCompleteListener { it ->

            }
    }

    /**
     * 检查 google play 服务是否被安装
     */
    fun checkGooglePlayServiceExist(activity: Activity): Int {
        // Returns a ConnectionResult status code, which callers pass to onCheckGooglePlayServices
        // as code.
        return GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(activity)
    }

    //检查是否Google Play服务是否可用。如果不是，系统对话框将启动让用户下载服务
    open fun onCheckGooglePlayServices(activity: Activity, code: Int) {
        //刷新手机GMS服务
        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(activity);
        // The dialog is shown only for errors the user can resolve. The 200 argument is the
        // request code the dialog's result returns with.
        if (GoogleApiAvailability.getInstance().isUserResolvableError(code)){
            GoogleApiAvailability.getInstance().getErrorDialog(activity,code,200)!!.show();
        }

    }

    interface GoogleSignListener {
        fun googleLoginSuccess(account: GoogleSignInAccount)
        fun googleLoginFail(message: String?)
        fun googleLogoutSuccess()
        fun googleLogoutFail()
    }
}
