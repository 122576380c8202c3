/*
 * Wraps the top-level list of category items, each of which can nest its own children.
 */
package com.ralnevel.cityConstruction.modules.bean.qabbs

class CommonCategoryBean (
        val parentCategory: List<CommonCategoryItem>
)
