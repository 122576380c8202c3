/*
 * Holds one subscription group and its nested sub-categories. Each child pairs a categoryId with a
 * subscribeId and an int select flag, so one screen can show a category and its subscription state
 * together.
 */
package com.ralnevel.cityConstruction.modules.bean.calss;

import java.util.List;

/**
 * One subscription category (getSubscribe) with its sub-categories; select 1 means subscribed.
 */
public class MySubseriBean {
    private String categoryName;
    private List<ChildrenListBean> childrenList;

    public String getCategoryName() {
        return categoryName;
    }

    public List<ChildrenListBean> getChildrenList() {
        return childrenList;
    }

    public static class ChildrenListBean {
        private String categoryId;
        private String subscribeId;
        /**
         * An int rather than a boolean, so it is compared with numbers and stays 0 when no value
         * is set.
         */
        private int select;
        private String categoryName;

        public String getCategoryId() {
            return categoryId;
        }

        public String getSubscribeId() {
            return subscribeId;
        }

        public int getSelect() {
            return select;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
