/*
 * Holds one anchor's identity and total income.
 */
package com.fm.toxo.bean

import java.io.Serializable

/**
 * Fields are nullable and default to empty or zero.
 */
data class AnchorBean(
    var uid: String? = "",

    var code: String? = "",
    var avatar: String? = "",
    var nickname: String? = "",
    var totalIncome: Int? = 0,
): Serializable
