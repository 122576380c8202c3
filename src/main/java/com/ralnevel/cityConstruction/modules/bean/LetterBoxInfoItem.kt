/*
 * Describes one mail message. Its file list may be null, and its sender can be reassigned after
 * creation.
 */
package com.ralnevel.cityConstruction.modules.bean

data class LetterBoxInfoItem(
    val createTime: String,
    val mailContent: String,
    val mailId: Long,
    val mailTitle: String,
    val mailType: Int,
    val pdfFile: List<LetterFileItem>?,
    val recipient: String,
    var sender: String
)
