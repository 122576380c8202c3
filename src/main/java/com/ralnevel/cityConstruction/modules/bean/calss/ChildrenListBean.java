/*
 * Holds a category id and name, a String count, a selection flag and a list of
 * ChildrenTheraListBean children, and is built through the two-argument constructor.
 */
package com.ralnevel.cityConstruction.modules.bean.calss;

import java.util.ArrayList;
import java.util.List;

public class ChildrenListBean {
    private boolean isCheck;

    /**
     * Sets only id and name. childrenList already holds an empty list here, because field
     * initializers run before the constructor body, whatever their place in the class.
     */
    public ChildrenListBean(String categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public List<ChildrenTheraListBean> getChildrenList() {
        return childrenList;
    }

    /**
     * Replaces the list reference outright, so passing null undoes the empty-list default.
     */
    public void setChildrenList(List<ChildrenTheraListBean> childrenList) {
        this.childrenList = childrenList;
    }

    private List<ChildrenTheraListBean> childrenList=new ArrayList<>();
    private String categoryId;
    private String categoryName;
    private String totalCount;

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
