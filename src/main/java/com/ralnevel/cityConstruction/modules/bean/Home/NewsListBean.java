/*
 * A read-only holder for one news teaser: the id used to open the item, its title, picture url,
 * department and creation time, all as strings.
 */
package com.ralnevel.cityConstruction.modules.bean.Home;

/**
 * One industry news item of a news list page.
 */
public class NewsListBean {
    private String industryNewsId;
    private String industryNewsTitle;
    private String industryNewsPicUrl;
    private String deptName;
    /**
     * Kept exactly as the reply gives it; nothing here parses or formats it.
     */
    private String createTime;

    public String getIndustryNewsId() {
        return industryNewsId;
    }

    public String getIndustryNewsTitle() {
        return industryNewsTitle;
    }

    public String getIndustryNewsPicUrl() {
        return industryNewsPicUrl;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
