/*
 * Groups system information into three nullable parts: two user records of identical shape and a
 * pair of protocol strings. None of the three has a default, so each must be passed, even if only
 * as null.
 */
package com.fm.toxo.bean

data class SystemInfoBean (
    var systemUser: SystemUser?,
    var officialUser: OfficialUser?,
    var protocols: Protocols?,
){
    /**
     * SystemUser and OfficialUser have the same fields but are separate types, so neither can
     * stand in for the other; only avatar is mutable in either.
     */
    class SystemUser (
        val id: String,
        val name: String,
        var avatar: String,
        val type:String,
        val code:String
    )

    class OfficialUser (
        val id: String,
        val name: String,
        var avatar: String,
        val type:String,
        val code:String
    )

    class Protocols (
        val user: String,
        val policy: String
    )
}
