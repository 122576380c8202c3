/*
 * Describes one listed answer with its text, author, time, question, answer and staff ids and an
 * anonymous flag.
 */
package com.ralnevel.cityConstruction.modules.bean.qabbs

data class AnswerItem(
    val answerDetails: String,
    val answerNum: Long,
    val createTime: String,
    val flag: String?,
    val questionId: Long,
    val staffPic: String,
    val userName: String,
    val answerId: Long,
    val baseStaffId: Long,
    val anonymous: Boolean
)
