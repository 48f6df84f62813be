package com.fm.toxo.bean.body

/**
 * 举报的body
 *
 * @property reportedUid 被举报人的UID
 * @property content 举报内容id
 */
data class ReportedBody(
    var reportedUid: String,
    var content: String
)
