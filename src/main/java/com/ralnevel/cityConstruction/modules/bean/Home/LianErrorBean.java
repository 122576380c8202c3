package com.ralnevel.cityConstruction.modules.bean.Home;

/**
 * A mistakes or record detail has the same shape as a practice paper, so its groups, subjects and
 * answers are LianxiBean's (LianErrorBean.DataBean is LianxiBean.DataBean).
 */
public class LianErrorBean extends LianxiBean {
}
