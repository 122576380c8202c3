/*
 * Describes a node in a category tree, with childrenList defaulting to a new empty list.
 */
package com.ralnevel.cityConstruction.modules.bean.qabbs

class CommonCategoryItem (
        val childrenList: List<CommonCategoryItem> = ArrayList(),
        val categoryId: Int,
        val categoryName: String){
    /**
     * String conversion yields only categoryName.
     */
    override fun toString(): String = categoryName
}
