/*
 * toString yields only content, so string-rendered items show the label, never date.
 */
package com.fm.toxo.bean

/**
 * 选择器条目: date is the value handed back, content is the label the picker shows.
 */
data class OptionsItemBean(
    var date: String,
    var content: String
) {
    override fun toString(): String = content
}
