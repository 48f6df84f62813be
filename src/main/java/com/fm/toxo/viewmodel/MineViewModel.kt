/*
 * Fetches the current user's profile by reading the stored uid, running the getUserInfo request
 * through launchFlow in viewModelScope, and exposing the result through the userInfo LiveData.
 */
package com.fm.toxo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fm.toxo.base.BaseApplication
import com.fm.toxo.base.BaseViewModel
import com.fm.toxo.bean.UserInfoBean
import com.fm.toxo.http.launchFlow
import com.fm.toxo.http.next
import com.fm.toxo.utils.SharedPreferencesUtils
import javax.inject.Inject
import kotlinx.coroutines.launch

class MineViewModel @Inject constructor():BaseViewModel() {
    val userInfo=MutableLiveData<UserInfoBean>()

    fun getUserInfo(){
        val uId=SharedPreferencesUtils.getString(BaseApplication.context, "uid","")
        viewModelScope.launch {
            launchFlow { getUserInfo(uId) }.next {
                // Only code 0 posts data; any other code leaves userInfo holding its previous
                // value.
                if(it.code==0){
                    userInfo.postValue(it.data)
                }
            }
        }
    }
}
