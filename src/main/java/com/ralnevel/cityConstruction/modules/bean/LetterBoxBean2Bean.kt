/*
 * Holds one page of letter box entries, with its paging position and total count.
 */
package com.ralnevel.cityConstruction.modules.bean

data class LetterBoxBean2Bean(
    val list: List<LetterBoxItem>?,
    val currentPage: Int,
    val hasNextPage: Boolean,
    val totalCount: Long
)
