/*
 * Holds one answer in a question thread, together with its nested replies and its view state.
 */
package com.ralnevel.cityConstruction.modules.bean.qabbs

/**
 * replayList and isExpanded are var, so they can change after creation; isExpanded defaults to
 * false and baseStaffId to 0 when omitted.
 */
data class AskedAnswerItem(
        val userName:String,
        val createTime:String,
        val answerDetails:String,
        val staffPic:String,
        val flag:String?,
        val answerNum:Long,
        val answerId:Long,
        val checked:Boolean,
        var replayList:List<AskedAnswerReplayItem>?,
        var isExpanded:Boolean=false,
        val baseStaffId:Long=0
)
