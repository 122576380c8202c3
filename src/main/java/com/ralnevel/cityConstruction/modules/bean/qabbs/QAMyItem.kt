package com.ralnevel.cityConstruction.modules.bean.qabbs

/**
 * 我的问答条目实体
 */
data class QAMyItem(
    // 回答ID
    val answerId: Long,

    // 时间
    val createTime: String,

    // 内容
    val details: String,

    // 标识/状态
    val flag: String?,

    // 消息ID
    val messageId: Long,

    // 已读状态
    val readStatus: Boolean,

    // 头像URL
    val staffPic: String?,

    // 类型
    val type: Int,

    // 用户名
    val userName: String
)
