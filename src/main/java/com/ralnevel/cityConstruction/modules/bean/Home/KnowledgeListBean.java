package com.ralnevel.cityConstruction.modules.bean.Home;

public class KnowledgeListBean {

    /**
     * createTime and deptName are what set this class apart from
     * HomeCourseBean.DataBean.KnowledgeListBean, which shares the other four fields and the simple
     * name.
     */
    private String createTime;
    private String deptName;
    private String answersContent;
    private String knowledgeId;
    private String questionPic;
    private String questionTitle;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getAnswersContent() {
        return answersContent;
    }

    public void setAnswersContent(String answersContent) {
        this.answersContent = answersContent;
    }

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public String getQuestionPic() {
        return questionPic;
    }

    public void setQuestionPic(String questionPic) {
        this.questionPic = questionPic;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }
}
