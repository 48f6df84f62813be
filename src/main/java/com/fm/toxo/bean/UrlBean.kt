/*
 * Wraps one nullable URL, empty by default; as a plain class it gets no generated equals,
 * hashCode, toString or copy.
 */
package com.fm.toxo.bean

class UrlBean(
    val url: String? = ""
)
