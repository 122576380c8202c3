package com.ralnevel.cityConstruction.modules.bean.qabbs

/**
 * 问题详情实体
 */
data class QuestionInfoBean(
    // 收藏状态可变
    var collectId: Long,

    var collectStatus: Boolean,
    val createTime: String,
    val picUrls: String?,
    val questionDetails: String,
    val questionId: Long,
    val questionTitle: String,
    val userName: String,

    // 是否展开，默认收起
    var isExpanded: Boolean = false
)
