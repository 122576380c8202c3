package com.ralnevel.cityConstruction.modules.bean

import com.google.gson.annotations.SerializedName

/**
 * 训练记录
 * */
data class PracticeRecordDetails(
    @SerializedName("practiceId")
    val practiceId: Int,

    @SerializedName("practiceRecordId")
    val practiceRecordId: Int,

    @SerializedName("practiceName")
    val practiceName: String,

    @SerializedName("practiceStartTime")
    val practiceStartTime: String,

    @SerializedName("practiceEndTime")
    val practiceEndTime: String,

    @SerializedName("practiceSocre")
    val practiceScore: Int,

    @SerializedName("categoryName")
    val categoryName: String,

    @SerializedName("errorNum")
    val errorNum: Int,

    @SerializedName("correctNum")
    val correctNum: Int,

    @SerializedName("totalSubjectNum")
    val totalSubjectNum: Int,

    @SerializedName("unAnswerNum")
    val unAnswerNum: Int,

    @SerializedName("correctRate")
    val correctRate: String
)
