/*
 * Holds one page of answers, whose list may be null, with paging state and total count.
 */
package com.ralnevel.cityConstruction.modules.bean.qabbs

data class AnswerBean(
    val list: List<AnswerItem>?,
    val currentPage: Int,
    val hasNextPage: Boolean,
    val totalCount: Long
)
