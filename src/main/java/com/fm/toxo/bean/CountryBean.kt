/*
 * Nullable country record whose fields all default to empty strings, except areaCode, which
 * defaults to 0.
 */
package com.fm.toxo.bean

data class CountryBean(
    var id: String? = "",
    var code: String? = "",
    var msg: String? = "",
    var name: String? = "",
    var icon: String? = "",
    var areaCode: Int? = 0,
    var preSignedIconUrl: String? = ""
)
