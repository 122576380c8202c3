/*
 * Carries one answer's text, author, time and picture, with optional picture URLs, flag and PDF
 * list, linked by question and answer ids.
 */
package com.ralnevel.cityConstruction.modules.bean.qabbs

import com.ralnevel.cityConstruction.modules.bean.calss.WeekPdfBean

data class AnswerInfoBean(
    val userName: String,
    val createTime: String,
    val answerDetails: String,
    val staffPic: String,
    val picUrls: String?,
    val flag: String?,
    val questionId: Long,
    val answerId: Long,
    val checked: Boolean,
    val pdfList: List<WeekPdfBean>?
)
