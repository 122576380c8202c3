/*
 * Holds one page of AskedAnswerItem entries, whose list may be null, with paging state.
 */
package com.ralnevel.cityConstruction.modules.bean.qabbs

data class AskedAnswerBean(
    val list: List<AskedAnswerItem>?,
    val currentPage: Int,
    val hasNextPage: Boolean,
    val totalCount: Long
)
