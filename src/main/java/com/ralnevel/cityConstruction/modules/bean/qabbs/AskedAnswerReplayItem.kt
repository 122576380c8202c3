/*
 * Holds one reply under an answer, with replayName kept beside userName; flag may be null.
 */
package com.ralnevel.cityConstruction.modules.bean.qabbs

/**
 * baseStaffId defaults to 0 when it is not supplied.
 */
data class AskedAnswerReplayItem (
        val userName: String,
        val replayName:String,
        val createTime: String,
        val answerDetails: String,
        val staffPic: String,
        val flag: String?,
        val answerId: Long,
        val checked: Boolean,
        val baseStaffId:Long=0
)
