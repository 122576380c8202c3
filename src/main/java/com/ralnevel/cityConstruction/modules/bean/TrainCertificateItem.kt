/*
 * One training certificate row: camp name, numeric certId and certTime kept as raw text.
 */
package com.ralnevel.cityConstruction.modules.bean

data class TrainCertificateItem(
    val campName: String,
    val certId: Long,
    val certTime: String
)
