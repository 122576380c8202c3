package com.ralnevel.cityConstruction.modules.bean.qabbs

/**
 * 问题列表项
 */
data class QuestionItem(
    val createTime: String,
    val questionId: Long,
    val questionTitle: String,
    val userName: String
)
