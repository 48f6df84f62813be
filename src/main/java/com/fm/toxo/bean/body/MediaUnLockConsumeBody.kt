package com.fm.toxo.bean.body

/**
 * 聊天图片解锁的body
 *
 * @property albumId 图片消息的 messageId
 */
data class MediaUnLockConsumeBody(
    var albumId: String
)
