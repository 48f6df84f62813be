/*
 * Holds agency identifiers and income figures in a Serializable data class.
 */
package com.fm.toxo.bean

import java.io.Serializable

/**
 * Every field is nullable, defaulting to 0 or an empty string.
 */
data class AgencyBean(
    var anchorCount: Int? = 0,
    var monthIncome: Int? = 0,
    var orgId: String? = "",
    var orgInviteCode: String? = "",
    var orgName: String? = "",
    var paymentInfo: String? = "",
    var orgCode: String? = "",
    var walletBalance: Int? = 0,
    var weeklyIncome: Int? = 0,
): Serializable
