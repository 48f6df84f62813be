/*
 * Holds five nullable fields: images defaults to null, and the others default to zero or an empty
 * string.
 */
package com.fm.toxo.bean.body

data class FeedbackBody(
    var type: Int? = 0,
    var content: String? = "",
    var images: List<String>? = null,
    var contactEmail : String? = "",
    var contactType: Int? = 0
)
