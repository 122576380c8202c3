package com.ralnevel.cityConstruction.modules.bean.qabbs

/**
 * 分页列表数据
 */
data class QuestionBean(
    val list: List<QuestionItem>?,
    val currentPage: Int,
    val hasNextPage: Boolean,
    val totalCount: Long
)
