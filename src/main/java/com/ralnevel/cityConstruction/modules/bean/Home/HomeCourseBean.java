package com.ralnevel.cityConstruction.modules.bean.Home;

import java.util.List;

public class HomeCourseBean {

    /**
     * The code is a String rather than a number, so checks against it must compare strings with
     * equals, not with ==.
     */
    private String code;
    /**
     * Null until set; a caller reading getData().getCourseList() must guard both levels, since
     * either the data object or the list can be null.
     */
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an enclosing HomeCourseBean instance.
     */
    public static class DataBean {
        /**
         * The element type is left open, so items can only be read as Object and must be cast;
         * through a List<?> reference nothing but null can be added.
         */
        private List<?> bannerPicList;
        /**
         * These three lists start null rather than empty, unlike the list fields in
         * AnswerSheetListBean and LianxiBean, which start as new ArrayList.
         */
        private List<CourseListBean> courseList;
        /**
         * Inside DataBean the simple name KnowledgeListBean resolves to the nested class below,
         * not to the top-level KnowledgeListBean in this package, so the two cannot be swapped
         * without changing this type.
         */
        private List<KnowledgeListBean> knowledgeList;
        private List<TeacherListBean> teacherList;

        public List<?> getBannerPicList() {
            return bannerPicList;
        }

        public void setBannerPicList(List<?> bannerPicList) {
            this.bannerPicList = bannerPicList;
        }

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<CourseListBean> courseList) {
            this.courseList = courseList;
        }

        public List<KnowledgeListBean> getKnowledgeList() {
            return knowledgeList;
        }

        public void setKnowledgeList(List<KnowledgeListBean> knowledgeList) {
            this.knowledgeList = knowledgeList;
        }

        public List<TeacherListBean> getTeacherList() {
            return teacherList;
        }

        public void setTeacherList(List<TeacherListBean> teacherList) {
            this.teacherList = teacherList;
        }

        /**
         * Describes one course entry with sign-up id, hour counts, completion type and package
         * fields; every hour value is a String, so progress math needs parsing first.
         */
        public static class CourseListBean {

            private String baseSignUpId;
            private String completedClassHours;
            private String totalClassHours;
            private String completedType;
            private String packageId;
            /**
             * Cover picture and department name are typed Object, unlike the String fields around
             * them, so a caller wanting text must check the runtime type before casting.
             */
            private Object coverPic;
            private Object deptName;
            private String packageContent;
            private String packageName;

            public Object getCoverPic() {
                return coverPic;
            }

            public void setCoverPic(Object coverPic) {
                this.coverPic = coverPic;
            }

            public String getBaseSignUpId() {
                return baseSignUpId;
            }

            public void setBaseSignUpId(String baseSignUpId) {
                this.baseSignUpId = baseSignUpId;
            }

            public String getCompletedClassHours() {
                return completedClassHours;
            }

            public void setCompletedClassHours(String completedClassHours) {
                this.completedClassHours = completedClassHours;
            }

            public String getTotalClassHours() {
                return totalClassHours;
            }

            public void setTotalClassHours(String totalClassHours) {
                this.totalClassHours = totalClassHours;
            }

            public String getCompletedType() {
                return completedType;
            }

            public void setCompletedType(String completedType) {
                this.completedType = completedType;
            }

            public String getPackageId() {
                return packageId;
            }

            public void setPackageId(String packageId) {
                this.packageId = packageId;
            }

            public Object getDeptName() {
                return deptName;
            }

            public void setDeptName(Object deptName) {
                this.deptName = deptName;
            }

            public String getPackageContent() {
                return packageContent;
            }

            public void setPackageContent(String packageContent) {
                this.packageContent = packageContent;
            }

            public String getPackageName() {
                return packageName;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }
        }

        /**
         * Holds four strings and lacks the createTime and deptName fields of the top-level
         * KnowledgeListBean, so values copied from one to the other lose or leave those two empty.
         */
        public static class KnowledgeListBean {

            private String answersContent;
            private String knowledgeId;
            private String questionPic;
            private String questionTitle;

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

        /**
         * Only department and teacherId are Strings; the other four fields are Object, so turning
         * them into text needs a type check or String.valueOf, which turns null into the text
         * "null".
         */
        public static class TeacherListBean {

            private String department;
            private Object teacherDescribe;
            private Object position;
            /**
             * teacherId is a String while its neighbours are Object, so it can be compared or used
             * as a key without casting.
             */
            private String teacherId;
            private Object teacherName;
            private Object teacherPic;

            public String getDepartment() {
                return department;
            }

            public void setDepartment(String department) {
                this.department = department;
            }

            public Object getTeacherDescribe() {
                return teacherDescribe;
            }

            public void setTeacherDescribe(Object teacherDescribe) {
                this.teacherDescribe = teacherDescribe;
            }

            public Object getPosition() {
                return position;
            }

            public void setPosition(Object position) {
                this.position = position;
            }

            public String getTeacherId() {
                return teacherId;
            }

            public void setTeacherId(String teacherId) {
                this.teacherId = teacherId;
            }

            public Object getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(Object teacherName) {
                this.teacherName = teacherName;
            }

            public Object getTeacherPic() {
                return teacherPic;
            }

            public void setTeacherPic(Object teacherPic) {
                this.teacherPic = teacherPic;
            }
        }
    }
}
