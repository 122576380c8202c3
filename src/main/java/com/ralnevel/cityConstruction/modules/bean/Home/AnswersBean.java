package com.ralnevel.cityConstruction.modules.bean.Home;

/**
 * One submitted answer of an exam hand-in; the screens only keep the parsed list.
 */
public class AnswersBean {
}
