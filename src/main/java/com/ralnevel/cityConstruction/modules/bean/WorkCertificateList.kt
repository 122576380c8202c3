/*
 * One page of WorkCertificateItem rows; list may be null, and hasNextPage says whether another
 * page exists.
 */
package com.ralnevel.cityConstruction.modules.bean

data class WorkCertificateList(
    val list: List<WorkCertificateItem>?,
    val currentPage: Int,
    val hasNextPage: Boolean,
    val totalCount: Long
)
