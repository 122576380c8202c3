package com.ralnevel.cityConstruction.modules.bean.Home;

/**
 * A subject of an answer sheet (AnswerSheetListBean); nothing reads its fields.
 */
public class SubjectBean {
}
