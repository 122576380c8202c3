package com.ralnevel.cityConstruction.modules.bean.calss;

import java.util.ArrayList;
import java.util.List;

/**
 * A top-level category (getCommonCategory "parentCategory") with its second-level children. The
 * constructors make the synthetic "all" entry and the fixed tab titles.
 */
public class CategoryListBean {
    private String categoryId;
    private String categoryName;
    private String totalCount;
    private List<ChildrenListBean> childrenList = new ArrayList<>();
    private boolean isCheck;

    public CategoryListBean(String categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public CategoryListBean(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public List<ChildrenListBean> getChildrenList() {
        return childrenList;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
