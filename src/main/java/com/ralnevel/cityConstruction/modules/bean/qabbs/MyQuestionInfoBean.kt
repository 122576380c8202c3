/*
 * Holds a question's id, category, title and details, plus a picUrls string that may be null.
 */
package com.ralnevel.cityConstruction.modules.bean.qabbs

data class MyQuestionInfoBean (
        val categoryId: Int,
        val picUrls: String?,
        val questionDetails: String,
        val questionId: Long,
        val questionTitle: String
)
