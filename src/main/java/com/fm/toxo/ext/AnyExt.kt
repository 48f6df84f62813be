/*
 * Casts the receiver to T without a runtime check, so a wrong T fails later, where the result is
 * used.
 */
package com.fm.toxo.ext

@Suppress("UNCHECKED_CAST")
fun <T> Any.saveAsUnChecked(): T = this as T
