/*
 * One page of TrainCertificateItem rows; list may be null, and hasNextPage says whether another
 * page exists.
 */
package com.ralnevel.cityConstruction.modules.bean

data class TrainCertificateList(
    val list: List<TrainCertificateItem>?,
    val currentPage: Int,
    val hasNextPage: Boolean,
    val totalCount: Long
)
