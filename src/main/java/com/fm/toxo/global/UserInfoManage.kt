/*
 * Keeps the current user in one in-memory field, where null means none. The JvmName renames stop
 * the property's accessors from clashing with the explicit getter and setter, which read and write
 * that same field.
 */
package com.fm.toxo.global

import com.fm.toxo.bean.UserInfoBean

/**
 * The signed-in user, read as a property from Kotlin and through get/set from Java and older code.
 */
object UserInfoManage {
    @get:JvmName("getUserInfoBeanProp")
    @set:JvmName("setUserInfoBeanProp")
    var userInfoBean: UserInfoBean? = null

    fun getUserInfoBean(): UserInfoBean? = userInfoBean

    fun setUserInfoBean(userInfoBean: UserInfoBean?) {
        this.userInfoBean = userInfoBean
    }
}
