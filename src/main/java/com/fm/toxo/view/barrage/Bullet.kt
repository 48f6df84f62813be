package com.fm.toxo.view.barrage

/**
 * One on-screen comment of a call: who sent it, its text and its kind (the call screen sends 1).
 */
data class Bullet(
    val fromUser: String,
    val content: String,
    val type: Int
)
