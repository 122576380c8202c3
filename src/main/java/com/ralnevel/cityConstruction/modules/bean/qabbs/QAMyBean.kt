/*
 * Holds one page of QAMyItem entries with paging state; list is nullable and must be null-checked
 * before use.
 */
package com.ralnevel.cityConstruction.modules.bean.qabbs

data class QAMyBean (
        val list: List<QAMyItem>?,
        val currentPage: Int,
        val hasNextPage: Boolean,
        val totalCount: Long
)
