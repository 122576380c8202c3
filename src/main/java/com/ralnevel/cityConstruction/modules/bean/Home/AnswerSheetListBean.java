package com.ralnevel.cityConstruction.modules.bean.Home;

import java.util.ArrayList;
import java.util.List;

public class AnswerSheetListBean {
    private String examinationAreaId;
    private String subjectType;
    private String subjectTypeName;
    /**
     * Starts as an empty list, so the getter returns non-null until the setter is given null; the
     * getter returns the field itself, so a caller that adds to the result changes this bean.
     */
    private List<SubjectBean> subjectBean = new ArrayList<>();

    public String getExaminationAreaId() {
        return examinationAreaId;
    }

    public void setExaminationAreaId(String examinationAreaId) {
        this.examinationAreaId = examinationAreaId;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public List<SubjectBean> getSubjectBean() {
        return subjectBean;
    }

    public void setSubjectBean(List<SubjectBean> subjectBean) {
        this.subjectBean = subjectBean;
    }

    public String getSubjectTypeName() {
        return subjectTypeName;
    }

    public void setSubjectTypeName(String subjectTypeName) {
        this.subjectTypeName = subjectTypeName;
    }
}
