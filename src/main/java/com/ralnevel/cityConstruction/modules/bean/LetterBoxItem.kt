/*
 * Summary row for one mail. Both status flags default to true when a Kotlin constructor call
 * leaves them out.
 */
package com.ralnevel.cityConstruction.modules.bean

data class LetterBoxItem(
    val createTime: String,
    val mailId: Long,
    val mailTitle: String,
    val readStatus: Boolean = true,
    val replayStatus: Boolean = true
)
