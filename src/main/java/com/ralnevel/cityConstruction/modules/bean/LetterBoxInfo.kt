/*
 * Pairs a mail id with a possibly null list of mail entries.
 */
package com.ralnevel.cityConstruction.modules.bean

data class LetterBoxInfo(
    val mailId: Long,
    var mailboxList: List<LetterBoxInfoItem>?
)
