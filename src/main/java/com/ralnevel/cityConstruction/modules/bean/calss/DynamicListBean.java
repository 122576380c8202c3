/*
 * Groups direct news items under one category. It holds the category's id and name with its
 * DynamicBean list, filled by parsing and read through getters only.
 */
package com.ralnevel.cityConstruction.modules.bean.calss;

import com.ralnevel.cityConstruction.modules.bean.Home.DynamicBean;
import java.util.List;

/**
 * One category of direct news with its items.
 */
public class DynamicListBean {
    private String categoryId;
    private String categoryName;
    private List<DynamicBean> directNewsList;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<DynamicBean> getDirectNewsList() {
        return directNewsList;
    }
}
