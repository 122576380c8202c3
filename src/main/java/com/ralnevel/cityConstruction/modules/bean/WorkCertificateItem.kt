/*
 * One work certificate row: work type name, numeric certId and createTime kept as raw text.
 */
package com.ralnevel.cityConstruction.modules.bean

data class WorkCertificateItem(
    val workTypeName: String,
    val certId: Long,
    val createTime: String
)
