/*
 * Holds one string value, supplied through the only constructor and replaceable later through the
 * setter.
 */
package com.ralnevel.cityConstruction.modules.bean.Home;

public class AnswerListBean {
    private String optiond;

    public AnswerListBean(String optiond) {
        this.optiond = optiond;
    }

    public String getOptiond() {
        return optiond;
    }

    public void setOptiond(String optiond) {
        this.optiond = optiond;
    }
}
