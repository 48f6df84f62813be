/*
 * Carries S3 region, bucket and credential fields in a Serializable data class.
 */
package com.fm.toxo.bean

import java.io.Serializable

/**
 * Every field is a nullable string that defaults to empty.
 */
data class AwsS3ConfigBean(
    var region: String? = "",
    var bucket: String? = "",
    var accessKeyId: String? = "",
    var accessKeySecret: String? = "",
    var sessionToken: String? = "",
    var userRoleId: String? = "",
    var userArn: String? = ""
): Serializable
