package com.ralnevel.cityConstruction.modules.bean.Home;

import com.ralnevel.cityConstruction.modules.bean.calss.WeekPdfBean;

/**
 * An attached file (fileName, fileUrl) of a notice, news item, guide or mail.
 */
public class NoticeFileBean extends WeekPdfBean {
}
