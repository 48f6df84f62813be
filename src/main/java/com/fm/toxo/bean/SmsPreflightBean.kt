/*
 * Data holder pairing an integer type with a URL, both nullable, defaulting to 0 and an empty
 * string.
 */
package com.fm.toxo.bean

data class SmsPreflightBean(
    var type: Int? = 0,
    var url: String? = ""
)
