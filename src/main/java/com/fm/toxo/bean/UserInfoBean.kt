/*
 * Holds one user's profile, account, follow and pricing values as mutable nullable properties in a
 * single serializable object.
 */
package com.fm.toxo.bean

import java.io.Serializable

/**
 * Every property has a default of empty string, zero or false, so UserInfoBean() builds with no
 * arguments, yet each type still allows null and readers must handle it; equality and copy() cover
 * all properties.
 */
data class UserInfoBean(
    var phone: String? = "",
    var avatar: String? = "",
    var balance: Int? = 0,
    var birthday: String? = "",
    var code: String? = "",
    var commonVideoCallPrice: Int? = 0,
    var country: Int? = 0,
    var couponCount: Int? = 0,
    var fansCount: Int? = 0,
    var followCount: Int? = 0,
    var id: String? = "",
    var isBlacklist: Boolean? = false,
    var isMyFans: Boolean? = false,
    var isMyFollow: Boolean? = false,
    var isVip: Int? = 0,
    var nickname: String? = "",
    var orgId: String? = "",
    var orgInviteCode: String? = "",
    var rtStatus: Int? = 0,
    var sex: Int? = 0,
    var status: Int? = 0,
    var userIdentity: Int? = 0,
    var vipExpireTime: Long? = 0,
    var vipVideoCallPrice: Int? = 0,
    var weeklyPayment: Int? = 0,
    var roomId: String? = "",
    var orgIdentity: Int? = 0,
    var countryName: String? = "",
    var countryIcon: String? = "",
    var price: Int? = 0,
    var vipPrice: Int? = 0,
) : Serializable
