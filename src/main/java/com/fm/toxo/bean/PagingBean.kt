/*
 * Holds one page of T items with nullable paging counts, which default to zero, and a list that
 * defaults to null.
 */
package com.fm.toxo.bean

data class PagingBean<T>(
    var page:Int?=0,
    var limit:Int?=0,
    var total:Int?=0,
    var totalPage:Int?=0,
    val list: List<T>?=null
)
