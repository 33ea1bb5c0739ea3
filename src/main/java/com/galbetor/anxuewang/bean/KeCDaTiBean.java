/*
 * Describes a course test as three layers: a top-level object with a title and three String ids,
 * an InfoBean with the time limit and questions, and for each question a list of options. Besides
 * the data fields, the check booleans on ClassQuestionsBean and QuestionOptionsBean start false
 * and can be flipped in place. That lets selections be recorded on the same objects that hold the
 * question text. The getters return the stored lists themselves, so marks made through them stay
 * in the bean.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A course test: title, ids and the questions with the time limit.
 */
public class KeCDaTiBean {

    /**
     * Null until setInfo is called, so calling info.getClassQuestions() on an unset bean throws a
     * NullPointerException.
     */
    private InfoBean info;
    private String resourceId;
    private String ruleId;
    private String sectionId;
    private String title;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The questions of a course test and its time limit in minutes.
     */
    public static class InfoBean {

        private List<ClassQuestionsBean> classQuestions;
        /**
         * An int that defaults to 0 when never set; converting it is left to callers, e.g. 30
         * minutes becomes 1800 seconds.
         */
        private int timeMinutes;

        public List<ClassQuestionsBean> getClassQuestions() {
            return classQuestions;
        }

        public void setClassQuestions(List<ClassQuestionsBean> classQuestions) {
            this.classQuestions = classQuestions;
        }

        public int getTimeMinutes() {
            return timeMinutes;
        }

        public void setTimeMinutes(int timeMinutes) {
            this.timeMinutes = timeMinutes;
        }

        /**
         * One course test question with its options and a check flag.
         */
        public static class ClassQuestionsBean {

            private String id;
            private String questionDesc;
            private List<QuestionOptionsBean> questionOptions;
            private String questionType;
            /**
             * Independent of the options' own check flags; setting one never changes the other, so
             * any link between them is kept by the caller.
             */
            private boolean check;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getQuestionDesc() {
                return questionDesc;
            }

            public void setQuestionDesc(String questionDesc) {
                this.questionDesc = questionDesc;
            }

            public List<QuestionOptionsBean> getQuestionOptions() {
                return questionOptions;
            }

            public void setQuestionOptions(List<QuestionOptionsBean> questionOptions) {
                this.questionOptions = questionOptions;
            }

            public String getQuestionType() {
                return questionType;
            }

            public void setQuestionType(String questionType) {
                this.questionType = questionType;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            /**
             * One option of a course test question, with a check flag.
             */
            public static class QuestionOptionsBean {

                private String idFlag;
                private String optionDesc;
                /**
                 * Each option repeats the question's type string as its own field, set separately
                 * from ClassQuestionsBean.questionType.
                 */
                private String questionType;
                /**
                 * Starts false for every option; nothing here limits how many options of one
                 * question may be checked at once.
                 */
                private boolean check;

                public String getIdFlag() {
                    return idFlag;
                }

                public void setIdFlag(String idFlag) {
                    this.idFlag = idFlag;
                }

                public String getOptionDesc() {
                    return optionDesc;
                }

                public void setOptionDesc(String optionDesc) {
                    this.optionDesc = optionDesc;
                }

                public String getQuestionType() {
                    return questionType;
                }

                public void setQuestionType(String questionType) {
                    this.questionType = questionType;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }
            }
        }
    }
}
