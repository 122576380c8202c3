/*
 * One page of CertificateListBean results with its paging state; list is nullable, so readers must
 * handle null.
 */
package com.ralnevel.cityConstruction.modules.bean

import com.ralnevel.cityConstruction.modules.bean.Home.CertificateListBean

data class TestCertificateList(
    val list: List<CertificateListBean>?,
    val currentPage: Int,
    val hasNextPage: Boolean,
    val totalCount: Long
)
