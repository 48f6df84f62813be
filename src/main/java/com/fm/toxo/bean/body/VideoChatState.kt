/*
 * Gives each outcome a fixed Int code from 1 to 5, read through state.
 */
package com.fm.toxo.bean.body

enum class VideoChatState(val state:Int) {
    TIMEOUT(1),
    REJECT(2),
    CANCEL(3),
    ACCEPT(4),
    NETWORK_ERROR(5)
}
