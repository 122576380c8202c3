/*
 * A read-only holder of a third-level category's id and name; with no child list, it is a leaf.
 */
package com.ralnevel.cityConstruction.modules.bean.calss;

/**
 * A third-level category.
 */
public class ChildrenTheraListBean {
    private String categoryId;
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
