/*
 * Names one attached file by its name, URL and numeric id.
 */
package com.ralnevel.cityConstruction.modules.bean

data class LetterFileItem(
    val fileName: String,
    val fileUrl: String,
    val id: Long
)
