package com.ralnevel.cityConstruction.modules.bean.Home;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization also writes every non-transient field's object, so this interface matters
 * only because DataBean, SubjectBean and AnswersBean implement it too.
 */
public class LianxiBean implements Serializable {
    private int baseSignUpId;
    /**
     * The flag and limitTime are independent fields; no check here ties them together, so
     * limitTime may be non-zero while the flag is false.
     */
    private boolean hasLimitTime;
    private int limitTime;
    /**
     * Defaults to 0 when never set, which cannot be told apart from a stored id of 0.
     */
    private int nowSubjectId;
    private int practiceId;
    private String practiceName;
    private int practiceRecordId;
    private int practiceType;
    private boolean showAnswer;
    private int totalScore;

    public int getBaseSignUpId() {
        return baseSignUpId;
    }

    public void setBaseSignUpId(int baseSignUpId) {
        this.baseSignUpId = baseSignUpId;
    }

    public boolean isHasLimitTime() {
        return hasLimitTime;
    }

    public void setHasLimitTime(boolean hasLimitTime) {
        this.hasLimitTime = hasLimitTime;
    }

    public int getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(int limitTime) {
        this.limitTime = limitTime;
    }

    public int getPracticeId() {
        return practiceId;
    }

    public void setPracticeId(int practiceId) {
        this.practiceId = practiceId;
    }

    public String getPracticeName() {
        return practiceName;
    }

    public void setPracticeName(String practiceName) {
        this.practiceName = practiceName;
    }

    public int getPracticeRecordId() {
        return practiceRecordId;
    }

    public void setPracticeRecordId(int practiceRecordId) {
        this.practiceRecordId = practiceRecordId;
    }

    public int getPracticeType() {
        return practiceType;
    }

    public void setPracticeType(int practiceType) {
        this.practiceType = practiceType;
    }

    public boolean isShowAnswer() {
        return showAnswer;
    }

    public void setShowAnswer(boolean showAnswer) {
        this.showAnswer = showAnswer;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getTotalSubjectNum() {
        return totalSubjectNum;
    }

    public void setTotalSubjectNum(int totalSubjectNum) {
        this.totalSubjectNum = totalSubjectNum;
    }

    /**
     * Declared after the accessors that use it; field position inside a class does not affect
     * those methods, and default serialization still includes it.
     */
    private int totalSubjectNum;
    /**
     * Starts empty, so getData can be iterated without a null check until setData is passed null.
     */
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    public int getNowSubjectId() {
        return nowSubjectId;
    }

    public void setNowSubjectId(int nowSubjectId) {
        this.nowSubjectId = nowSubjectId;
    }

    /**
     * Static nested class, so it can be created and serialized without an enclosing LianxiBean.
     */
    public static class DataBean implements Serializable {
        /**
         * Stored as given, with no check against the size of the subject list, so any int
         * including a negative one is accepted.
         */
        private int beginIndex;
        private String examinationAreaId;
        /**
         * subjectType is an int here, whereas AnswerSheetListBean holds it as a String, so moving
         * values between them needs conversion, for example Integer.parseInt("2") gives 2.
         */
        private int subjectType;
        private String subjectTypeName;


        /**
         * The getter returns this list itself, so adding items through getSubject changes this
         * group.
         */
        private List<SubjectBean> subject = new ArrayList<>();

        public int getBeginIndex() {
            return beginIndex;
        }

        public void setBeginIndex(int beginIndex) {
            this.beginIndex = beginIndex;
        }

        public String getExaminationAreaId() {
            return examinationAreaId;
        }

        public void setExaminationAreaId(String examinationAreaId) {
            this.examinationAreaId = examinationAreaId;
        }

        public int getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(int subjectType) {
            this.subjectType = subjectType;
        }

        public String getSubjectTypeName() {
            return subjectTypeName;
        }

        public void setSubjectTypeName(String subjectTypeName) {
            this.subjectTypeName = subjectTypeName;
        }

        public List<SubjectBean> getSubject() {
            return subject;
        }

        public void setSubject(List<SubjectBean> subject) {
            this.subject = subject;
        }

        /**
         * Describes one item in a group: main content, explanation, score, bank and item ids,
         * type, the staff answer in two string forms, an area id, a history string, a look flag
         * and its list of answer options.
         */
        public static class SubjectBean implements Serializable {
            private String answerExplain;
            private String mainContent;
            private int score;
            /**
             * staffAnswers is a String here but a boolean on AnswersBean below; they share only a
             * name, and staffAnswersStr is a separate string with its own accessors.
             */
            private String staffAnswers;
            private String staffAnswersStr;
            private int subjectBankId;
            private int subjectId;
            private int subjectType;
            private String subjectTypeName;
            /**
             * A separate field from DataBean's examinationAreaId; nothing in this class copies one
             * into the other.
             */
            private String examinationAreaId_1;
            private String answerHistory;

            public String getAnswerHistory() {
                return answerHistory;
            }

            public void setAnswerHistory(String answerHistory) {
                this.answerHistory = answerHistory;
            }

            public String getExaminationAreaId_1() {
                return examinationAreaId_1;
            }

            public void setExaminationAreaId_1(String examinationAreaId_1) {
                this.examinationAreaId_1 = examinationAreaId_1;
            }

            /**
             * The accessors are isLook and setLook, so bean introspection reports a property named
             * look, not isLook.
             */
            private boolean isLook;
            /**
             * Starts empty, so getAnswers can be looped over without a null check until setAnswers
             * is passed null.
             */
            private List<AnswersBean> answers = new ArrayList<>();

            public boolean isLook() {
                return isLook;
            }

            public void setLook(boolean look) {
                isLook = look;
            }

            public String getSubjectTypeName() {
                return subjectTypeName;
            }

            public void setSubjectTypeName(String subjectTypeName) {
                this.subjectTypeName = subjectTypeName;
            }

            public String getAnswerExplain() {
                return answerExplain;
            }

            public void setAnswerExplain(String answerExplain) {
                this.answerExplain = answerExplain;
            }

            public String getMainContent() {
                return mainContent;
            }

            public void setMainContent(String mainContent) {
                this.mainContent = mainContent;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public String getStaffAnswersStr() {
                return staffAnswersStr;
            }

            public void setStaffAnswersStr(String staffAnswersStr) {
                this.staffAnswersStr = staffAnswersStr;
            }

            public String getStaffAnswers() {
                return staffAnswers;
            }

            public void setStaffAnswers(String staffAnswers) {
                this.staffAnswers = staffAnswers;
            }

            public int getSubjectBankId() {
                return subjectBankId;
            }

            public void setSubjectBankId(int subjectBankId) {
                this.subjectBankId = subjectBankId;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

            public int getSubjectType() {
                return subjectType;
            }

            public void setSubjectType(int subjectType) {
                this.subjectType = subjectType;
            }


            public List<AnswersBean> getAnswers() {
                return answers;
            }

            public void setAnswers(List<AnswersBean> answers) {
                this.answers = answers;
            }

            /**
             * One answer option with content, an int id, an answerNo label string, two boolean
             * flags and a myAnswer string.
             */
            public static class AnswersBean implements Serializable {
                private String answerContent;
                private int answerId;
                private String answerNo;
                /**
                 * answerSign and staffAnswers are independent booleans defaulting to false; no
                 * method here compares myAnswer with answerNo or derives one flag from another.
                 */
                private boolean answerSign;
                private String myAnswer;
                private boolean staffAnswers;

                public String getMyAnswer() {
                    return myAnswer;
                }

                public void setMyAnswer(String myAnswer) {
                    this.myAnswer = myAnswer;
                }

                public String getAnswerNo() {
                    return answerNo;
                }

                public void setAnswerNo(String answerNo) {
                    this.answerNo = answerNo;
                }

                public boolean isStaffAnswers() {
                    return staffAnswers;
                }

                public void setStaffAnswers(boolean staffAnswers) {
                    this.staffAnswers = staffAnswers;
                }


                public String getAnswerContent() {
                    return answerContent;
                }

                public void setAnswerContent(String answerContent) {
                    this.answerContent = answerContent;
                }

                public int getAnswerId() {
                    return answerId;
                }

                public void setAnswerId(int answerId) {
                    this.answerId = answerId;
                }


                public boolean isAnswerSign() {
                    return answerSign;
                }

                public void setAnswerSign(boolean answerSign) {
                    this.answerSign = answerSign;
                }
            }
        }
    }
}
